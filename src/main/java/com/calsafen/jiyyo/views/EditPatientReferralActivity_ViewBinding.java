package com.calsafen.jiyyo.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jiyyo.lyfe.R;

/**
 * findRequiredView throws if iv_back is missing from the layout. The debouncing listener ignores
 * rapid repeat taps.
 */
public class EditPatientReferralActivity_ViewBinding implements Unbinder {
  public EditPatientReferralActivity_ViewBinding(final EditPatientReferralActivity target,
      View source) {
    Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Nothing to release; the constructor keeps no view references.
   */
  @Override
  public void unbind() {
  }
}
