package com.calsafen.jiyyo.lab;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jiyyo.lyfe.R;

/**
 * Binds CreateNewReport's views. The titletext field is looked up by id tvsetitletext, so renaming
 * either one means updating this line. Each lookup throws if the view is missing or of another
 * type.
 */
public class CreateNewReport_ViewBinding implements Unbinder {
    public CreateNewReport_ViewBinding(CreateNewReport target, View source) {
        target.txtReferalHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtReferalHeaderTitle, "field 'txtReferalHeaderTitle'", TextView.class);
        target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", RelativeLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.addNewTargetButton = Utils.findRequiredViewAsType(source, R.id.addNewTargetButton, "field 'addNewTargetButton'", TextView.class);
        target.titletext = Utils.findRequiredViewAsType(source, R.id.tvsetitletext, "field 'titletext'", TextView.class);
    }

    public void unbind() {
    }
}
