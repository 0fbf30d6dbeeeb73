package com.calsafen.jiyyo.patient_data;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.jiyyo.lyfe.R;

/**
 * Screen with no views, listeners or click handling of its own yet; all behaviour comes from
 * PatientBaseActivity.
 */
public class DoctorProfileNotConnectedActivity extends PatientBaseActivity {
    RelativeLayout backButton,homeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so whatever the base onCreate does with views
        // runs against this layout.
        setContentView(R.layout.pt_activity_doctor_profile_not_connected);
        super.onCreate(savedInstanceState);
        initView();
        Listener();
    }

    private void Listener() {

    }

    private void initView() {


    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();

    }
}
