/*
 * Collects the sign-up form, checks it on the device and sends it through LoginManager.register,
 * whose replies arrive as EventBus events handled in onEvent while the screen is started. The
 * profile spinner drives the form: picking Collector shows the collector type field, and the
 * chosen profile, the project code and the collector type all go into the request. A username that
 * is a phone number fills an empty mobile field, an empty city becomes Not Specified, and a saved
 * referral code is forwarded unless it is a campaign tag. Success ends in
 * ProviderLoginActivity.openDashboard, the same route a sign-in takes.
 */
package com.calsafen.jiyyo.care_provider;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.ToastUtils;
import com.calsafen.jiyyo.views.BasePermissionActivity;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Sign-up for doctors, hospitals (clinic or nursing home), researchers (student) and collectors.
 * LoginManager.register sends jws/providers/signup and, on success, signs the new user in; the
 * outcome arrives as Events 1001 (registered), 44157 (signed in) or -1 (message).
 */
public class ProviderRegisterActivity extends BasePermissionActivity {

    /**
     * Sent as the reason argument of every registration request from this screen.
     */
    private static final String REASON = "Profile on Carelane";

    private EditText mName;
    private EditText mUserName;
    private EditText mMobileNo;
    private EditText mPassword;
    private EditText mConfirmPassword;
    private AutoCompleteTextView mCity;
    private Spinner mRegisterProfile;
    private EditText mProjectCode;
    private EditText mCollectorType;
    private RelativeLayout signUpButton;
    private RelativeLayout backButton;
    private TextView loginTextView;
    private CircularProgressView mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cp_activity_register);
        initViews();
        setListener();
        getCitiesFromLocal();
    }

    private void initViews() {
        mName = (EditText) findViewById(R.id.et_name);
        mUserName = (EditText) findViewById(R.id.et_username);
        mMobileNo = (EditText) findViewById(R.id.et_mobileno);
        mPassword = (EditText) findViewById(R.id.et_password);
        mConfirmPassword = (EditText) findViewById(R.id.et_confirm_password);
        mCity = (AutoCompleteTextView) findViewById(R.id.et_city);
        mRegisterProfile = (Spinner) findViewById(R.id.spinner_register_profile);
        mProjectCode = (EditText) findViewById(R.id.et_project_code);
        mCollectorType = (EditText) findViewById(R.id.et_collector_type);
        signUpButton = (RelativeLayout) findViewById(R.id.signUpButton);
        backButton = (RelativeLayout) findViewById(R.id.backButton);
        loginTextView = (TextView) findViewById(R.id.loginTextView);
        mProgress = (CircularProgressView) findViewById(R.id.progress_view);

        // The entries come from the provider_profile_types array; the text of the selected entry
        // is the profile type sent with the request.
        ArrayAdapter<CharSequence> profiles = ArrayAdapter.createFromResource(this,
                R.array.provider_profile_types, android.R.layout.simple_spinner_item);
        profiles.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mRegisterProfile.setAdapter(profiles);
        // The collector type is asked only of collectors.
        mRegisterProfile.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Compared ignoring case, so an entry reading collector or COLLECTOR also shows
                // the field.
                boolean collector = "Collector".equalsIgnoreCase(selectedProfileType());
                mCollectorType.setVisibility(collector ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Hidden from the start; the listener shows it only while Collector is selected. Its text
        // is still sent, possibly empty, for every other profile.
        mCollectorType.setVisibility(View.GONE);
    }

    private void setListener() {
        signUpButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        loginTextView.setOnClickListener(this);
    }

    private void getCitiesFromLocal() {
        // The suggestions come from a JSON file on the device, so they work offline; the box still
        // accepts any typed text, and onClick sends whatever it holds as the city.
        String cityInfo = AppUtils.readCitiesJson(this);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_dropdown_item_1line, AppUtils.parseStateNames(cityInfo));
        mCity.setAdapter(adapter);
    }

    private String selectedProfileType() {
        Object item = mRegisterProfile.getSelectedItem();
        // With no selection this gives an empty string, which validateForm rejects with Please
        // select profile type.
        return item == null ? "" : item.toString();
    }

    /** The install referrer saved by Provider_Sliding_ScreenActivity, unless it is a campaign tag. */
    private String referrer() {
        String referralValue = DoctorPrefs.getString(getApplicationContext(), "referralcode");
        // Example: a missing value, or one beginning utm_source, is sent as an empty referral
        // code; any other value is sent as stored.
        if (referralValue == null || referralValue.startsWith("utm_source")) {
            return "";
        }
        return referralValue;
    }

    private boolean validateForm(View view, String name, String userName, String mobile,
                                 String password, String confirmPassword, String profileType) {
        // The first failing check shows its message and returns false. The mobile number must be
        // exactly 10 characters. With username 9876543210 and an empty mobile field, onClick
        // copies the username and this check passes. An email username with an empty mobile field
        // fails here.
        if (name.isEmpty()) {
            AppUtils.showSnackbar(view, "Please enter name");
            return false;
        } else if (userName.isEmpty()) {
            AppUtils.showSnackbar(view, "Please enter email or mobile number");
            return false;
        } else if (!AppUtils.isValidEmail(userName) && !AppUtils.isValidPhone(userName)) {
            AppUtils.showSnackbar(view, "Please enter valid email or mobile number");
            return false;
        } else if (mobile.length() != 10) {
            AppUtils.showSnackbar(view, "Please enter valid mobile number");
            return false;
        } else if (password.isEmpty()) {
            AppUtils.showSnackbar(view, "Please enter password");
            return false;
        } else if (!password.equals(confirmPassword)) {
            AppUtils.showSnackbar(view, "Passwords do not match");
            return false;
        } else if (profileType.isEmpty()) {
            AppUtils.showSnackbar(view, "Please select profile type");
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.signUpButton:
                // Connectivity is checked before any validation, so an offline user sees only the
                // internet error.
                if (!ToastUtils.isConnected(this)) {
                    AppUtils.showSnackbar(view, getString(R.string.internet_error));
                    return;
                }
                String name = mName.getText().toString().trim();
                String userName = mUserName.getText().toString().trim();
                String mobile = mMobileNo.getText().toString().trim();
                // The copy happens before validation, so the copied number is what both the length
                // check and the request receive.
                if (mobile.isEmpty() && AppUtils.isValidPhone(userName)) {
                    mobile = userName;
                }
                String password = mPassword.getText().toString();
                String confirmPassword = mConfirmPassword.getText().toString();
                String profileType = selectedProfileType();
                if (!validateForm(view, name, userName, mobile, password, confirmPassword, profileType)) {
                    return;
                }
                // The city is optional; an empty box is sent as Not Specified.
                String city = mCity.getText().toString().trim();
                if (city.isEmpty()) {
                    city = "Not Specified";
                }
                mProgress.setVisibility(View.VISIBLE);
                try {
                    // Arguments are positional: device id, username, password and city come first;
                    // then come name, mobile, the reason and the profile type, followed by the
                    // referral code, the project code, the DoctorApp tag and the collector type.
                    // The empty and Not Specified literals take the places of the remaining
                    // parameters.
                    ModelManager.getInstance().getLoginManager().register(this, AppUtils.getDeviceId(this),
                            userName, password, city, "Not Specified", "", "", name, mobile, REASON,
                            profileType, referrer(), mProjectCode.getText().toString().trim(), "", "",
                            "DoctorApp", mCollectorType.getText().toString().trim(), "");
                } catch (Exception e) {
                    // If register throws, the spinner is hidden here and the error reported, with
                    // no progress view passed to reportError.
                    mProgress.setVisibility(View.GONE);
                    AppUtils.reportError(e, this, null);
                }
                break;
            case R.id.loginTextView:
                startActivity(new Intent(this, ProviderLoginActivity.class));
                // Finished so that going back from the login screen does not return to this form.
                finish();
                break;
            case R.id.backButton:
                finish();
                break;
        }
    }

    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            case -1:
                mProgress.setVisibility(View.GONE);
                // Failure messages are stripped of JSON decoration and shown in a dialog rather
                // than a snackbar.
                AppUtils.showMessageDialog(this, AppUtils.stripJsonDecorations(event.getMessage()));
                break;
            case 1001:
                // Only a toast: the spinner stays up while the sign-in that follows registration
                // answers with 44157 or -1.
                Toast.makeText(this, "Registered Successfully", Toast.LENGTH_SHORT).show();
                break;
            case 44157:
                mProgress.setVisibility(View.GONE);
                AppUtils.registerDeviceToken(this);
                // Routes the new user by role exactly as a sign-in from ProviderLoginActivity
                // does.
                ProviderLoginActivity.openDashboard(this);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop; a reply posted while the screen is stopped
        // is not delivered to this onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
