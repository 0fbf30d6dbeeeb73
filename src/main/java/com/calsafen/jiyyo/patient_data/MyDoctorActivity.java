package com.calsafen.jiyyo.patient_data;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calsafen.jiyyo.patient_data.fragment.DoctorSearchFragment;
import com.calsafen.jiyyo.patient_data.fragment.MyDoctorFragment;
import com.google.android.material.tabs.TabLayout;
import com.jiyyo.lyfe.R;

/**
 * MyDoctorActivity class
 * contains viewpager for my doctor fragment
 */

public class MyDoctorActivity extends PatientBaseActivity {

    RelativeLayout navigationButton;
    ViewPagerAdapter viewPagerAdapter;
    FragmentManager manager;
    ViewPager viewPager;
    TabLayout tabLayout;


/**
 * Method  Name: onCreate()
 * sets up the views and onclick listeners
 */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.pt_activity_my_doctor_connection);

        // The layout is set before the base class's onCreate runs, and the views are looked up
        // only after it returns.
        super.onCreate(savedInstanceState);
        initViews();
        Listener();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

/**
 * Method  Name: onResume()
 * To  Refresh the page
 */
    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first launch the views, adapter and tabs
        // are built twice, and every later resume gives the pager a fresh adapter.
        initViews();
        Listener();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

/**
 * Method  Name: Listener()
 * contains onclick listeners
 */

    private void Listener() {

        // This activity is passed as the listener, so taps on the navigation button arrive in
        // onClick below.
        navigationButton.setOnClickListener(this);
    }

/**
 * Method  Name: initViews()
 * contains view pager & tab layout views
 */
    private void initViews() {


        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        navigationButton = findViewById(R.id.navigationButton);
        manager = getSupportFragmentManager();

        viewPagerAdapter = new ViewPagerAdapter(manager);
        viewPager.setAdapter(viewPagerAdapter);

        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FA9813"));
        // Tab titles are read from the adapter's getPageTitle, so its positions must line up with
        // getItem's.
        tabLayout.setupWithViewPager(viewPager);

    }


/**
 * Method  Name: onclick()
 * method starts AddDoctorByCode activity
 */
    @Override
    public void onClick(View v) {

        // The base class sees every click first; only the navigation button is handled here.
        super.onClick(v);

        if(v.getId()== R.id.navigationButton) {
            Intent intent = new Intent(MyDoctorActivity.this, AddDoctorByCode.class);
            startActivity(intent);
        }
    }

/**
 * Method  Name: private class
 * class contains fragment viewpager & tab title
 */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Constructor: ViewPagerAdapter
         */
        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int i) {

            // return fragment accordingly
            switch (i) {
                // Positions 0 to 2 share one fragment class; the "type" argument alone picks
                // doctors, labs or hospitals, in the same order as the titles in getPageTitle.
                case 0:
                    Bundle args = new Bundle();
                    Fragment frag = new MyDoctorFragment();
                    args.putString("type", "Doctor");
                    frag.setArguments(args);
                    return frag;
                case 1:
                    Bundle args1 = new Bundle();
                    Fragment frag1 = new MyDoctorFragment();
                    args1.putString("type", "Lab");
                    frag1.setArguments(args1);
                    return frag1;
                case 2:
                    Bundle args2 = new Bundle();
                    Fragment frag2 = new MyDoctorFragment();
                    args2.putString("type", "Hospital");
                    frag2.setArguments(args2);
                    return frag2;
                default:
                    return new DoctorSearchFragment();

            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // return title based on the position

            switch (position) {
                case 0:
                    return getResources().getString(R.string.Doctors);
                case 1:
                    return getResources().getString(R.string.Labs);
                case 2:
                    return getResources().getString(R.string.Hospitals);
                default:
                    return " ";

            }
        }

        @Override
        public int getCount() {
            // The pager only asks for positions below this count, so the default branches of
            // getItem and getPageTitle are reached only if it grows past 3.
            return 3;
        }


    }
}
