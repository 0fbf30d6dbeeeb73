package com.calsafen.jiyyo.patient_data;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Sends a connection request between the selected patient and the provider passed in the intent,
 * then closes when it succeeds.
 */
public class PatientActivityAddConnection extends ReferralCallActivity {

    private CircularProgressView progressView;
    private String providerIdn;
    private String smsType;

    private void hitAddDoctorApi(String docIdn) {
        try {
            progressView.setVisibility(View.VISIBLE);
            // The patient id is read from prefs at send time, not from the intent.
            ModelManager.getInstance().getGetProfileManager().addDoctorWithPatient(PatientActivityAddConnection.this,
                    DoctorPrefs.getString(this, "SELECTED_PATIENT_ID"), docIdn);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportException(PatientActivityAddConnection.this, e);
            progressView.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        progressView = findViewById(R.id.progress_view);
        // screenTitleTextView comes from the base class and is usable here only after
        // super.onCreate.
        screenTitleTextView.setText(R.string.pt_add_connection);
    }

    private void setListener() {
        findViewById(R.id.ll_send_add_conn_request).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.ll_send_add_conn_request) {
            try {
                progressView.setVisibility(View.VISIBLE);
                // smsType is always set to this value in onCreate, so every tap sends the request.
                if ("Patient Connection".equals(smsType)) {
                    hitAddDoctorApi(providerIdn);
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.reportException(PatientActivityAddConnection.this, e);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so the base class finds its views.
        setContentView(R.layout.pt_activity_add_connection);
        super.onCreate(savedInstanceState);
        initViews();
        setListener();
        Bundle extras = getIntent().getExtras();
        // Requires the starting intent to carry extras; getExtras() gives null otherwise.
        providerIdn = extras.getString("providerIdn");
        smsType = "Patient Connection";
    }

    /**
     * Left empty on purpose, so the base class's result handling is skipped for this screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            case 2056: {
                progressView.setVisibility(View.GONE);
                // The wording depends only on whether the message is blank; the message text
                // itself is never shown.
                if (AppUtils.isBlank(event.getMessage())) {
                    Toast.makeText(getApplicationContext(), "Request Sent Successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Your connection request has been sent.", Toast.LENGTH_SHORT).show();
                }
                finish();
            }
            break;
            // The server's message is shown as is, and the screen stays open so the user can try
            // again.
            case -1: {
                progressView.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), event.getMessage(), Toast.LENGTH_SHORT).show();
            }
            break;
            default: {

            }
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
