/*
 * Wires PatientHomeOldActivity to its layout. The constructor looks up each view in source and
 * stores it in the activity's fields. It gives the menu icon, the dashboard row and the profile
 * row one shared click handler. unbind undoes all of this, so the constructor must run before
 * unbind, and unbind must run only once.
 */
package com.calsafen.jiyyo.views.patient;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsafen.jiyyo.model.utils.EatFoodyTextView;
import com.jiyyo.lyfe.R;

/**
 * Binds the fields and the click handler that PatientHomeOldActivity annotates, as ButterKnife's
 * processor would. findRequired* throws if a view is missing from the layout.
 */
public class PatientHomeOldActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and a second unbind throws because of that.
   */
  private PatientHomeOldActivity target;

  /**
   * Kept only so unbind can detach its click listener, since the activity has no field for this
   * view.
   */
  private View viewMenu;

  /**
   * The same view object as target.llDashboard, kept here so its listener can still be removed
   * after the field is cleared.
   */
  private View viewDashboard;

  private View viewProfile;

  public PatientHomeOldActivity_ViewBinding(final PatientHomeOldActivity target, View source) {
    this.target = target;

    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    // A single lookup serves both the field and the click handler, so the view is found once and
    // then cast.
    View view = Utils.findRequiredView(source, R.id.ll_dashboard, "field 'llDashboard' and method 'onViewClicked'");
    target.llDashboard = Utils.castView(view, R.id.ll_dashboard, "field 'llDashboard'", LinearLayout.class);
    viewDashboard = view;
    // A double tap on the row reaches onViewClicked once, because ButterKnife's debouncing
    // listener drops clicks that arrive before its re-enable step has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.primaryUserName = Utils.findRequiredViewAsType(source, R.id.primaryUserName, "field 'primaryUserName'", EatFoodyTextView.class);
    // The menu icon gets a click handler but no field, so it is found as a plain View.
    viewMenu = Utils.findRequiredView(source, R.id.iv_menu, "method 'onViewClicked'");
    viewMenu.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewProfile = Utils.findRequiredView(source, R.id.ll_profile, "method 'onViewClicked'");
    viewProfile.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PatientHomeOldActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are touched, so a later unbind fails fast even if
    // something below throws.
    this.target = null;

    target.drawer = null;
    target.frame = null;
    target.llDashboard = null;
    target.primaryUserName = null;

    // The anonymous listeners capture the activity, so removing them ensures the views no longer
    // refer to it.
    viewDashboard.setOnClickListener(null);
    viewDashboard = null;
    viewMenu.setOnClickListener(null);
    viewMenu = null;
    viewProfile.setOnClickListener(null);
    viewProfile = null;
  }
}
