package com.calsafen.jiyyo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.care_provider.fragment.ProviderPaidPaymentFragment;
import com.calsafen.jiyyo.care_provider.fragment.ProviderPendingPaymentFragment;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.views.fragment.PaymentFragment;
import com.google.android.material.tabs.TabLayout;
import com.jiyyo.lyfe.R;
import com.razorpay.PaymentResultListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProviderRemoteConsultationTransactions extends ReferralCallActivity implements PaymentResultListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    private FragmentManager fragmentManager;
    private TransactionsPagerAdapter pagerAdapter;

    RelativeLayout backButtonLayout;

    private void initViews() {

        progressView = findViewById(R.id.progress_view);
        backButton = findViewById(R.id.backButton);
        homeButton = findViewById(R.id.homeButton);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        backButtonLayout=findViewById(R.id.backButtonn);


        backButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        fragmentManager = getSupportFragmentManager();
        pagerAdapter = new TransactionsPagerAdapter(fragmentManager);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FA9813"));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provider_remote_consultation_transactions);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregister event bus when activity is not active.
        EventBus.getDefault().unregister(this);
    }

    // Subscribe method to listen message from event bus
    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {

            case -1:
                progressView.setVisibility(View.GONE);
                break;

            case 1457841:
                startActivity(new Intent(ProviderRemoteConsultationTransactions.this, ProviderRemoteConsultationTransactions.class));
                finish();

                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onPaymentError(int i, String s) {
        Toast.makeText(this, "Payment Failed Please try again", Toast.LENGTH_SHORT).show();
        int tagcount = getFragmentManager().getBackStackEntryCount();
        if (tagcount == 0) {
            Log.i("zero", "0");
            // No back stack entry to report the result to
            return;
        }
        String fragmentTag = getFragmentManager().getBackStackEntryAt(getFragmentManager().getBackStackEntryCount() - 1).getName();
        if (fragmentTag != null) {
            if (getFragmentManager().findFragmentByTag(fragmentTag) instanceof PaymentFragment) {

                PaymentFragment fragment = (PaymentFragment) getFragmentManager().findFragmentByTag(fragmentTag);
                fragment.reportPaymentFailure(s, i);
            }
        }
    }

    @Override
    public void onPaymentSuccess(String s) {
        Toast.makeText(this, "Payment Successfull", Toast.LENGTH_SHORT).show();
        int tagcount = getFragmentManager().getBackStackEntryCount();
        if (tagcount == 0) {
            Log.i("zero", "0");
            // No back stack entry to report the result to
            return;
        }
        String fragmentTag = getFragmentManager().getBackStackEntryAt(getFragmentManager().getBackStackEntryCount() - 1).getName();
        if (fragmentTag != null) {
            if (getFragmentManager().findFragmentByTag(fragmentTag) instanceof PaymentFragment) {

                PaymentFragment fragment = (PaymentFragment) getFragmentManager().findFragmentByTag(fragmentTag);
                fragment.reportPaymentSuccess(s);
            }
        }
    }

    private class TransactionsPagerAdapter extends FragmentStatePagerAdapter {

        public TransactionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            switch (i) {
                case 0:
                    Bundle bundle = new Bundle();
                    return new ProviderPendingPaymentFragment();
                case 1:
                Bundle bundles = new Bundle();
                return  ProviderPaidPaymentFragment.newInstance("");

                default:
                    return new ProviderPendingPaymentFragment();
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {

                case 0:
                    return "Pending";
                case 1:
                    return "Completed";

                default:
                    return " ";
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if(EventBus.getDefault().isRegistered(this)){
            Log.e(EventBus.TAG, "already registered event bus for " + this);
        }else {
            // Register current activity with event bus to listen events.
            EventBus.getDefault().register(this);
            Log.e(EventBus.TAG, "registering event bus for " + this);
        }
    }

    @Override
    protected void onStop() {
        // Unregister event bus when activity is not active.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

}
