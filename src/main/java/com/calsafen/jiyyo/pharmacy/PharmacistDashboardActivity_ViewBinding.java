package com.calsafen.jiyyo.pharmacy;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jiyyo.lyfe.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Connects the fields of PharmacistDashboardActivity to views in its layout. The two menu views
 * also forward clicks to onViewClicked.
 */
public class PharmacistDashboardActivity_ViewBinding implements Unbinder {
  private PharmacistDashboardActivity target;

  private View view7f090552;

  private View view7f090551;

  /**
   * Binds against the window's decor view, so it must be called after setContentView.
   */
  public PharmacistDashboardActivity_ViewBinding(PharmacistDashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PharmacistDashboardActivity_ViewBinding(final PharmacistDashboardActivity target,
      View source) {
    this.target = target;

    View view;
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.providerFilePicSideMenu = Utils.findRequiredViewAsType(source, R.id.providerFilePicSideMenu, "field 'providerFilePicSideMenu'", CircleImageView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.emailTextView, "field 'emailTextView'", TextView.class);
    target.typeTextView = Utils.findRequiredViewAsType(source, R.id.typeTextView, "field 'typeTextView'", TextView.class);
    target.notificationButton = Utils.findRequiredViewAsType(source, R.id.notificationButton, "field 'notificationButton'", RelativeLayout.class);
    // The description names both the field and the method, so a missing view produces an error
    // message naming both.
    view = Utils.findRequiredView(source, R.id.iv_menu_drawer, "field 'iv_menu_drawer' and method 'onViewClicked'");
    target.iv_menu_drawer = Utils.castView(view, R.id.iv_menu_drawer, "field 'iv_menu_drawer'", RelativeLayout.class);
    // Kept so unbind can remove the listener.
    view7f090552 = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'iv_menu' and method 'onViewClicked'");
    target.iv_menu = Utils.castView(view, R.id.iv_menu, "field 'iv_menu'", ImageView.class);
    view7f090551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shareAppButton = Utils.findRequiredViewAsType(source, R.id.shareAppButton, "field 'shareAppButton'", RelativeLayout.class);
    target.SettingsButton = Utils.findRequiredViewAsType(source, R.id.SettingsButton, "field 'SettingsButton'", RelativeLayout.class);
    target.LogOutNavigationButton = Utils.findRequiredViewAsType(source, R.id.LogOutNavigationButton, "field 'LogOutNavigationButton'", RelativeLayout.class);
    target.numberOfNotificationTextView = Utils.findRequiredViewAsType(source, R.id.numberOfNotificationTextView, "field 'numberOfNotificationTextView'", TextView.class);
  }

  /**
   * Clears every bound field and both listeners so the views no longer reference the activity. A
   * second call throws.
   */
  @Override
  public void unbind() {
    PharmacistDashboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later unbind fails at the check above.
    this.target = null;

    target.frame = null;
    target.providerFilePicSideMenu = null;
    target.drawer = null;
    target.tvName = null;
    target.emailTextView = null;
    target.typeTextView = null;
    target.notificationButton = null;
    target.iv_menu_drawer = null;
    target.iv_menu = null;
    target.shareAppButton = null;
    target.SettingsButton = null;
    target.LogOutNavigationButton = null;
    target.numberOfNotificationTextView = null;

    view7f090552.setOnClickListener(null);
    view7f090552 = null;
    view7f090551.setOnClickListener(null);
    view7f090551 = null;
  }
}
