package com.calsafen.jiyyo.care_provider;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
 * Sends either a connection request for the entered username or an SMS comment to the patient
 * whose id came in the extras.
 */
public class ProviderActivityAddConnection extends ReferralCallActivity {

    private CircularProgressView progressView;
    private String patientId, patientType, smsType;
    private EditText etComment, usernameToConnect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.cp_provider_activity_add_connection);

        // initViews uses screenTitleTextView, which this class never assigns, so it runs after
        // super.onCreate.
        super.onCreate(savedInstanceState);
        initViews();
        setListener();

        patientId = getIntent().getExtras().getString("patientId");
        patientType = "OPD";
        smsType = "Patient";
    }

    private void initViews() {
        etComment = (EditText) findViewById(R.id.et_comment);
        progressView = (CircularProgressView) findViewById(R.id.progress_view);
        screenTitleTextView.setText(R.string.add_connection);
        usernameToConnect = (EditText) findViewById(R.id.usernameToConnect);
    }

    private void setListener() {
        findViewById(R.id.ll_send_sms).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_send_sms:
                try {
                    // The username takes priority: when both fields are filled, only the
                    // connection request is made and the comment is ignored.
                    if (etComment.getText().toString().equals("") && usernameToConnect.getText().toString().equals("")) {
                        AppUtils.showSnackbar(v, "Please enter message or enter username");
                    }
                    else if(!usernameToConnect.getText().toString().equals("")){
                        ModelManager.getInstance().getGetProfileManager().getPatientConnectionResponse(this, DoctorPrefs.getString(this, "USERID"), usernameToConnect.getText().toString(), patientId);
                    }
                    else {
                            // The spinner is shown only on the SMS path. It is hidden again by a
                            // -1 or 1010 event.
                            progressView.setVisibility(View.VISIBLE);
                            // smsType is always "Patient" here, so this branch always sends the
                            // SMS.
                            if ("Patient".equals(smsType))
                                ModelManager.getInstance().getGetProfileManager().sendPatientSMS(this, patientId, patientType, etComment.getText().toString(), true);
                    }
                } catch (Exception e) {
                    AppUtils.reportError(e, this, progressView);
                }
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            case -1:
                progressView.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), event.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            // patient SMS / connection request response
            case 1010:
                progressView.setVisibility(View.GONE);
                // A non-blank message gets the connection-request wording and a blank one gets the
                // generic text. The activity closes either way.
                if (!AppUtils.isBlank(event.getMessage())) {
                    Toast.makeText(getApplicationContext(), "Your connection request has been sent.", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(getApplicationContext(), "Request Sent Successfully", Toast.LENGTH_SHORT).show();
                }
                finish();
                break;
            // Only shows the message; the spinner is left as it is and the screen stays open.
            case 5467:
                Toast.makeText(getApplicationContext(), event.getMessage(), Toast.LENGTH_SHORT).show();
                break;

        }
    }
}
