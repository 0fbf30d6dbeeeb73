package com.calsafen.jiyyo.care_provider;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.MyPatientsBean;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.patientlist.PatientListAdapter;
import com.calsafen.jiyyo.views.EmptyRecyclerView;
import com.jiyyo.lyfe.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists the doctor's patient connections in a single-column grid. The data comes back through an
 * Event with status 2059, not as a return value.
 */
public class ProviderPatientConnectionActivity extends ReferralCallActivity {
    PatientListAdapter patientConnectionRecyelerViewAdapter;
    String userID, mPatientName;
    Intent starterIntent;
    private boolean connectionsLoaded;

    @Override
    protected void onCreate(Bundle instance) {
        {
            // The layout is set before super.onCreate. progressView and screenTitleTextView are
            // used in this class but never looked up here.
            setContentView(R.layout.pt_activity_provider_patient_connection);
            super.onCreate(instance);
        }
        initView();
        Listener();
        starterIntent = getIntent();
    }

    EmptyRecyclerView patientConnectionRecyclerView;

    private void initView() {
        patientConnectionRecyclerView = findViewById(R.id.patientConnectionRecyclerView);
        if (screenTitleTextView != null) {
            screenTitleTextView.setText(R.string.cp_patient_connectionTitleText);
        }

    }

    private void Listener() {
    }

    private void patientConnectionInfo(List<MyPatientsBean> list) {
        patientConnectionRecyelerViewAdapter = new PatientListAdapter(this,this,list,"Connections");
        patientConnectionRecyclerView.setLayoutManager(new GridLayoutManager(getApplication(), 1));
        patientConnectionRecyclerView.setItemAnimator(new DefaultItemAnimator());
        patientConnectionRecyclerView.setAdapter(patientConnectionRecyelerViewAdapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the call in onStop. Events only reach onEvent between onStart and onStop.
        EventBus.getDefault().register(this);
        if (!connectionsLoaded) {
            loadPatientConnections();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }

    //ActivityResult
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code is ignored. For 9286, only a RESULT_OK whose callState is
        // "Neutral" shows the error toast.
        switch (requestCode) {
            // video call request
            case 9286:
                if (resultCode == RESULT_OK) {
                    String callState = data.getStringExtra("callState");
                    if (("Neutral").equals(callState)) {
                        Toast.makeText(this, getResources().getString(R.string.videoCallError), Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    @Subscribe
    public void onEvent(Event event) {

        // Every status other than -1 and 2059 is ignored. Both handled statuses hide the progress
        // view.
        switch (event.getStatus()) {
            case -1:
                progressView.setVisibility(View.GONE);
                Toast.makeText(this, AppUtils.stripJsonDecorations(event.getMessage()), Toast.LENGTH_SHORT).show();

                break;
            case 2059:
                progressView.setVisibility(View.GONE);
                connectionsLoaded = true;

                // A new adapter is built on each 2059 event, so the list reflects the manager's
                // current myConnectionsBeanArrayList.
                patientConnectionInfo(ModelManager.getInstance().getPatientsManager().myConnectionsBeanArrayList);
                break;
            default:
                break;
        }
    }


    /**
     * If the request throws, the exception is reported and progressView stays visible.
     */
    public void loadPatientConnections() {
        try {
            progressView.setVisibility(View.VISIBLE);
            ModelManager.getInstance().getPatientsManager().getConnectionsByDoctor(this);
        } catch (Exception e) {
            AppUtils.reportException(this, e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // getBoolean returns a Boolean, and null means the flag was never saved.
        Boolean refreshScreen = DoctorPrefs.getBoolean(this,"REFRESH_PREVIOUS_SCREEN");
        if (refreshScreen != null) {
            if (refreshScreen) {
                // The flag is cleared before the restart so the relaunched instance does not
                // finish and restart again.
                DoctorPrefs.saveBoolean(this,"REFRESH_PREVIOUS_SCREEN", false);
                finish();
                startActivity(getIntent());
            }
        }
    }
}
