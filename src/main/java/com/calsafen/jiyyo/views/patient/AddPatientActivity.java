package com.calsafen.jiyyo.views.patient;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.calsafen.jiyyo.views.fragment.NewPatientFragment;
import com.jiyyo.lyfe.R;

/**
 * Hosts NewPatientFragment to add a patient (for a patient user: a family member); the fragment
 * finishes this activity with RESULT_OK once the patient is added. The profile type comes in the
 * "From" extra.
 */
public class AddPatientActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pt_activity_fragment_host);
        String profileType = getIntent().getStringExtra("From");
        NewPatientFragment fragment = NewPatientFragment.newInstance(profileType == null ? "" : profileType, null);
        // A restored form is built again through newInstance with the extra's profile type and
        // takes over the restored fragment's saved state.
        Fragment restored = getFragmentManager().findFragmentById(R.id.frame);
        if (restored != null) {
            fragment.setInitialSavedState(getFragmentManager().saveFragmentInstanceState(restored));
        }
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.frame, fragment);
        transaction.commit();
    }
}
