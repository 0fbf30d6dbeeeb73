package com.calsafen.jiyyo.patient_data;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Sends the patient's message to a provider, with the patient's phone number appended so the
 * provider can call back.
 */
public class PatientBookAppointmentNotConnected extends ReferralCallActivity {

    private EditText patientPhoneNumberEditText ;
    private EditText etComment;
    private String providerIdn;
    private String patientId;
    private String smsType;
    private String patientPhoneNumber;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    private void initViews() {

        etComment=(EditText) findViewById(R.id.et_comment);
        patientPhoneNumberEditText = (EditText) findViewById(R.id.patientPhoneNumberEditText);
        progressView=(CircularProgressView) findViewById(R.id.progress_view);
        screenTitleTextView.setText(R.string.pt_book_appointment);
        patientPhoneNumberEditText.setText(patientPhoneNumber);

    }


    @Override
    public void onStart() {
        super.onStart();
        // Register in onStart and unregister in onStop so events arrive only while the screen is
        // visible. The calls must stay paired, because EventBus throws on a second registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(Event event) {
        // Status -1 shows the event's message; 1010 shows a success toast and closes the screen.
        // Any other status leaves the spinner showing.
        switch (event.getStatus()) {
            case -1:
                progressView.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), event.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case 1010:
                progressView.setVisibility(View.GONE);
                if (!AppUtils.isBlank(event.getMessage())) {
                    AppUtils.showLongToast(this, "Your request has been sent successfully.");
                } else {
                    AppUtils.showLongToast(this, "Request Sent Successfully");
                }
                finish();

                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before super.onCreate, because the base class looks up the
        // header views in its onCreate.
        setContentView(R.layout.pt_activity_book_appointment_nc);
        super.onCreate(savedInstanceState);
        // Precondition: the starting intent must carry extras, or getExtras() returns null and
        // this throws.
        providerIdn=getIntent().getExtras().getString("providerIdn");
        patientId=getIntent().getExtras().getString("patientId");
        patientPhoneNumber=getIntent().getExtras().getString("patientPhoneNumber");
        initViews();

        setListener();
        smsType="Provider";
    }

    private void setListener() {
        findViewById(R.id.ll_send_sms).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The base class handles the header buttons first.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_send_sms:
                try {
                    if (AppUtils.isBlank(etComment.getText().toString())) {
                        AppUtils.showSnackbar(view, "Please enter message");
                        return;
                    }
                    if (AppUtils.isBlank(patientPhoneNumberEditText.getText().toString())) {
                        AppUtils. showSnackbar(view,"Please provide your phone number for doctor to call you back.");
                        return;
                    }
                    // The phone number is appended after a space, e.g. "Call me" and "12345" give
                    // "Call me 12345".
                    String message=etComment.getText().toString()+" "+patientPhoneNumberEditText.getText().toString();

                    // The spinner stays visible until onEvent receives -1 or 1010.
                    progressView.setVisibility(View.VISIBLE);
                    if("Provider".equals(smsType))
                    {
                        ModelManager.getInstance().getGetProfileManager().sendMessageToProviderFromPatient(
                                this, patientId,"OPD",message,providerIdn);
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                    AppUtils.reportError(e, this, progressView);
                }

                break;
        }

    }

}
