package com.calsafen.jiyyo.care_provider;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.care_provider.adapter.ReferralsRecyclerViewAdapter;
import com.calsafen.jiyyo.care_provider.bean.ProviderReferralResponse;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.views.EmptyRecyclerView;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.snackbar.Snackbar;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists the incoming referrals for the referrer idn passed in the launching intent.
 */
public class ProviderIncomingReferralSourcesActivity extends ReferralCallActivity
        implements View.OnClickListener {

    private View v;
    private CircularProgressView progressView;
    private ArrayList<ProviderReferralResponse> incomingReferalPatientArraylist = new ArrayList<>();
    private EmptyRecyclerView recyclerViewIncomingReferals;

    private String highlightRecordId = "", highlightCommentId = "", refferedByIdn="";


    private void initView() {
        progressView = (CircularProgressView) findViewById(R.id.progress_view);
        recyclerViewIncomingReferals = (EmptyRecyclerView) findViewById(R.id.recyclerViewIncomingReferals);

        incomingReferalPatientArraylist = new ArrayList<>();
    }


    private void setAdapter(List<ProviderReferralResponse> mDataList) {

        // A null or empty list sets no adapter, so the recycler keeps whatever it last showed.
        if (mDataList != null && mDataList.size() > 0) {

            // Every listener callback is empty, so those row buttons do nothing on this screen.
            final ReferralsRecyclerViewAdapter editableAdapter = new ReferralsRecyclerViewAdapter(this,
                    mDataList, true, true,
                    new ReferralsRecyclerViewAdapter.ProviderReferralsAdapterListener() {
                        @Override
                        public void whatsAppButtonClicked(ProviderReferralResponse provider, int position) {

                        }

                        @Override
                        public void reAssignReferralButtonClicked(ProviderReferralResponse provider, int position) {

                        }

                        @Override
                        public void videoCallIncomingReferrals(ProviderReferralResponse mDataList, int position) {

                        }


                        @Override
                        public void videoCallOutgoingReferrals(ProviderReferralResponse mDataList, int position) {

                        }
                    });

            // A span count of 1 makes the grid a single-column list.
            recyclerViewIncomingReferals.setLayoutManager(new GridLayoutManager(ProviderIncomingReferralSourcesActivity.this, 1));
            recyclerViewIncomingReferals.setItemAnimator(new DefaultItemAnimator());
            recyclerViewIncomingReferals.setAdapter(editableAdapter);
        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.homeButton:
                startActivity(new Intent(getApplicationContext(), ProviderDashboardActivity.class));
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.cp_activity_incoming_referrals_source);
        super.onCreate(savedInstanceState);

        initView();

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getStringExtra("refferedByIdn") != null  && !intent.getStringExtra("refferedByIdn").equalsIgnoreCase("")) {
                refferedByIdn = intent.getStringExtra("refferedByIdn");
            } else {
                Snackbar.make(findViewById(android.R.id.content), R.string.some_error_occured, Snackbar.LENGTH_SHORT).show();
                finish();
                return;
            }
        }

        try {
            progressView.setVisibility(View.VISIBLE);
            // The response is not returned here. It arrives as an Event whose status decides what
            // onEvent does.
            ModelManager.getInstance().getProviderReferralManager().incomingReferral(this,
                    "jws/referral/referredToIdn", "", refferedByIdn);
        } catch (Exception e) {
            AppUtils.reportError(e, this, progressView);
        }
    }

    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            // The rows are read from the manager's incomingReferralList rather than from the event
            // itself.
            case 1201: // the first page, stored in the inbox cache (what the manager posts for it)
            case 1001: {
                progressView.setVisibility(View.GONE);
                setAdapter(ModelManager.getInstance().getProviderReferralManager().incomingReferralList);
                break;
            }
            // A failure hides the progress view and shows the event's message.
            case -1:
                progressView.setVisibility(View.GONE);
                AppUtils.showSnackbar(getCurrentFocus(), event.getMessage());
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

}
