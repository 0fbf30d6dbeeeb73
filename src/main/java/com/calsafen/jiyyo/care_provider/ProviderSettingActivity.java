package com.calsafen.jiyyo.care_provider;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jiyyo.lyfe.R;

/**
 * Settings screen linking to adding a referral target and to managing referral targets.
 */
public class ProviderSettingActivity extends ProviderViewPatientInfoAndMenu implements View.OnClickListener{

    TextView referralManagerButton;

    TextView titleTextView;
    LinearLayout referTargetButton;

    private void setListener () {
        referralManagerButton.setOnClickListener(this);
        referTargetButton.setOnClickListener(this);
    }

    /**
     * An override of the parent's initView. onCreate calls it after the layout and base setup, so
     * the views exist before setListener runs.
     */
    @Override
    public void initView() {
        titleTextView = (TextView) findViewById(R.id.titleTextView);
        titleTextView.setText("Settings");
        referralManagerButton = (TextView) findViewById(R.id.referralManagerButton);
        referTargetButton = (LinearLayout) findViewById(R.id.referTargetButton);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.cp_activity_provider_setting);
        super.onCreate(savedInstanceState);
        initView();
        setListener();
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs for every click before these two cases.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.referTargetButton :
                startActivity(new Intent(getApplicationContext(), ProviderAddReferralTargetActivity.class));
                break;
            case R.id.referralManagerButton :
                startActivity(new Intent(getApplicationContext(), ProviderManageReferralTargetActivity.class));
                break;
        }
    }
}
