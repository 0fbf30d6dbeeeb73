package com.calsafen.jiyyo.views.patient;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.calsafen.jiyyo.model.bean.PatientInfoPayload;
import com.calsafen.jiyyo.views.patient.fragment.EditOpdPatientFragment;
import com.jiyyo.lyfe.R;

/**
 * Hosts the patient-side EditOpdPatientFragment, which finishes this activity with RESULT_OK once
 * the patient is saved. The patient comes in the "patientDetails" entry of the "Bundle" extra and
 * the source screen in "From", as for EditOpdPatientActivity.
 */
public class EditPatientActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pt_activity_fragment_host);
        PatientInfoPayload patientInfo = null;
        String fromScreen = "";
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        if (bundle != null && bundle.getSerializable("patientDetails") != null) {
            patientInfo = (PatientInfoPayload) bundle.getSerializable("patientDetails");
            fromScreen = getIntent().getStringExtra("From");
        }
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.frame, EditOpdPatientFragment.newInstance(fromScreen, patientInfo));
        transaction.commit();
    }
}
