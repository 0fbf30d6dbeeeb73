/*
 * Runs a patient sign-up screen that checks a mobile number with a one-time code before it calls
 * the registration service. Stored preferences prefill the form: a referral, a QR-derived id, or a
 * referrer's name and number. Typing ten or more characters into the mobile field requests a code.
 * Results come back asynchronously as EventBus events handled in onEvent, which keeps the sent
 * code in tempOTP so the sign-up button can compare it with what the user typed. A terms checkbox
 * made of two button pairs decides whether taps reach the real sign-up button or a placeholder.
 */
package com.calsafen.jiyyo.patient_data;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.calsafen.jiyyo.ConfigurationConstants;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.PreferenceKeys;
import com.calsafen.jiyyo.model.utils.ToastUtils;
import com.calsafen.jiyyo.utility.ViewUtils;
import com.calsafen.jiyyo.views.BaseGoogleApiActivity;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.snackbar.Snackbar;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PatientRegisterActivity extends BaseGoogleApiActivity {
    /**
     * Request code for the phone-number hint picker; onActivityResult only acts on results
     * carrying this code.
     */
    private static final int CREDENTIAL_PICKER_REQUEST = 1;
    GoogleApiClient mGoogleApiClient;
    private CircularProgressView mProgress;
    private AutoCompleteTextView mCity;
    RelativeLayout backButton, ResendOtp;
    private EditText mName, mOther, mUserName, mPassword, mMobileNo, mConfirmPassword, mEdState, et_otp;
    private Spinner mRegisterProfile, mPurpose;

    public String referredby;
    public String referalcode;
    private TextView changeMobileNumber;

    /**
     * Code text taken from the OTP event. Until that event arrives it stays empty, and the sign-up
     * branch then always answers "Please enter a valid OTP".
     */
    private String tempOTP = "";
    /**
     * OTP mode read from preferences in initViews. A value of "IN_APP", in any letter case, turns
     * on the number picker and the automatic submit in onEvent.
     */
    private String otpWorking = "";

    /**
     * The value in reason is sent to register unchanged; nothing in this class overwrites it.
     */
    String name, mobile = "", city, state, username, password, confirmPass, reason = "Profile on Carelane";
    public String decryptedQrcode;
    static String base64;
    String tokenbase64;
    /**
     * Fixed profile type passed to register for every sign-up from this screen.
     */
    String profileType = "Patient";
    String patientname, patientnumber, pid;
    public String chapterId;

    public EditText mRegistrationPid;

    TextView termConditionTextView, loginTextView;

    RelativeLayout signUpButton, invisibleSignUpButton, untickEditButton, tickEditButton;
    private ProgressDialog progressDialog;

    TextView exploreApp;
    private LinearLayout et_otp_layout;

    List<String> registerProfile;
    List<String> reasonData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.pt_activity_register);
        ButterKnife.bind(this);
        // Applies ViewUtils.setupViews to the first child of the content frame, which is the root
        // of the layout set just above.
        ViewUtils.setupViews(this, (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), "");
        initViews();
        setListener();

        // Any exception while reading these preferences is reported through AppUtils.reportError,
        // and the screen carries on without prefilled values.
        try {
            chapterId = DoctorPrefs.getString(getApplicationContext(),"CHAPTERS_ID_LOCAL");
            referredby = DoctorPrefs.getString(getApplicationContext(),"REFERRED_BY");
            decryptedQrcode = DoctorPrefs.getString(getApplicationContext(),"DECRYPTED_QR_CODE");
            patientname = DoctorPrefs.getString(getApplicationContext(),"PATIENT_NAME_REFERRER");
            patientnumber = DoctorPrefs.getString(getApplicationContext(),"PATIENT_NUMBER_REFERRER");
            tokenbase64 = DoctorPrefs.getString(getApplicationContext(),"TOKEN64BASE");

            // The pid field is hidden whatever branch runs below; only its text matters, read
            // later by setupApiParameters.
            mRegistrationPid.setVisibility(View.GONE);

            // The branches are checked in order, so a referral wins over a QR code, which wins
            // over the referrer prefill. For example, with both REFERRED_BY and DECRYPTED_QR_CODE
            // set, the QR text is not copied into the pid field.
            if (!StringUtils.isEmpty(referredby)) {
                Log.i("Referred by:", "Got the value");
            } else if (!StringUtils.isEmpty(decryptedQrcode)) {
                mRegistrationPid.setEnabled(false);
                mRegistrationPid.setText(decryptedQrcode);
                mRegistrationPid.setVisibility(View.GONE);
            } else if (!StringUtils.isEmpty(patientname) && !StringUtils.isEmpty(patientnumber) && !StringUtils.isEmpty(tokenbase64)) {
                mName.setText(patientname);
                mMobileNo.setText(patientnumber);
            }
        } catch (Exception e) {
            AppUtils.reportError(e, this, null);
        }

        mUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // A username that passes the phone check hides the separate mobile field. The text
                // is copied into mobile only past 9 characters, so "0123456789" (10 characters) is
                // copied and "012345678" is not.
                if (AppUtils.isValidPhone(mUserName.getText().toString().trim())) {
                    if (mUserName.length() > 9) {
                        mobile = mUserName.getText().toString();
                    }
                    mMobileNo.setVisibility(View.GONE);
                } else {
                    Log.e("TAG-MOBILE", "Its a email");
                    mMobileNo.setVisibility(View.VISIBLE);
                }

            }
        });

        mMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Every edit that leaves 10 or more characters sends another request, so typing an
                // 11th digit or setText from the number picker each trigger one.
                if (s.length() > 9) {
                    getRegistrationOTP();
                }

            }
        });

        getCitiesFromLocal();
        initializeProgressDialog();

    }

    /**
     * Builds and connects a client with the location API. It is called only after a permission
     * grant in onRequestPermissionsResult, and the connection callbacks below do nothing.
     */
    private void connectToGoogle() {

        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        builder.addApi(LocationServices.API);

        mGoogleApiClient = builder.build();

        mGoogleApiClient.connect();

    }

    /**
     * Shows the blocking dialog, then asks the patient manager for a code for the mobile and
     * username texts. The dialog is hidden again only when onEvent receives status -1 or 78985.
     */
    private void getRegistrationOTP() {
        try {

            showOrHideProgressDialog(true);
            ModelManager.getInstance().getNewPatientManager().getRegistrationOTP(getApplicationContext(),
                    mMobileNo.getText().toString(), mUserName.getText().toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before setListener and the preference prefills in onCreate, because both use the
     * fields looked up here.
     */
    private void initViews() {
        mUserName = findViewById(R.id.et_username);
        mPassword = findViewById(R.id.et_password);
        changeMobileNumber = findViewById(R.id.changeMobileNumber);
        mConfirmPassword = findViewById(R.id.et_confirm_password);
        mName = findViewById(R.id.et_name);
        exploreApp = findViewById(R.id.exploreApp);
        et_otp = findViewById(R.id.et_otp);
        mMobileNo = findViewById(R.id.et_mobileno);
        et_otp_layout = findViewById(R.id.et_otp_layout);
        mMobileNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mCity = findViewById(R.id.et_city);
        mRegisterProfile = findViewById(R.id.spinner_register_profile);
        mPurpose = findViewById(R.id.spinner_purpose);
        mProgress = findViewById(R.id.progress_view);
        termConditionTextView = findViewById(R.id.termConditionTextView);
        loginTextView = findViewById(R.id.loginTextView);
        tickEditButton = findViewById(R.id.tickEditButton);
        ResendOtp = findViewById(R.id.ResendOtp);
        untickEditButton = findViewById(R.id.untickEditButton);
        signUpButton = findViewById(R.id.signUpButton);
        invisibleSignUpButton = findViewById(R.id.invisibleSignUpButton);
        backButton = findViewById(R.id.backButton);
        mRegistrationPid = findViewById(R.id.registrationPid);
        try {
            otpWorking = DoctorPrefs.getString(getApplicationContext(), PreferenceKeys.OTP_MODE);
            // In IN_APP mode the picker opens at once, the username field is disabled, and the
            // change-number link reopens the picker.
            if (otpWorking.equalsIgnoreCase("IN_APP")) {

                requestHint();
                mUserName.setEnabled(false);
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


    /**
     * The dialog is created once here and reused by each showOrHideProgressDialog call.
     */
    private void initializeProgressDialog() {
        progressDialog = new ProgressDialog(this);
    }

    // Opens the phone number picker; the result arrives in onActivityResult
    private void requestHint() throws IntentSender.SendIntentException {
        HintRequest.Builder builder = new HintRequest.Builder();
        // Asks the hint picker to offer phone numbers as the identifier.
        builder.setPhoneNumberIdentifierSupported(true);

        HintRequest hintRequest = builder.build();

        PendingIntent intent = Credentials.getClient(this)
                .getHintPickerIntent(hintRequest);

        // Starts the picker with no fill-in intent and zero flags; the chosen number arrives in
        // onActivityResult.
        startIntentSenderForResult(intent.getIntentSender(),
                CREDENTIAL_PICKER_REQUEST, null, 0, 0, 0);

    }

    /**
     * The starting state is terms unticked, with the real sign-up button INVISIBLE and the
     * placeholder VISIBLE. First taps therefore land on the placeholder, which asks for agreement.
     */
    private void setListener() {
        tickEditButton.setVisibility(View.GONE);
        untickEditButton.setVisibility(View.VISIBLE);

        termConditionTextView.setOnClickListener(this);
        loginTextView.setOnClickListener(this);
        tickEditButton.setOnClickListener(this);
        untickEditButton.setOnClickListener(this);
        signUpButton.setOnClickListener(this);
        ResendOtp.setOnClickListener(this);

        signUpButton.setVisibility(View.INVISIBLE);
        invisibleSignUpButton.setVisibility(View.VISIBLE);

        invisibleSignUpButton.setOnClickListener(this);
        exploreApp.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * Copies the form into the fields that validateForm and register read. Username and mobile
     * both come from the mobile field, password and confirmation are fixed to "NA", and state is
     * "Not Specified". City comes from preferences, and an empty value becomes "Not Specified".
     */
    private void setupApiParameters() {

        username = mMobileNo.getText().toString().trim();
        name = mName.getText().toString().trim();
        mobile = mMobileNo.getText().toString().trim();

        city = DoctorPrefs.getString(getApplicationContext(), "city");

        if (city.isEmpty()) {
            city = "Not Specified";
        } else {
            city = DoctorPrefs.getString(getApplicationContext(), "city");
        }
        state = "Not Specified";
        password = "NA";
        confirmPass = "NA";
        pid = mRegistrationPid.getText().toString();
    }

    /**
     * hide() rather than dismiss() keeps the dialog for reuse; the message is always the
     * sending-OTP text.
     */
    private void showOrHideProgressDialog(boolean isShow) {
        if (isShow) {
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Sending OTP Please wait");
            progressDialog.show();
        } else {
            progressDialog.hide();
        }
    }

    /**
     * Needs setupApiParameters first, since it reads name and mobile. The checks run in order and
     * stop at the first failure with a snackbar. For example, name "A" with mobile "12345" gets
     * the valid-number message. Only lengths under 10 are rejected; longer numbers pass.
     */
    private boolean validateForm(View view) {
        if (name.isEmpty()) {
            AppUtils.showSnackbar(view, "Please enter name");
            return false;
        } else if (mobile.isEmpty()) {
            AppUtils.showSnackbar(view, "Please enter mobile number");
            return false;
        } else if (mobile.length() < 10) {
            AppUtils.showSnackbar(view, "Please enter valid mobile number");
            return false;
        }
        return true;
    }

    /**
     * Feeds the parsed names into the city autocomplete as dropdown rows and installs its item
     * click handler.
     */
    void adapterSetting(ArrayList<String> parseStateNames) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_dropdown_item_1line, parseStateNames);

        mCity.setAdapter(adapter);
        hideKeyBoard();
    }

    /**
     * Both fine and coarse location must be granted. Otherwise it requests them and returns false,
     * and the answer comes back in onRequestPermissionsResult.
     */
    protected boolean checkPermission() {
        int permissionState = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        int permissionState1 = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        if (permissionState == PackageManager.PERMISSION_GRANTED &&
                permissionState1 == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            requestPermission();
            return false;
        }
    }

    /**
     * Reads the city JSON through AppUtils, parses it into names, and hands them to
     * adapterSetting.
     */
    void getCitiesFromLocal() {
        String cityInfo = AppUtils.readCitiesJson(this);
        ArrayList<String> cityNames = AppUtils.parseStateNames(cityInfo);

        adapterSetting(cityNames);
    }

    /**
     * Only installs the click handler. A picked suggestion toggles the soft keyboard, so it hides
     * the keyboard if shown and shows it if hidden.
     */
    public void hideKeyBoard() {
        mCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //called when an item is picked from the autocomplete list
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
        });

    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks and results for other request codes are ignored.
        if (requestCode == CREDENTIAL_PICKER_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);

                // Uses the credential id as the phone number and removes every "+91", so
                // "+910123456789" becomes "0123456789". The setText fires the mobile watcher,
                // which requests a code.
                mMobileNo.setText(credential.getId().replaceAll("\\+91", ""));

            }
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.termConditionTextView:
                // The two listed app types open one terms page; every other type opens the other
                // page.
                if (ConfigurationConstants.appType == ConfigurationConstants.AppType.JIYYODOCTOR ||
                        ConfigurationConstants.appType == ConfigurationConstants.AppType.JIYYOPATIENT) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/termsandcondition")));

                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://partner.example/servies.html")));
                }
                break;

            case R.id.signUpButton:
                // With no connection it shows a snackbar and returns before reading or checking
                // the form.
                if (!ToastUtils.isConnected(this)) {
                    Snackbar.make(view, R.string.internet_error, Snackbar.LENGTH_SHORT).show();
                    return;
                }
                setupApiParameters();
                if (!validateForm(view))
                    return;
                // The typed code is compared with tempOTP ignoring case; an empty tempOTP always
                // fails.
                if (!tempOTP.isEmpty() && tempOTP.equalsIgnoreCase(et_otp.getText().toString())) {
                    if (AppUtils.isValidPhone(username)) {
                        mobile = username;
                    }
                    mProgress.setVisibility(View.VISIBLE);

                    try {
                        // The result comes back as an EventBus event. The progress view shown
                        // above is hidden on status -1 or 44157.
                        ModelManager.getInstance().getLoginManager().register(this, AppUtils.getDeviceId(this),
                                username, password, city, state, "", "", name, mobile, reason, profileType, referredby,
                                "", tokenbase64, pid, "PatientApp", "", chapterId);
                    } catch (Exception e) {
                        AppUtils.reportError(e, this, null);
                    }
                } else {
                    Toast.makeText(this, "Please enter a valid OTP", Toast.LENGTH_SHORT).show();
                }
                break;

            // The placeholder runs the same connection and form checks as sign-up but ends with
            // the terms reminder and never registers.
            case R.id.invisibleSignUpButton:
                if (!ToastUtils.isConnected(this)) {
                    Snackbar.make(view, R.string.internet_error, Snackbar.LENGTH_SHORT).show();
                    return;
                }
                setupApiParameters();
                if (!validateForm(view))
                    return;
                if (AppUtils.isValidPhone(username)) {
                    mobile = username;
                }
                AppUtils.showSnackbar(view, "Please agree with terms and conditions");
                break;

            case R.id.tickEditButton:
                // Unticking brings back the placeholder, so sign-up can no longer be reached by
                // tapping.
                untickEditButton.setVisibility(View.VISIBLE);
                tickEditButton.setVisibility(View.GONE);
                signUpButton.setVisibility(View.INVISIBLE);
                invisibleSignUpButton.setVisibility(View.VISIBLE);
                break;
            case R.id.untickEditButton:
                // Ticking shows the real sign-up button and hides the placeholder.
                untickEditButton.setVisibility(View.GONE);
                tickEditButton.setVisibility(View.VISIBLE);
                signUpButton.setVisibility(View.VISIBLE);
                invisibleSignUpButton.setVisibility(View.INVISIBLE);
                break;
            case R.id.loginTextView:
                startActivity(new Intent(getApplication(), LoginActivity.class));
                break;
//                  Sending the OTP to verify number
            case R.id.ResendOtp:
                // Requires exactly 10 characters, while the text watcher accepts any length above
                // 9.
                if (mMobileNo.getText().length() != 10) {
                    Toast.makeText(this, "Please enter a valid mobile number",
                            Toast.LENGTH_SHORT).show();
                } else {
                    getRegistrationOTP();
                }
                break;
            case R.id.exploreApp:
                AppUtils.openPermissionsOrHome(PatientRegisterActivity.this);
                break;

            case R.id.backButton:
                finish();
                break;
        }
    }

    /**
     * Receives status events from the managers while the screen is between onStart and onStop.
     * Status -1 clears both progress indicators and shows the message with its JSON decorations
     * stripped.
     */
    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {

            case -1:
                mProgress.setVisibility(View.GONE);
                showOrHideProgressDialog(false);
                AppUtils.showMessageDialog(this, AppUtils.stripJsonDecorations(event.getMessage()));
                break;
            case 1001:
                Toast.makeText(this, "Registered Successfully", Toast.LENGTH_SHORT).show();
                break;
            // Hides the progress view, saves the password field text to preferences, registers the
            // device token, and moves on to the permissions or home screen.
            case 44157:
                mProgress.setVisibility(View.GONE);
                DoctorPrefs.saveString(this, "", mPassword.getText().toString());
                AppUtils.registerDeviceToken(this);
                AppUtils.openPermissionsOrHome(PatientRegisterActivity.this);
                break;
            // Hides the dialog, shows and focuses the OTP field with the keyboard, and keeps the
            // stripped message as tempOTP. In IN_APP mode it fills the field and calls
            // performClick, which runs the sign-up branch right away; otherwise it only confirms
            // by snackbar.
            case 78985:
                showOrHideProgressDialog(false);
                et_otp_layout.setVisibility(View.VISIBLE);
                et_otp.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(et_otp, InputMethodManager.SHOW_IMPLICIT);
                tempOTP = AppUtils.stripJsonDecorations(event.getMessage());
                try {
                    if (otpWorking.equalsIgnoreCase("IN_APP")) {
                        et_otp.setText(tempOTP);
                        signUpButton.performClick();
                    } else {
                        AppUtils.showSnackbar(getCurrentFocus(),
                                "OTP has been successfully sent to your mobile number");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[]
            grantResults) {
        // Only the first result is checked. A grant connects the Google client; a denial or empty
        // result calls checkPermission, which asks again.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            connectToGoogle();
        } else {
            checkPermission();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The subscription is paired with the unregister in onStop, so events that arrive while
        // the screen is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both branches make the same request for fine and coarse location with request code 110.
     */
    protected void requestPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.ACCESS_FINE_LOCATION) && ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.ACCESS_COARSE_LOCATION)) {

            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    110);

        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    110);
        }
    }

}
