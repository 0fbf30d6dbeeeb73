package com.calsafen.jiyyo.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.calsafen.jiyyo.Provider_data.notification.NotificationProviderScreenActivity;
import com.calsafen.jiyyo.care_provider.ProviderDashboardActivity;
import com.calsafen.jiyyo.care_provider.ProviderProfileViewActivity;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * Lets the user set a connection's status to Accepted, Muted or Deleted. The outcome comes back as
 * an Event.
 */
public class ChangeConnectionStatus extends BaseActivity implements View.OnClickListener {

    private Spinner statusSpinner;
    RelativeLayout homeButton, notificationButton, profileButton;
    private ArrayList<String> statusOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so views can be looked up. setupSpinner needs
        // statusSpinner to be set by then, and only initViews assigns it.
        setContentView(R.layout.change_con_status);
        super.onCreate(savedInstanceState);
        setListener();
        setupSpinner();
    }

    private void setupSpinner() {
        String initialStatus = null;
        if (getIntent() != null && getIntent().hasExtra("connectionstatus")) {
            initialStatus = getIntent().getStringExtra("connectionstatus");
        }

        statusOptions = new ArrayList<String>();
        statusOptions.add("Accepted");
        statusOptions.add("Muted");
        statusOptions.add("Deleted");


        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, statusOptions);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        statusSpinner.setAdapter(adapter);

        if (initialStatus != null) {
            // Matching is exact and case-sensitive; a status not among the three options gives -1.
            int position = adapter.getPosition(initialStatus);
            statusSpinner.setSelection(position);
        }

        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Spinner reports its first selection on layout too, so connectionStatus holds the
                // shown option even without a tap.
                connectionStatus = statusOptions.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void initViews() {
        progressView = (CircularProgressView) findViewById(R.id.progress_view);
        statusSpinner = (Spinner) findViewById(R.id.spinner_connection_status);
        findViewById(R.id.ll_change_status).setVisibility(View.VISIBLE);

    }

    public void setListener() {

        homeButton = findViewById(R.id.homeButton);
        notificationButton = findViewById(R.id.notificationButton);
        profileButton = findViewById(R.id.profileButton);

        findViewById(R.id.ll_change_status).setOnClickListener(this);
        findViewById(R.id.ll_menu).setOnClickListener(this);
        findViewById(R.id.ll_title).setOnClickListener(this);

        homeButton.setOnClickListener(this);
        notificationButton.setOnClickListener(this);
        profileButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_change_status:

                try {
                    // connectionStatus must not be null here. A NullPointerException is caught and
                    // reported before the progress view appears.
                    if (connectionStatus.equals("Select Connection Status")) {
                        connectionStatus = "";
                    }

                    // The button stays hidden until onEvent restores it, which it does for every
                    // status.
                    progressView.setVisibility(View.VISIBLE);
                    findViewById(R.id.ll_change_status).setVisibility(View.GONE);
                    ModelManager.getInstance().getGetProfileManager().changeConnectionStatus(
                            this, connection, connectionStatus);

                } catch (Exception e) {
                    AppUtils.reportException(this.getBaseContext(), e);
                    e.printStackTrace();
                }
                break;
            case R.id.ll_menu: {
                finish();
                break;
            }
            case R.id.ll_title: {
                finish();
                break;
            }
            case R.id.homeButton:
                Intent intent = new Intent(this.getApplicationContext(), ProviderDashboardActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.notificationButton: {
                Intent notificationIntent = new Intent(this.getApplicationContext(), NotificationProviderScreenActivity.class);
                startActivity(notificationIntent);
                break;

            }
            case R.id.profileButton: {
                Intent profileIntent = new Intent(this.getApplicationContext(), ProviderProfileViewActivity.class);
                startActivity(profileIntent);
                break;
            }
        }
    }

    @Subscribe
    public void onEvent(Event event) {


        progressView.setVisibility(View.GONE);
        findViewById(R.id.ll_change_status).setVisibility(View.VISIBLE);

        switch (event.getStatus()) {
            // Shows the message, returns RESULT_OK and closes. finish() only schedules closing, so
            // the refresh flag below is still saved.
            case 1011:
                if (!AppUtils.isBlank(event.getMessage())) {
                    Toast.makeText(this, AppUtils.stripJsonDecorations(event.getMessage()), Toast.LENGTH_SHORT).show();
                }
                setResult(RESULT_OK);
                finish();
                DoctorPrefs.saveBoolean(this, "REFRESH_PREVIOUS_SCREEN", true);
                break;
            // -1 shows the message in an alert and keeps the screen open.
            case -1:
                if (!AppUtils.isBlank(event.getMessage())) {
                    AppUtils.showAlert(this, event.getMessage());
                }
                break;
            default:
                break;
        }

    }

}
