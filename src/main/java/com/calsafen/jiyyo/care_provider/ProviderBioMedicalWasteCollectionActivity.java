package com.calsafen.jiyyo.care_provider;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calsafen.jiyyo.care_provider.fragment.ProviderAddNewCollectionFragment;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.views.MapsActivity;
import com.calsafen.jiyyo.views.fragment.ProviderWasteCollectionsFragment;
import com.calsafen.jiyyo.views.fragment.WasteCollectionsFragment;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.tabs.TabLayout;
import com.jiyyo.lyfe.R;

/**
 * Hosts two waste-collection tabs, the collections list and the add form. The "tabno" extra picks
 * which tab opens first.
 */
public class ProviderBioMedicalWasteCollectionActivity extends com.calsafen.jiyyo.base.ReferralCallActivity implements View.OnClickListener {

    private ViewPagerAdapter viewPagerAdapter;
    private RelativeLayout backButton, homeButton;
    private TextView txtReferalHeaderTitle, txtShowMap;
    private TabLayout tabLayout;
    private FragmentManager manager;
    public CircularProgressView progressView;
    public ViewPager viewPager;
    private String tabno;
    private String check;

    private void initviews() {
        try {
            // getExtras() returns null when the intent has no extras; the catch then falls back to
            // the first tab.
            tabno = getIntent().getExtras().getString("tabno");
            if (AppUtils.isBlank(tabno) || tabno == null) {
                tabno = "0";
            }
        } catch (Exception e) {
            e.printStackTrace();
            tabno = "0";
        }
        progressView = (CircularProgressView) findViewById(R.id.progress_view);
        txtReferalHeaderTitle = findViewById(R.id.txtReferalHeaderTitle);
        txtShowMap = findViewById(R.id.txtShowMap);

        backButton = findViewById(R.id.backButton);
        homeButton = findViewById(R.id.homeButton);

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        manager = getSupportFragmentManager();
        viewPagerAdapter = new ViewPagerAdapter(manager);
        // The adapter must be set before setCurrentItem, and setupWithViewPager comes last so the
        // tabs are built from the adapter's page titles.
        viewPager.setAdapter(viewPagerAdapter);
        // Integer.valueOf throws on a non-numeric "tabno". Numeric values outside 0..1 are clamped
        // by ViewPager to a valid page.
        viewPager.setCurrentItem(Integer.valueOf(tabno));
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FA9813"));
        tabLayout.setupWithViewPager(viewPager);
    }

    private void listener() {
        txtShowMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Handler is created on the main thread inside onClick, so startActivity runs
                // there 150 ms after the tap.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(ProviderBioMedicalWasteCollectionActivity.this, MapsActivity.class));
                    }
                }, 150);

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every attached fragment receives every result, so each fragment must check requestCode
        // itself.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.cp_activity_bio_medical_waste_collection);
        super.onCreate(savedInstanceState);
        initviews();
        listener();
    }

    /**
     * Fixed two-page adapter. getCount, getPageTitle and getItem must agree on positions 0 and 1.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(FragmentManager fragManager) {
            super(fragManager);
        }

        @Override
        public CharSequence getPageTitle(int pos) {
            switch (pos) {
                case 0:
                    return "All Collections";
                case 1:
                    return "Add New Collection";
                default:
                    return " ";
            }
        }

        @Override
        public Fragment getItem(int i) {
            switch (i) {
                case 0:
                    // Page 0 depends on the "ProfileType" pref. "Collector" (any case) gets
                    // WasteCollectionsFragment; any other value gets the provider list. A null
                    // value fails in both Log.e and equalsIgnoreCase.
                    check = DoctorPrefs.getString(getApplicationContext(), "ProfileType");
                    Log.e("checkcheck", check);
                    if (check.equalsIgnoreCase("Collector")) {
                        WasteCollectionsFragment wasteCollectionsFragment = new WasteCollectionsFragment();
                        return wasteCollectionsFragment;
                    } else {
                        ProviderWasteCollectionsFragment providerWasteCollectionsFragment = new ProviderWasteCollectionsFragment();
                        return providerWasteCollectionsFragment;
                    }
                case 1:
                    return new ProviderAddNewCollectionFragment();
                // The pager only asks for positions below getCount, so this branch is not reached
                // while the count is 2.
                default:
                    if (DoctorPrefs.getString(ProviderBioMedicalWasteCollectionActivity.this, "ProfileType").equalsIgnoreCase("Collector")) {

                        Fragment fragment = new WasteCollectionsFragment();
                        return fragment;
                    } else {
                        Fragment fragment = new ProviderWasteCollectionsFragment();
                        return fragment;
                    }
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    public void setHeaderTitle(String title) {
        txtReferalHeaderTitle.setText(title);
    }

    /**
     * GONE also frees the space the map link took in the layout.
     */
    public void showHideMap(boolean visibleHide) {
        if (visibleHide)
            txtShowMap.setVisibility(View.VISIBLE);
        else
            txtShowMap.setVisibility(View.GONE);
    }
}
