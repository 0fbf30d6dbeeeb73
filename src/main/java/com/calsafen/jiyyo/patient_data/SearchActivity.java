package com.calsafen.jiyyo.patient_data;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.patient_data.fragment.DoctorSearchFragment;
import com.google.android.material.tabs.TabLayout;
import com.jiyyo.lyfe.R;

public class SearchActivity extends PatientBaseActivity {
    FragmentManager manager;
    ViewPagerAdapter viewPagerAdapter;
    ViewPager viewPager;
    TabLayout tabLayout;
    private int tabBug = 1;
    String searchKeyword;

    /**
     * Reads the search keyword from the intent. The adapter is attached first, but getItem reads
     * the keyword only when pages are built on a later layout pass, so every tab gets it.
     */
    private void initViews() {
        viewPager = (ViewPager) this.findViewById(R.id.viewPager);
        tabLayout = (TabLayout) this.findViewById(R.id.tabLayout);
        manager = getSupportFragmentManager();
        viewPagerAdapter = new ViewPagerAdapter(manager);
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FA9813"));
        // Tab labels come from getPageTitle, so its positions must match getItem's.
        tabLayout.setupWithViewPager(viewPager);
        try {
            if (getIntent() != null && getIntent().getExtras() != null) {
                Bundle bundle = this.getIntent().getExtras();
                // Stays null when the intent has no extras or no "searchkey"; each tab then gets a
                // null keyword.
                searchKeyword = bundle.getString("searchkey");
            }

        } catch (Exception e) {
            AppUtils.reportError(e, this.getApplicationContext(), null);
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.pt_activity_search);
        AppUtils.attachHideKeyboardListener(
                getWindow().getDecorView().getRootView(), SearchActivity.this);
        super.onCreate(savedInstanceState);
        initViews();
        setListener();
    }

    private void setListener() {

    }

    /**
     * Three pages, each a DoctorSearchFragment differing only by "type": 0 Doctor, 1 Lab, 2
     * Hospital.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            switch (i) {
                case 0:
                    Bundle bundle = new Bundle();
                    Fragment fragment = new DoctorSearchFragment();
                    bundle.putString("type", "Doctor");
                    bundle.putString("searchkey", searchKeyword);
                    fragment.setArguments(bundle);
                    return fragment;
                case 1:
                    bundle = new Bundle();
                    fragment = new DoctorSearchFragment();
                    bundle.putString("type", "Lab");
                    bundle.putString("searchkey", searchKeyword);
                    fragment.setArguments(bundle);
                    return fragment;
                case 2:
                    bundle = new Bundle();
                    fragment = new DoctorSearchFragment();
                    bundle.putString("type", "Hospital");
                    bundle.putString("searchkey", searchKeyword);
                    fragment.setArguments(bundle);
                    return fragment;

            }
            // Positions outside 0..2 get a fragment with no arguments.
            return new DoctorSearchFragment();
        }

        @Override
        public int getCount() {
            // Must equal the number of cases in getItem and getPageTitle.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            switch (position) {
                case 0:
                    return getResources().getString(R.string.Doctors);
                case 1:
                    return getResources().getString(R.string.Labs);
                case 2:

                    return getResources().getString(R.string.Hospitals);
            }
            return " ";
        }
    }
}
