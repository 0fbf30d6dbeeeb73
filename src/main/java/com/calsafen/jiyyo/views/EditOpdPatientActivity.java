package com.calsafen.jiyyo.views;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calsafen.jiyyo.care_provider.ProviderDashboardActivity;
import com.calsafen.jiyyo.model.bean.PatientInfoPayload;
import com.calsafen.jiyyo.views.fragment.EditOpdPatientFragment;
import com.jiyyo.lyfe.R;

public class EditOpdPatientActivity extends Activity {

    private RelativeLayout homeLayout;
    private RelativeLayout crossLayout;

    private PatientInfoPayload patientInfo;
    private String fromScreen;
    private Fragment currentFragment;

    /**
     * Both fields stay null unless the "Bundle" extra has "patientDetails". "From" is read from
     * the top-level extras, not from that bundle.
     */
    private void readIntentExtras(){
        if(getIntent() != null && getIntent().getBundleExtra("Bundle") != null) {
            Bundle b=getIntent().getBundleExtra("Bundle");
            if(b.getSerializable("patientDetails") != null){
                this.patientInfo = (PatientInfoPayload) b.getSerializable("patientDetails");
                this.fromScreen = getIntent().getExtras().getString("From");

            }
        }
    }

    /**
     * Replaces whatever is in R.id.frame and records the change on the back stack under
     * fragmentName.
     */
    public void showFragment(Fragment fragment, String fragmentName) {
        FragmentManager fragmentManager= getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frame, fragment);
        transaction.addToBackStack(fragmentName);
        transaction.commit();
    }

    /**
     * Back closes the whole activity instead of popping the fragment back stack.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cp_activity_edit_patient_opd);
        // Must follow setContentView so the generated binding can find backButton.
        ButterKnife.bind(this);

        // Runs before the fragment is built, which receives fromScreen and patientInfo, possibly
        // null.
        readIntentExtras();

        homeLayout = findViewById(R.id.homeButton);
        crossLayout = findViewById(R.id.crossButton);

        currentFragment = EditOpdPatientFragment.newInstance(fromScreen, patientInfo);
        showFragment(currentFragment, "Provider");

        homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the dashboard and drops this screen so Back does not return here.
                startActivity(new Intent(getApplicationContext(), ProviderDashboardActivity.class));
                finish();
            }
        });

        crossLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.backButton)
    public void onViewClicked() {
        onBackPressed();
    }
}
