package com.calsafen.jiyyo.care_provider;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calsafen.jiyyo.care_provider.fragment.ProviderAddNewBillFragment;
import com.calsafen.jiyyo.care_provider.fragment.ProviderAllBillsFragment;
import com.google.android.material.tabs.TabLayout;
import com.jiyyo.lyfe.R;

/**
 * Two-tab bill screen for one patient, whose details come from the intent extras.
 */
public class ProviderCreateBillActivity extends com.calsafen.jiyyo.base.ReferralCallActivity {

    private RelativeLayout createBillButton;
    FragmentManager manager;
    ViewPagerAdapter viewPagerAdapter;
    TabLayout tabLayout;
    ViewPager viewPager;
    String patientId, patientUid, patientname, patient_age, patientAgeString, patient_sex, patientProfileImageUrl;

    /**
     * The switch has no cases, so clicks are handled only by the base class.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.cp_activity_provider_create_bill);
        super.onCreate(savedInstanceState);
        // initView runs before the patient fields are read. ViewPager builds its pages on the
        // first layout pass, after onCreate returns, so getItem sees the filled fields.
        initView();
        listener();
        // The intent must carry extras or this throws. Missing keys leave null strings that are
        // passed on to the fragments.
        patientId = getIntent().getExtras().getString("patientId");
        patientUid = getIntent().getExtras().getString("patientUid");
        patientname = getIntent().getExtras().getString("patientname");
        patient_age = getIntent().getExtras().getString("patient_age");
        patientAgeString = getIntent().getExtras().getString("patientAgeString");
        patient_sex = getIntent().getExtras().getString("patient_sex");
        patientProfileImageUrl = getIntent().getExtras().getString("patientProfileImageUrl");

    }

    private void initView() {
        screenTitleTextView.setText(R.string.cp_providerCreateBillTitleText);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);

        manager = getSupportFragmentManager();
        viewPagerAdapter = new ProviderCreateBillActivity.ViewPagerAdapter(manager);
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#fa8e1b"));
        tabLayout.setupWithViewPager(viewPager);
    }

    private void listener() {

    }

    /**
     * The add-bill tab gets every patient field plus type "Add New Bill". The all-bills tab gets
     * only type and patientId.
     */
    private ProviderAddNewBillFragment getFragment() {
        Bundle bundle = new Bundle();
        ProviderAddNewBillFragment providerAddNewBillFragment = new ProviderAddNewBillFragment();
        bundle.putString("type", "Add New Bill");
        bundle.putString("patientId", patientId);
        bundle.putString("patientname", patientname);
        bundle.putString("patient_age", patient_age);
        bundle.putString("patientAgeString", patientAgeString);
        bundle.putString("patient_sex", patient_sex);
        bundle.putString("patientProfileImageUrl", patientProfileImageUrl);
        bundle.putString("patientUid", patientUid);
        providerAddNewBillFragment.setArguments(bundle);
        return providerAddNewBillFragment;
    }

    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(FragmentManager fragManager) {
            super(fragManager);
        }

        @Override
        public CharSequence getPageTitle(int pos) {
            switch (pos) {
                case 0:
                    return "All Bills";
                case 1:
                    return "Add New Bill";
                default:
                    return " ";
            }
        }

        @Override
        public Fragment getItem(int i) {
            Fragment fragment;
            switch (i) {
                case 0:
                    Bundle bundle = new Bundle();
                    fragment = new ProviderAllBillsFragment();
                    bundle.putString("type", "All Bills");
                    bundle.putString("patientId", patientId);
                    fragment.setArguments(bundle);

                    return fragment;

                case 1:
                    return getFragment();
                default:
                    // Not reached while getCount is 2. This fragment has no arguments.
                    return new ProviderAllBillsFragment();
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
