package com.calsafen.jiyyo.lab;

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
 * Binds the activity's views by id. findRequiredView throws IllegalStateException when a view is
 * missing from the layout, and the quoted field text appears in that message.
 */
public class LabDashboardActivity_ViewBinding implements Unbinder {
    private LabDashboardActivity target;

    public LabDashboardActivity_ViewBinding(LabDashboardActivity target, View source) {
        this.target = target;
        target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
        target.providerFilePicSideMenu = Utils.findRequiredViewAsType(source, R.id.providerFilePicSideMenu, "field 'providerFilePicSideMenu'", CircleImageView.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.emailTextView = Utils.findRequiredViewAsType(source, R.id.emailTextView, "field 'emailTextView'", TextView.class);
        target.typeTextView = Utils.findRequiredViewAsType(source, R.id.typeTextView, "field 'typeTextView'", TextView.class);
        target.notificationButton = Utils.findRequiredViewAsType(source, R.id.notificationButton, "field 'notificationButton'", RelativeLayout.class);
        // The menu views are both stored in fields and wired to onViewClicked.
        // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has
        // been released on the main thread.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_menu_drawer, "field 'iv_menu_drawer' and method 'onViewClicked'");
        target.iv_menu_drawer = Utils.castView(view, R.id.iv_menu_drawer, "field 'iv_menu_drawer'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_menu, "field 'iv_menu' and method 'onViewClicked'");
        target.iv_menu = Utils.castView(view, R.id.iv_menu, "field 'iv_menu'", ImageView.class);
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

    @Override
    public void unbind() {
        LabDashboardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    }
}
