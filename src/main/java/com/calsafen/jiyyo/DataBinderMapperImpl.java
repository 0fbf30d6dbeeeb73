package com.calsafen.jiyyo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calsafen.jiyyo.binding.BioBinding;
import com.calsafen.jiyyo.binding.BlogListBinding;
import com.calsafen.jiyyo.binding.FeedbackBinding;
import com.calsafen.jiyyo.binding.ItemHeaderBinding;
import com.calsafen.jiyyo.binding.ProfileBinding;
import com.calsafen.jiyyo.binding.ReferralBinding;
import com.calsafen.jiyyo.binding.RelativeLayoutBinding;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYBLOGDETAIL = 1;

  private static final int LAYOUT_BLOGACTIVITY = 2;

  private static final int LAYOUT_BLOGINNERLAYOUT = 3;

  private static final int LAYOUT_FRAGMENTPATEIENTMANAGER = 4;

  private static final int LAYOUT_FRAGMENTPROVIDERREFFRALMANAGER = 5;

  private static final int LAYOUT_ROWCOMMONREFFERAL = 6;

  private static final int LAYOUT_ROWREFFRAL = 7;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blog_detail, LAYOUT_ACTIVITYBLOGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blog_activity, LAYOUT_BLOGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blog_inner_layout, LAYOUT_BLOGINNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pateient_manager, LAYOUT_FRAGMENTPATEIENTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_provider_reffral_manager, LAYOUT_FRAGMENTPROVIDERREFFRALMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_common_refferal, LAYOUT_ROWCOMMONREFFERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_reffral, LAYOUT_ROWREFFRAL);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBLOGDETAIL: {
          if("layout/activity_blog_detail_0".equals(tag)) {
            return new RelativeLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_blog_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_BLOGACTIVITY: {
          if("layout/blog_activity_0".equals(tag)) {
            return new BlogListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for blog_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BLOGINNERLAYOUT: {
          if("layout/blog_inner_layout_0".equals(tag)) {
            return new BioBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for blog_inner_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPATEIENTMANAGER: {
          if("layout/fragment_pateient_manager_0".equals(tag)) {
            return new ProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pateient_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROVIDERREFFRALMANAGER: {
          if("layout/fragment_provider_reffral_manager_0".equals(tag)) {
            return new ReferralBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_provider_reffral_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCOMMONREFFERAL: {
          if("layout/row_common_refferal_0".equals(tag)) {
            return new ItemHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_common_refferal is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWREFFRAL: {
          if("layout/row_reffral_0".equals(tag)) {
            return new FeedbackBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_reffral is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/activity_blog_detail_0": return R.layout.activity_blog_detail;
      case "layout/blog_activity_0": return R.layout.blog_activity;
      case "layout/blog_inner_layout_0": return R.layout.blog_inner_layout;
      case "layout/fragment_pateient_manager_0": return R.layout.fragment_pateient_manager;
      case "layout/fragment_provider_reffral_manager_0": return R.layout.fragment_provider_reffral_manager;
      case "layout/row_common_refferal_0": return R.layout.row_common_refferal;
      case "layout/row_reffral_0": return R.layout.row_reffral;
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
