package com.calsafen.jiyyo.views;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calsafen.jiyyo.model.bean.PatientInfoPayload;
import com.calsafen.jiyyo.views.fragment.EditPatientReferralFragment;
import com.jiyyo.lyfe.R;

public class EditPatientReferralActivity extends Activity {

    private PatientInfoPayload patientInfo;
    private String fromScreen;
    private Fragment currentFragment;

    /**
     * fromScreen is read whenever the "Bundle" extra exists, even when "patientDetails" is absent
     * and patientInfo stays null.
     */
    private void readIntentExtras(){
        if(getIntent() != null && getIntent().getBundleExtra("Bundle") != null) {
            Bundle b=getIntent().getBundleExtra("Bundle");
            if(b.getSerializable("patientDetails") != null){
                this.patientInfo = (PatientInfoPayload) b.getSerializable("patientDetails");

            }
            this.fromScreen = getIntent().getExtras().getString("From");
        }
    }

    public void showFragment(Fragment fragment, String fragmentName) {
        FragmentManager fragmentManager=getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frame, fragment);
        transaction.addToBackStack(fragmentName);
        transaction.commit();
    }

    /**
     * Back closes the activity rather than popping the fragment back stack.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_patient_referral);
        // Must follow setContentView so iv_back exists when the binding looks it up.
        ButterKnife.bind(this);

        readIntentExtras();

        // Depends on readIntentExtras running first; either argument may be null.
        currentFragment = EditPatientReferralFragment.newInstance(fromScreen, patientInfo);
        showFragment(currentFragment, "New Patient");
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
