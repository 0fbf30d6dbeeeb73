package com.calsafen.jiyyo.care_provider;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jiyyo.lyfe.R;

/**
 * Quick referral screen with four tab-like buttons. Exactly one turns blue when clicked and the
 * rest stay silver.
 */
public class ProviderQuickReferralViewActivity extends ProviderViewPatientInfoAndMenu implements View.OnClickListener {
    TextView titleTextView, feedbackAndHelpTextView, patientReceivedTextView, patentReferredTextView, referalSourceTextView;
    Button referButton;
    RelativeLayout advanceButton;
    EditText patientEditText;
    ImageView newPatientImageview, patientReceivedImageview, patentReferredImageView, feedbackAndHelpImageView;
    LinearLayout patientReceivedButton, patentReferredButton, referalSourceButton, feedbackAndHelpButton;

    @Override
    protected void onCreate(Bundle instance) {
        {
            // Here super.onCreate runs before the layout is set, the reverse of the other two
            // screens.
            super.onCreate(instance);
            setContentView(R.layout.cp_activity_provider_quick_referral_view);
        }
        initView();
        setListener();
    }

    @Override
    public void initView() {
        titleTextView = findViewById(R.id.titleTextView);
        // The title text is set in code, so a layout string would be overwritten here.
        titleTextView.setText("Quick Referral View");
        referButton = findViewById(R.id.referButton);
        advanceButton = findViewById(R.id.advanceButton);
        patientReceivedButton = findViewById(R.id.patientReceivedButton);
        patentReferredButton = findViewById(R.id.patentReferredButton);
        referalSourceButton = findViewById(R.id.referalSourceButton);
        feedbackAndHelpButton = findViewById(R.id.feedbackAndHelpButton);
        patientEditText = findViewById(R.id.patientEditText);
        // All four buttons start silver, so none is highlighted until the first click.
        feedbackAndHelpButton.setBackgroundDrawable(getApplicationContext().getResources().getDrawable(R.drawable.cp_silver_bg_icon));
        patentReferredButton.setBackgroundDrawable(getApplicationContext().getResources().getDrawable(R.drawable.cp_silver_bg_icon));
        patientReceivedButton.setBackgroundDrawable(getApplicationContext().getResources().getDrawable(R.drawable.cp_silver_bg_icon));
        referalSourceButton.setBackgroundDrawable(getApplicationContext().getResources().getDrawable(R.drawable.cp_silver_bg_icon));
    }

    private void setListener() {
        // referButton and advanceButton have no case in onClick, so only super.onClick acts on
        // them.
        referButton.setOnClickListener(this);
        advanceButton.setOnClickListener(this);
        patientReceivedButton.setOnClickListener(this);
        patentReferredButton.setOnClickListener(this);
        referalSourceButton.setOnClickListener(this);
        feedbackAndHelpButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each case paints the clicked button blue and the other three silver. A fifth button
        // would need adding to every case.
        switch (v.getId()) {
            case R.id.patientReceivedButton:
                patientReceivedButton.setBackgroundDrawable(getApplicationContext().getResources().getDrawable(R.drawable.blue_bg_icon_patient));
                patentReferredButton.setBackgroundDrawable(getApplicationContext().getResources().getDrawable(R.drawable.cp_silver_bg_icon));
                referalSourceButton.setBackgroundDrawable(getApplicationContext().getResources().getDrawable(R.drawable.cp_silver_bg_icon));
                feedbackAndHelpButton.setBackgroundDrawable(getApplicationContext().getResources().getDrawable(R.drawable.cp_silver_bg_icon));

                break;

            case R.id.patentReferredButton:
                patentReferredButton.setBackgroundDrawable(getApplicationContext().getResources().getDrawable(R.drawable.blue_bg_icon_patient));
                patientReceivedButton.setBackgroundDrawable(getApplicationContext().getResources().getDrawable(R.drawable.cp_silver_bg_icon));
                referalSourceButton.setBackgroundDrawable(getApplicationContext().getResources().getDrawable(R.drawable.cp_silver_bg_icon));
                feedbackAndHelpButton.setBackgroundDrawable(getApplicationContext().getResources().getDrawable(R.drawable.cp_silver_bg_icon));
                break;

            case R.id.referalSourceButton:
                referalSourceButton.setBackgroundDrawable(getApplicationContext().getResources().getDrawable(R.drawable.blue_bg_icon_patient));
                patentReferredButton.setBackgroundDrawable(getApplicationContext().getResources().getDrawable(R.drawable.cp_silver_bg_icon));
                patientReceivedButton.setBackgroundDrawable(getApplicationContext().getResources().getDrawable(R.drawable.cp_silver_bg_icon));
                feedbackAndHelpButton.setBackgroundDrawable(getApplicationContext().getResources().getDrawable(R.drawable.cp_silver_bg_icon));
                break;
            case R.id.feedbackAndHelpButton:

                feedbackAndHelpButton.setBackgroundDrawable(getApplicationContext().getResources().getDrawable(R.drawable.blue_bg_icon_patient));
                patentReferredButton.setBackgroundDrawable(getApplicationContext().getResources().getDrawable(R.drawable.cp_silver_bg_icon));
                patientReceivedButton.setBackgroundDrawable(getApplicationContext().getResources().getDrawable(R.drawable.cp_silver_bg_icon));
                referalSourceButton.setBackgroundDrawable(getApplicationContext().getResources().getDrawable(R.drawable.cp_silver_bg_icon));
                break;
            default:
                break;
        }
    }

}
