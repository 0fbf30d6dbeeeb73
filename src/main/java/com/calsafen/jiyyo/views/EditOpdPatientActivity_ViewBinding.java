package com.calsafen.jiyyo.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jiyyo.lyfe.R;

/**
 * findRequiredView throws if backButton is missing from the layout. The debouncing listener
 * ignores rapid repeat taps.
 */
public class EditOpdPatientActivity_ViewBinding implements Unbinder {
  public EditOpdPatientActivity_ViewBinding(final EditOpdPatientActivity target, View source) {
    Utils.findRequiredView(source, R.id.backButton, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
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
