package com.calsafen.jiyyo.lab;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.care_provider.fragment.ProviderDashboardFragment;
import com.calsafen.jiyyo.model.bean.Event;
import com.google.android.material.tabs.TabLayout;
import com.jiyyo.lyfe.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Two-tab screen for new and existing patients. It listens on the default EventBus between onStart
 * and onStop.
 */
public class CreateNewReport extends ReferralCallActivity {
    @BindView(R.id.backButton)
    RelativeLayout backButton;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.addNewTargetButton)
    TextView addNewTargetButton;

    @BindView(R.id.txtReferalHeaderTitle)
    TextView txtReferalHeaderTitle;

    @BindView(R.id.tvsetitletext)
    TextView titletext;

    private ReportPagerAdapter pagerAdapter;
    private FragmentManager fragmentManager;

    private void setupBackButton() {
        backButton.setOnClickListener(this);
    }

    /**
     * ButterKnife must bind before any bound field is used. fragmentManager must also be set
     * before setupTabs builds the adapter from it.
     */
    private void loadActivity() {
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        txtReferalHeaderTitle.setText("Patient Details");

        View view = findViewById(android.R.id.content);
        setupTabs();
        setupBackButton();
    }

    private void setupTabs() {
        pagerAdapter = new ReportPagerAdapter(fragmentManager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                titletext.setText(position == 0 ? "New Patient " : "Existing Patient");
            }
        });
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FA9813"));
        // setupWithViewPager takes the tab labels from the adapter's getPageTitle, so the adapter
        // has to be attached first.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.backButton:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_report);
        loadActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(Event event) {
        // Status -1 only logs the message, and 9634 shows the progress view. Any other status is
        // ignored.
        switch (event.getStatus()) {
            case -1:
                Log.e("Error", event.getMessage());
                break;
            case 9634:
                progressView.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // onStart from failing.
        if (EventBus.getDefault().isRegistered(this)) {
            Log.e(EventBus.TAG, "already registered event bus for " + this);
        } else {
            Log.e("AGORA", String.valueOf(event().listeners.size()) + this);
            EventBus.getDefault().register(this);
            Log.e(EventBus.TAG, "registering event bus for " + this);
        }
    }


    @Override
    protected void onStop() {
        // Unregisters before super.onStop, pairing with the register in onStart.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }


    /**
     * Page 0 shows CreateNewLabReport and page 1 shows ProviderDashboardFragment. getCount must
     * stay in step with the cases in getItem and getPageTitle.
     */
    private class ReportPagerAdapter extends FragmentStatePagerAdapter {
        public ReportPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    // The shared header title follows the page that is showing.
                    if (viewPager.getCurrentItem() == position) {
                        titletext.setText("New Patient ");
                    }
                    fragment = new CreateNewLabReport();
                    Bundle newTarget = new Bundle();
                    break;
                case 1:
                    if (viewPager.getCurrentItem() == position) {
                        titletext.setText("Existing Patient");
                    }
                    fragment = new ProviderDashboardFragment();
                    Bundle previousTarget = new Bundle();
                    break;
                default:
                    fragment = new ProviderDashboardFragment();
                    break;

            }
            return fragment;
        }
        @Override
        public int getCount() {
            // Only positions 0 and 1 have their own fragment and title.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any position other than 0 or 1 is titled with a single space.
            String title = " ";
            switch (position) {
                case 0:
                    title = "New Patient";
                    break;
                case 1:
                    title = "Existing Patient";
                    break;

            }
            return title;
        }
    }

}
