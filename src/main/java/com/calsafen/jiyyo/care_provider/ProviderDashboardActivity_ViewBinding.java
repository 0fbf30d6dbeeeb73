package com.calsafen.jiyyo.care_provider;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jiyyo.lyfe.R;

/**
 * ButterKnife binding for ProviderDashboardActivity. It looks up its views and sends four clicks
 * to onViewClicked.
 */
public class ProviderDashboardActivity_ViewBinding implements Unbinder {
  private ProviderDashboardActivity target;

  private View llDashboardView;
    private View menuDrawerView;
  private View profileView;
  private View menuView;

  public ProviderDashboardActivity_ViewBinding(ProviderDashboardActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProviderDashboardActivity_ViewBinding(final ProviderDashboardActivity target,
      View source) {
    this.target = target;

    View view;
      // findRequiredView* throws IllegalStateException when the id is missing or the view has
      // another type.
      target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
      target.frameImages = Utils.findRequiredViewAsType(source, R.id.frameImages, "field 'frameImages'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_dashboard, "field 'llDashboard' and method 'onViewClicked'");
    target.llDashboard = Utils.castView(view, R.id.ll_dashboard, "field 'llDashboard'", LinearLayout.class);
    llDashboardView = view;
    // The debouncing listener ignores further taps until the main thread handles its next message,
    // so fast double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.doctorStatusSwitch = Utils.findRequiredViewAsType(source, R.id.doctorStatusSwitch, "field 'doctorStatusSwitch'", Switch.class);
    target.doctorStatus = Utils.findRequiredViewAsType(source, R.id.doctorStatus, "field 'doctorStatus'", TextView.class);
    target.scanFinger = Utils.findRequiredViewAsType(source, R.id.scanFinger, "field 'scanFinger'", RelativeLayout.class);
    target.doctorOnlineOfflineSwitch = Utils.findRequiredViewAsType(source, R.id.doctorOnlineOfflineSwitch, "field 'doctorOnlineOfflineSwitch'", LinearLayout.class);
    // These three views get no field. They are kept only so unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.id.ll_profile, "method 'onViewClicked'");
    profileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onViewClicked'");
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
      view = Utils.findRequiredView(source, R.id.iv_menu_drawer, "method 'onViewClicked'");
      menuDrawerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClicked(p0);
          }
      });
  }

  @Override
  public void unbind() {
    ProviderDashboardActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

      target.frame = null;
      target.frameImages = null;
    target.llDashboard = null;
    target.drawer = null;
    target.tvName = null;
    target.doctorStatusSwitch = null;
    target.doctorStatus = null;
      target.scanFinger = null;
      target.doctorOnlineOfflineSwitch = null;

    // Clearing the listeners drops the views' references to the activity.
    llDashboardView.setOnClickListener(null);
    llDashboardView = null;
      menuDrawerView.setOnClickListener(null);
      menuDrawerView = null;
    profileView.setOnClickListener(null);
    profileView = null;
    menuView.setOnClickListener(null);
    menuView = null;
  }
}
