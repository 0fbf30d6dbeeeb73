package com.calsafen.jiyyo.patient_data;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calsafen.jiyyo.ConfigurationConstants;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.views.patient.PatientHomeActivity;
import com.jiyyo.lyfe.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Entry screen offering login, sign-up and a portal link. On creation it routes any referral code
 * passed in the intent. A stored patient login skips this screen and goes straight to the patient
 * home.
 */
public class Patient_Sliding_ScreenActivity extends AppCompatActivity implements View.OnClickListener {
    String tokenbase64;
    String referredby;
    RelativeLayout loginButton, signUpButton;
    Fragment recentFragment = null;
    TextView urlTextView;
    String referalcode, patientname, patientnumber, decryptedQrcode;
    private ProgressDialog dialog;

    /**
     * Routes a non-empty referral code by its prefix. "Shareapp" and "Qrcode" are decrypted
     * asynchronously, and the result comes back through onEvent. "ChapterId" goes straight to
     * registration. Any other code is treated as a token. A code that is only a bare prefix makes
     * substring throw, and the outer catch reports it.
     */
    private void ReferralHandler() {
        try {
            Log.e("ERRORREFERRER", referalcode + " startWith " + referalcode.startsWith("ChapterId"));
            // The organic store install referrer string is ignored, so no decryption runs for
            // ordinary installs.
            if (!org.apache.commons.lang3.StringUtils.isEmpty(referalcode) && !referalcode.equalsIgnoreCase("utm_source=google-play&utm_medium=organic")) {

                // The prefix tells the kind of referral; the rest after it is the payload
                if (referalcode.startsWith("Shareapp")) {
                    // "Shareapp" is 8 characters, so index 9 drops the prefix plus one separator
                    // character.
                    String code = referalcode.substring(9);

                    Log.e("ERRORREFERRER", "1");
                    try {
                        // The dialog stays up until onEvent dismisses it on a result.
                        showProgressDialog();
                        ModelManager.getInstance().getLoginManager().decryptData(this, code);
                    } catch (Exception ex) {
                        AppUtils.reportException(this, ex);
                    }

                } else if (referalcode.startsWith("Qrcode")) {
                    // "Qrcode" is 6 characters, so index 7 drops the prefix plus one separator.
                    String code = referalcode.substring(7);

                    Log.e("ERRORREFERRER", "2");
                    try {
                        showProgressDialog();
                        ModelManager.getInstance().getLoginManager().decryptDataQrcode(this, code);

                    } catch (Exception ex) {
                        AppUtils.reportException(this, ex);
                    }
                } else if (referalcode.startsWith("ChapterId")) {
                    // "ChapterId" is 9 characters, so index 10 drops the prefix plus one
                    // separator.
                    String code = referalcode.substring(10);

                    Log.e("ERRORREFERRER", "5");
                    try {
                        Intent intent = new Intent(getApplicationContext(), PatientRegisterActivity.class);
                        // Saved before startActivity so the registration screen can read it when
                        // it starts.
                        DoctorPrefs.saveString(getApplicationContext(), "CHAPTERS_ID_LOCAL", code);
                        startActivity(intent);
                    } catch (Exception ex) {
                        AppUtils.reportException(this, ex);
                    }
                } else if (!referalcode.isEmpty()) {
                    showProgressDialog();

                    Log.e("ERRORREFERRER", "3" + referalcode);
                    try {
                        ModelManager.getInstance().getPatientsManager().decryptToken(this, referalcode);

                    } catch (Exception ex) {
                        AppUtils.reportException(this, ex);
                    }

                } else {
                    referalcode = null;
                }


            }
        } catch (Exception e) {
            AppUtils.reportException(this, e);
        }
    }


    private void dismissProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * A missing extra gives null, so isEmpty throws and the catch swallows it, skipping the log
     * below. An empty string skips the handler but is still logged.
     */
    private void getReferralCode() {
        try {

            referalcode = getIntent().getStringExtra("referralCode");
            if (!referalcode.isEmpty()) {
                ReferralHandler();
            }

            Log.e("ERRORCHECKSLIDING", referalcode);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void initView() {
        loginButton = (RelativeLayout) findViewById(R.id.loginButton);
        signUpButton = (RelativeLayout) findViewById(R.id.signUpButton);
        urlTextView = (TextView) findViewById(R.id.urlTextView);


        // Runs before the login check, so a referral is processed even when the redirect below
        // then finishes this screen.
        getReferralCode();

        if (!DoctorPrefs.getString(this, "USERID").equalsIgnoreCase("")
                && DoctorPrefs.getString(this, "ProfileType").equalsIgnoreCase("Patient")) {
            Intent intent = new Intent(this, PatientHomeActivity.class);
            // The flags together with finish() keep this screen off the back stack once a patient
            // is logged in.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    private void listener() {
        loginButton.setOnClickListener(this);
        signUpButton.setOnClickListener(this);
        urlTextView.setOnClickListener(this);
    }

    /**
     * Each call builds a new dialog, and only the latest is kept in dialog. It is cancelable, so
     * the user can back out while waiting.
     */
    private void showProgressDialog() {
        dialog = new ProgressDialog(this);
        dialog.setMessage("please wait....");
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * commitAllowingStateLoss avoids an exception when committing after state is saved, at the
     * cost of that transaction possibly being lost. The back stack entry is named by caller.
     */
    public void inflateFragment(Fragment targetFragment, String caller) {
        try {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.frame, targetFragment);
            transaction.addToBackStack(caller);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportError(e, Patient_Sliding_ScreenActivity.this, null);
        }
    }


    @Override
    public void onClick(View view) {

        int id = view.getId();

        if (id == R.id.loginButton) {
            startActivity(new Intent(Patient_Sliding_ScreenActivity.this, LoginActivity.class));

        } else if (id == R.id.signUpButton) {

            startActivity(new Intent(Patient_Sliding_ScreenActivity.this, PatientRegisterActivity.class));

        } else if ((id == R.id.urlTextView)) {

            if (ConfigurationConstants.appType == ConfigurationConstants.AppType.JIYYODOCTOR || ConfigurationConstants.appType == ConfigurationConstants.AppType.JIYYOPATIENT) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.patientportal.example")));
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.partnerportal.example")));
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pt_activity_patient__sliding__screen);
        initView();
        listener();
    }

    /**
     * Every handled status dismisses the dialog first. Results are saved to prefs before
     * registration starts so that screen finds them. Unlisted statuses are ignored and leave the
     * dialog showing.
     */
    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            case -1:
                dismissProgressDialog();
                AppUtils.showSnackbar(getCurrentFocus(), event.getMessage());
                break;

            case 99910:

                referredby = event.getMessage();
                dismissProgressDialog();

                Intent intent = new Intent(getApplicationContext(), PatientRegisterActivity.class);
                DoctorPrefs.saveString(getApplicationContext(), "REFERRED_BY", referredby);

                startActivity(intent);

                break;
            case 14578:
                decryptedQrcode = event.getMessage();
                dismissProgressDialog();

                Intent intent3 = new Intent(getApplicationContext(), PatientRegisterActivity.class);
                DoctorPrefs.saveString(getApplicationContext(), "DECRYPTED_QR_CODE", decryptedQrcode);
                startActivity(intent3);

                break;
            case 457457:
                dismissProgressDialog();
                Intent intent4 = new Intent(getApplicationContext(), PatientRegisterActivity.class);
                startActivity(intent4);

                break;

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so events posted while the screen is stopped
        // are not received here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
