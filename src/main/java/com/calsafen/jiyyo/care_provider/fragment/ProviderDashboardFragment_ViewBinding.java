package com.calsafen.jiyyo.care_provider.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;

/**
 * Fills the fragment's view fields from the source view in the constructor and clears them in
 * unbind.
 */
public class ProviderDashboardFragment_ViewBinding implements Unbinder {
  private ProviderDashboardFragment target;

  public ProviderDashboardFragment_ViewBinding(ProviderDashboardFragment target, View source) {
    this.target = target;

    // Each entry pairs a view id with the target field's name and expected class. The id and class
    // must agree with the inflated layout.
    target.cgspecialties = Utils.findRequiredViewAsType(source, R.id.cgspecialties, "field 'cgspecialties'", RecyclerView.class);
    target.BioMetricSearch = Utils.findRequiredViewAsType(source, R.id.BioMetricSearch, "field 'BioMetricSearch'", LinearLayout.class);
    target.BioMetricSearchTextView = Utils.findRequiredViewAsType(source, R.id.BioMetricSearchTextView, "field 'BioMetricSearchTextView'", TextView.class);
    target.BioMetricSearchImageView = Utils.findRequiredViewAsType(source, R.id.BioMetricSearchImageView, "field 'BioMetricSearchImageView'", ImageView.class);
    target.progress_view_ref_targets = Utils.findRequiredViewAsType(source, R.id.progress_view_ref_targets, "field 'progress_view_ref_targets'", CircularProgressView.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filterLayout, "field 'filterLayout'", LinearLayout.class);
    target.filterLayoutArrow = Utils.findRequiredViewAsType(source, R.id.filterLayoutArrow, "field 'filterLayoutArrow'", ImageView.class);
    target.radioGroupReferralTargets = Utils.findRequiredViewAsType(source, R.id.radioGroupReferralTargets, "field 'radioGroupReferralTargets'", RadioGroup.class);
    target.referralTargetFilterEditText = Utils.findRequiredViewAsType(source, R.id.referralTargetFilterEditText, "field 'referralTargetFilterEditText'", EditText.class);
    target.crossButton = Utils.findRequiredViewAsType(source, R.id.crossButton, "field 'crossButton'", ImageButton.class);
    target.radioButtonAll = Utils.findRequiredViewAsType(source, R.id.radioButtonAll, "field 'radioButtonAll'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProviderDashboardFragment target = this.target;
    // unbind may run only once. target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor must also be nulled here, so a new binding needs a line
    // in both places.
    target.cgspecialties = null;
    target.BioMetricSearch = null;
    target.BioMetricSearchTextView = null;
    target.BioMetricSearchImageView = null;
    target.progress_view_ref_targets = null;
    target.filterLayout = null;
    target.filterLayoutArrow = null;
    target.radioGroupReferralTargets = null;
    target.referralTargetFilterEditText = null;
    target.crossButton = null;
    target.radioButtonAll = null;
  }
}
