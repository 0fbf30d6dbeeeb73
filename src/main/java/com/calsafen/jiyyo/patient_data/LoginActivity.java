package com.calsafen.jiyyo.patient_data;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.PreferenceKeys;
import com.calsafen.jiyyo.utility.ViewUtils;
import com.calsafen.jiyyo.views.ActivityForgotPassword;
import com.calsafen.jiyyo.views.BaseGoogleApiActivity;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.textfield.TextInputLayout;
import com.sms.AppHashHelper;
import com.sms.OtpSmsReceiver;
import com.jiyyo.lyfe.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

public class LoginActivity extends BaseGoogleApiActivity {

    private static final int CREDENTIAL_PICKER_REQUEST = 1;  // Set to an unused request code
    TextView changeMobileNumber;
    GoogleApiClient mGoogleApiClient;
    TextView exploreApp;
    RelativeLayout forgetButton;
    RelativeLayout loginButton, mLiResendOtp;
    private TextView login;
    private TextInputLayout mEdPassword;
    private EditText mPassword;
    private CircularProgressView mProgress;
    private EditText mUserName;
    private SharedPreferences loginPreferences;
    private SharedPreferences.Editor loginPrefsEditor;
    RelativeLayout resendButton;
    String mobilenumber;
    String regexStrMob = "^[0-9]{10}$";
    Intent launchIntent = null;
    String comingfrom = "-1";
    private OtpSmsReceiver smsReceiver;
    int ResendOtpCounter = 0;
    private String otpWorking = "";
    private boolean otpAutoFill = false;

    private void connectToGoogle() {
        GoogleApiClient.Builder googleApiClientBuilder = new GoogleApiClient.Builder(this);
        googleApiClientBuilder.addConnectionCallbacks(this);
        googleApiClientBuilder.addOnConnectionFailedListener(this);
        googleApiClientBuilder.addApi(LocationServices.API);
        mGoogleApiClient = googleApiClientBuilder.build();
        mGoogleApiClient.connect();
    }

    private void getLoginOtp() {
        try {
            ModelManager.getInstance().getNewPatientManager().getLoginOtp(this.getApplicationContext(),
                    mUserName.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {

        loginButton = findViewById(R.id.loginButton);
        forgetButton = findViewById(R.id.forgetButton);
        resendButton = findViewById(R.id.resendButton);
        changeMobileNumber = findViewById(R.id.changeMobileNumber);
        exploreApp = findViewById(R.id.exploreApp);
        mUserName = findViewById(R.id.et_username);
        mPassword = findViewById(R.id.et_password);
        mLiResendOtp = findViewById(R.id.ResendOtp);
        mEdPassword = findViewById(R.id.etPasswordLayout);
        mProgress = findViewById(R.id.progress_view);

        launchIntent = this.getIntent();

        if (launchIntent != null) {
            // This replaces the "-1" default and becomes null when the extra is absent. Only "1"
            // (arrived from sign-up) fills in the mobile number; every other case restores the
            // saved value.
            comingfrom = launchIntent.getStringExtra("successsignup");

            if (comingfrom != null) {
                if (comingfrom.equals("1")) {
                    mobilenumber = launchIntent.getStringExtra("mobilenumber");
                    mEdPassword.setHint("Enter OTP");
                    mUserName.setText(mobilenumber);
                } else {
                    // loginPreferences must already be assigned, which is why onCreate sets it
                    // before calling initViews.
                    mPassword.setText(loginPreferences.getString("password", ""));
                    mEdPassword.setHint("Enter OTP");
                }
            } else {
                mPassword.setText(loginPreferences.getString("password", ""));
                mEdPassword.setHint("Enter OTP");
            }
        } else {
            mPassword.setText(loginPreferences.getString("password", ""));
            mEdPassword.setHint("Enter OTP");
        }

        // The watcher is attached after the saved value is restored above, so restoring it does
        // not auto-submit.
        mPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submits only when onEvent fills in an OTP longer than 3 characters. Typed text
                // is submitted with the login button.
                if (otpAutoFill && s.length() > 3) {
                    loginButton.performClick();
                }
            }
        });

        try {
            // The phone hint picker and the change-number link are used only in "IN_APP" OTP mode.
            // Any exception here leaves them off, and login stays usable.
            otpWorking = DoctorPrefs.getString(getApplicationContext(), PreferenceKeys.otpMode);
            if (otpWorking.equalsIgnoreCase("IN_APP")) {
                requestHint();
                changeMobileNumber.setVisibility(View.VISIBLE);
                changeMobileNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            requestHint();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Shows the phone number hint picker
    private void requestHint() throws IntentSender.SendIntentException {
        HintRequest hintRequest = new HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .build();

        PendingIntent intent = Credentials.getClient(this).getHintPickerIntent(hintRequest);
        startIntentSenderForResult(intent.getIntentSender(),
                CREDENTIAL_PICKER_REQUEST, null, 0, 0, 0);
    }

    private void setListener() {
        findViewById(R.id.signup).setOnClickListener(this);
        findViewById(R.id.loginButton).setOnClickListener(this);
        findViewById(R.id.forgetButton).setOnClickListener(this);
        findViewById(R.id.ResendOtp).setOnClickListener(this);
        exploreApp.setOnClickListener(this);
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private void startSMSListener() {
    }

    protected boolean checkPermission() {
        int locationAcess = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int locationAcess2 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int Call = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);

        // All three permissions must be granted; otherwise
        // a request is issued and false is returned.
        if (locationAcess == PackageManager.PERMISSION_GRANTED && locationAcess2 == PackageManager.PERMISSION_GRANTED && Call == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        requestPermission();
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CREDENTIAL_PICKER_REQUEST && resultCode == RESULT_OK) {
            // Obtain the phone number from the result
            Credential credential = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
            // Removes "+91" so the field holds the bare number that the 10-character check in
            // onClick expects, e.g. "+919876543210" becomes "9876543210".
            mUserName.setText(credential.getId().replaceAll("\\+91", ""));
        }
    }

    @Override
    public void onClick(View v) {
        String otp;
        String mPwd;

        switch (v.getId()) {
            case R.id.ResendOtp:
                String mobileNumber = mUserName.getText().toString().trim();

                if (mobileNumber.isEmpty()) {
                    AppUtils.showSnackbar(v, "Please enter your mobile number registered with your account");
                    break;
                }
                mProgress.setVisibility(View.VISIBLE);
                try {
                    // "IN_APP" mode asks the patient manager for a fresh login OTP. Other modes
                    // use the login manager's resend.
                    if (otpWorking.equalsIgnoreCase("IN_APP")) {
                        getLoginOtp();
                    } else {
                        ModelManager.getInstance().getLoginManager().resendOTP(this, mobileNumber);
                    }
                } catch (Exception e) {
                    AppUtils.reportException(LoginActivity.this, e);
                    e.printStackTrace();
                }
                break;

            case R.id.exploreApp: {
                AppUtils.openPermissionsOrHome(this);
                break;
            }

            case R.id.forgetButton: {
                startActivity(new Intent(this, ActivityForgotPassword.class));
                break;
            }

            case R.id.loginButton: {
                String userName = mUserName.getText().toString().trim();

                // Decides what the second field holds. After sign-up (comingfrom "1") it is always
                // an OTP. Otherwise a valid email means it is a password and anything else means
                // it is an OTP. The unused value is sent as "".
                if (comingfrom != null) {
                    if (comingfrom.equals("1")) {
                        otp = mPassword.getText().toString();
                        mPwd = "";
                    } else {
                        if (AppUtils.isValidEmail(userName)) {
                            mPwd = mPassword.getText().toString();
                            otp = "";
                        } else {
                            otp = mPassword.getText().toString();
                            mPwd = "";
                        }
                    }
                } else {
                    if (AppUtils.isValidEmail(userName)) {
                        mPwd = mPassword.getText().toString();
                        otp = "";
                    } else {
                        otp = mPassword.getText().toString();
                        mPwd = "";
                    }
                }
                if (userName.isEmpty()) {
                    AppUtils.showSnackbar(v, "Please enter mobile number");
                    break;
                }

                if (otp.isEmpty() && mPwd.isEmpty()) {
                    AppUtils.showSnackbar(v, "Please enter OTP");
                    break;
                }

                // Emails skip this check. Any other username must be exactly 10 characters; digits
                // are not checked here.
                if (!AppUtils.isValidEmail(userName) && userName.length() != 10) {
                    AppUtils.showSnackbar(v, "Please enter valid mobile number");
                    break;
                }
                mProgress.setVisibility(View.VISIBLE);
                try {
                    ModelManager.getInstance().getLoginManager().login(this,
                            AppUtils.getDeviceId(LoginActivity.this),
                            userName, mPwd, otp);
                    // Saved as soon as the request is sent, before any result arrives. The OTP
                    // goes under the "password" key, which initViews restores on the next visit
                    // unless coming from sign-up.
                    loginPrefsEditor.putString("username", userName);
                    loginPrefsEditor.putString("password", otp);
                    loginPrefsEditor.commit();
                } catch (Exception e) {
                    AppUtils.reportException(LoginActivity.this, e);
                    e.printStackTrace();
                }
                break;
            }

            case R.id.signup: {
                startActivity(new Intent(this, PatientRegisterActivity.class));
                break;
            }

        }
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        try {
            // checkPermission runs only when none of the three is granted. If any one is granted,
            // the location call is made.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                checkPermission();
            } else {
                LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            }
        } catch (Exception e) {
            AppUtils.reportException(LoginActivity.this, e);
            e.printStackTrace();
        }
    }

    @Override
    public void onConnectionSuspended(int value) {
        mGoogleApiClient.connect();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pt_activity_login);

        AppHashHelper appHashHelper = new AppHashHelper(this);
        ArrayList<String> appSignatures = appHashHelper.getAppSignatures();
        // Needs at least one signature; an empty list makes get(0) throw and onCreate fails.
        String mobileAppHashKey = appSignatures.get(0);
        Log.d("Key Hash", "Apps Hash Key: " + mobileAppHashKey);

        ViewGroup parent = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);

        loginPreferences = getSharedPreferences("loginPrefs", MODE_PRIVATE);
        loginPrefsEditor = loginPreferences.edit();

        ViewUtils.setupViewGroup(this, parent, "");
        initViews();
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (smsReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(smsReceiver);
        }
    }

    @Subscribe
    public void onEvent(Event event) {
        // Every event hides the progress spinner, including ones that need no response.
        mProgress.setVisibility(View.GONE);

        switch (event.getStatus()) {
            case 44157:

            {
                DoctorPrefs.saveString(LoginActivity.this, "", mPassword.getText().toString());
                String profile = DoctorPrefs.getString(LoginActivity.this, "ProfileType");

                // Only a "Patient" profile continues to device-token registration and home. Any
                // other profile stays here with an error.
                if (profile.equalsIgnoreCase("Patient")) {
                    AppUtils.registerDeviceToken(LoginActivity.this);
                    AppUtils.openPermissionsOrHome(this);
                } else {
                    AppUtils.showSnackbar(getCurrentFocus(), "Invalid mobile number or otp");
                }

                break;
            }

            case -1: {
                AppUtils.showSnackbar(getCurrentFocus(), event.getMessage());
                break;
            }

            case 5968: {
                // Switches later login attempts to OTP mode, even for an email username.
                comingfrom = "1";
                AppUtils.showSnackbar(getCurrentFocus(), event.getMessage());
            }
            break;

            case 78977: {
                try {
                    String res = event.getMessage();
                    res = AppUtils.stripJsonDecorations(res);
                    // Setting the field fires the watcher, so an OTP longer than 3 characters logs
                    // in without a tap.
                    otpAutoFill = true;
                    mPassword.setText(res);
                    otpAutoFill = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    public void onOTPReceived(String otp) {
        showToast("OTP Received: " + otp);
        // Unregistering stops any further OTP broadcasts from reaching this screen.
        if (smsReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(smsReceiver);
        }
    }

    public void onOTPReceivedError(String error) {
        showToast(error);
    }

    public void onOTPTimeOut() {
        showToast("OTP Time out");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is read. An empty or denied result is not requested again.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            connectToGoogle();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    protected void requestPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // Request code 1 matches CREDENTIAL_PICKER_REQUEST, but permission results arrive in
            // onRequestPermissionsResult, not onActivityResult, so the two do not collide.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 110);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE) && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            // With no rationale to show, both groups are requested together.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE}, 110);
        }
    }

    public void showmessage(Context context, final String message) {
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

            alertDialogBuilder.setTitle("Location Access");

            alertDialogBuilder
                    .setMessage(message)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // "Yes" leaves this screen via back navigation before the dialog is
                            // dismissed.
                            onBackPressed();
                            dialog.dismiss();
                        }
                    });

            alertDialogBuilder.show();

        } catch (Exception e) {
            AppUtils.reportException(LoginActivity.this, e);
            e.printStackTrace();
        }

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }
}
