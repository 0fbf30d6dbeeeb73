package com.calsafen.jiyyo.care_provider;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.care_provider.fragment.ProviderFeedbackFragment;
import com.calsafen.jiyyo.care_provider.fragment.ProviderHelpFragment;
import com.google.android.material.tabs.TabLayout;
import com.jiyyo.lyfe.R;

/**
 * Hosts two tabs, Feedback and Help, in a ViewPager under the shared ReferralCallActivity toolbar.
 */
public class ProviderFeedBackScreenActivity extends ReferralCallActivity {
    ViewPager viewPager;
    TabLayout tabLayout;
    Intent starterIntent;
    FragmentManager manager;
    ViewPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.cp_activity_provider_feed_back_screen);
        super.onCreate(savedInstanceState);
        initView();
        // Kept so that a result from request 10001 can relaunch this screen with its original
        // extras.
        starterIntent = getIntent();

    }


    private void initView() {
        viewPager=(ViewPager)findViewById(R.id.viewPager);
        tabLayout=(TabLayout)findViewById(R.id.tabLayout);
        manager=getSupportFragmentManager();
        viewPagerAdapter= new ViewPagerAdapter(manager);
        viewPager.setAdapter(viewPagerAdapter);
        // Setting Custom Color for Selected Tab indicator of Tab Layout
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#fca121"));
        // Runs after setAdapter so the tabs are created from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);

        if(screenTitleTextView!=null)
            screenTitleTextView.setText(R.string.cp_helpText);
        // homeButton and notificationButton come from ReferralCallActivity and are used without a
        // null check. They must already be set by the time initView runs.
        homeButton.setVisibility(View.GONE);
        notificationButton.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode, data);
        // Finishes and restarts the activity so both fragments are created afresh.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            finish();
            startActivity(starterIntent);
        }
    }

    private class ViewPagerAdapter extends FragmentStatePagerAdapter{
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            switch (i) {
                case 0:
                    Bundle bundle = new Bundle();
                    Fragment fragment = new ProviderFeedbackFragment();
                    bundle.putString("type", "Prescription");
                    fragment.setArguments(bundle);
                    return fragment;
                case 1:
                    Bundle bundle2 = new Bundle();
                    Fragment fragment2 = new ProviderHelpFragment();
                    bundle2.putString("type", "Diagnosis");
                    fragment2.setArguments(bundle2);
                    return fragment2;
                default:
                    // Never reached while getCount returns 2.
                    return new ProviderHelpFragment();
            }
        }

        @Override
        public int getCount() {
            // Must match the cases in getItem and getPageTitle.
            return 2;
        }
        @Override
        public CharSequence getPageTitle(int position) {
                  switch (position) {
                case 0:
                    return "Feedback";
                case 1:
                    return "Help";

            }
            return " ";
        }

    }

    /**
     * An empty override, so this screen takes no action when the user id is empty.
     */
    @Override
    protected void reDirectUserToLoginIfUserIdEmpty() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
        }
    }
}
