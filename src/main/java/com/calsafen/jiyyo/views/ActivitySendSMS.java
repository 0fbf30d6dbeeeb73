package com.calsafen.jiyyo.views;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Screen that sends a typed message. The sms_type extra picks which of three requests is made.
 */
public class ActivitySendSMS extends BasePermissionActivity {

    private EditText messageInput;
    private String userId;
    private CircularProgressView progressView;
    private String toUserId;
    private String patientId;
    private String patientType;

    private String smsType;

    /**
     * The OK button finishes the activity, so every result alert closes the screen.
     */
    private void showAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivitySendSMS.this);
        AlertDialog dialog = builder.create();
        // app_name is read from the imported com.jiyyo.lyfe.R. Other lookups name com.jiyyo.lyfe.R
        // in full.
        dialog.setTitle(getString( R.string.app_name));
        dialog.setMessage(message);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        dialog.show();
    }

    private void initViews() {
        messageInput = (EditText) findViewById(com.jiyyo.lyfe.R.id.et_comment);
        progressView = (CircularProgressView) findViewById(com.jiyyo.lyfe.R.id.progress_view);
    }

    private void setListener() {
        findViewById(com.jiyyo.lyfe.R.id.ll_send_sms).setOnClickListener(this);
        findViewById( com.jiyyo.lyfe.R.id.ll_menu ).setOnClickListener( this );
        findViewById( com.jiyyo.lyfe.R.id.ll_title ).setOnClickListener( this );

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( com.jiyyo.lyfe.R.layout.send_sms );
        initViews();
        setListener();
        // The activity must be started with extras. getExtras() returns null otherwise, and these
        // lines throw.
        userId = getIntent().getExtras().getString("idn");
        toUserId = getIntent().getExtras().getString("toIdn");
        patientId = getIntent().getExtras().getString( "patientId" );
        patientType = getIntent().getExtras().getString( "patientType" );
        smsType = getIntent().getExtras().getString("sms_type");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.jiyyo.lyfe.R.id.ll_send_sms:
                try {
                    // Only an exactly empty string is rejected. Whitespace-only messages are sent.
                    if (messageInput.getText().toString().equals("")) {
                        AppUtils.showSnackbar(v, "Please enter message");
                    } else {
                        progressView.setVisibility(View.VISIBLE);

                        // Exact, case-sensitive matches. At most one request runs, and with any
                        // other or a null smsType none does.
                        if ("Provider".equals( smsType ))
                            ModelManager.getInstance().getGetProfileManager().sendSMS(this, userId, messageInput.getText().toString());
                        if ("Patient".equals( smsType ))
                            ModelManager.getInstance().getGetProfileManager().sendPatientSMS( this, patientId, patientType ,messageInput.getText().toString(), false );
                        if ("Patient Connection".equals( smsType ))
                            ModelManager.getInstance().getGetProfileManager().sendMessageToProviderFromPatient( this, patientId, patientType ,messageInput.getText().toString(), toUserId);

                    }
                } catch (Exception e) {
                    // Failures here are only printed, not passed to AppUtils.reportException.
                    e.printStackTrace();
                }
                break;
            case com.jiyyo.lyfe.R.id.ll_menu:
                finish();
                break;
            case com.jiyyo.lyfe.R.id.ll_title:
                finish();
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

    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            case 1007:
                progressView.setVisibility(View.GONE);
                if (!AppUtils.isBlank(event.getMessage())) {
                    showAlert(event.getMessage());
                }
                break;

            // Unlike 1007, -1 shows the alert even when the message is blank.
            case -1:
                progressView.setVisibility(View.GONE);
                showAlert(event.getMessage());
                break;

            case 1010:
                progressView.setVisibility( View.GONE );
                if (!AppUtils.isBlank(event.getMessage())) {
                    showAlert(event.getMessage());
                } else {
                    // Status 1010 falls back to fixed text when the server gives no message.
                    showAlert("Data Saved Successfully!");
                }
                break;

        }
    }
}
