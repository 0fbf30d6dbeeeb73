/*
 * Takes a username and password, checks them on the device and passes them to LoginManager.login.
 * The result arrives later as an EventBus Event, so the screen registers on the bus in onStart and
 * unregisters in onStop. On success onEvent turns away Patient profiles, registers the device
 * token and calls openDashboard, which ProviderRegisterActivity also uses to route a new user by
 * role. The last username sent is kept in the providerLoginPrefs preferences and filled back in
 * when the screen opens.
 */
package com.calsafen.jiyyo.care_provider;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calsafen.jiyyo.care_provider.questionnaire.icmr.ICMRUtil;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.lab.LabDashboardActivity;
import com.calsafen.jiyyo.pharmacy.PharmacistDashboardActivity;
import com.calsafen.jiyyo.views.BasePermissionActivity;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.textfield.TextInputEditText;
import com.jiyyo.lyfe.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Sign-in for doctors, labs, pharmacists and collectors. The credentials go to
 * LoginManager.login (which falls back to the cached login when offline); the outcome arrives
 * as an EventBus Event: 44157 on success, -1 with a message on failure.
 */
public class ProviderLoginActivity extends BasePermissionActivity {

    private TextInputEditText mUserName;
    private TextInputEditText mPassword;
    private RelativeLayout loginButton;
    private RelativeLayout backButton;
    private TextView forgetButton;
    private TextView signup;
    private CircularProgressView mProgress;
    private SharedPreferences loginPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cp_activity_login);
        // A private preferences file whose only use here is remembering the username between
        // visits.
        loginPreferences = getSharedPreferences("providerLoginPrefs", MODE_PRIVATE);
        initViews();
        setListener();
    }

    private void initViews() {
        mUserName = (TextInputEditText) findViewById(R.id.et_username);
        mPassword = (TextInputEditText) findViewById(R.id.et_password);
        loginButton = (RelativeLayout) findViewById(R.id.loginButton);
        backButton = (RelativeLayout) findViewById(R.id.backButton);
        forgetButton = (TextView) findViewById(R.id.forgetButton);
        signup = (TextView) findViewById(R.id.signup);
        mProgress = (CircularProgressView) findViewById(R.id.progress_view);
        // The last username that was sent is offered again.
        mUserName.setText(loginPreferences.getString("username", ""));
    }

    private void setListener() {
        // Every button reports to this activity's onClick, which dispatches by view id.
        loginButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        forgetButton.setOnClickListener(this);
        signup.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loginButton:
                // The username is trimmed, but the password is taken exactly as typed, so spaces
                // in it count.
                String userName = mUserName.getText().toString().trim();
                String password = mPassword.getText().toString();
                AppUtils.hideKeyboardForView(this, view);
                // Checks run in order, and the first failure shows its snackbar and stops: empty
                // username, empty password, then a username that is neither a valid email nor a
                // valid phone number. Example: abc passes the first two checks and fails the
                // third.
                if (userName.isEmpty()) {
                    AppUtils.showSnackbar(view, "Please enter email or mobile number");
                    break;
                }
                if (password.isEmpty()) {
                    AppUtils.showSnackbar(view, "Please enter password");
                    break;
                }
                if (!AppUtils.isValidEmail(userName) && !AppUtils.isValidPhone(userName)) {
                    AppUtils.showSnackbar(view, "Please enter valid email or mobile number");
                    break;
                }
                // The spinner stays up until onEvent gets 44157 or -1, or until login throws
                // below.
                mProgress.setVisibility(View.VISIBLE);
                try {
                    ModelManager.getInstance().getLoginManager().login(this,
                            AppUtils.getDeviceId(this), userName, password, "");
                    // Saved as soon as the request is sent, before its outcome is known, so a
                    // username that then fails is also offered next time.
                    loginPreferences.edit().putString("username", userName).apply();
                } catch (Exception e) {
                    mProgress.setVisibility(View.GONE);
                    AppUtils.reportException(this, e);
                }
                break;
            case R.id.forgetButton:
                startActivity(new Intent(this, ProviderForgotPasswordActivity.class));
                break;
            case R.id.signup:
                startActivity(new Intent(this, ProviderRegisterActivity.class));
                break;
            case R.id.backButton:
                finish();
                break;
        }
    }

    /**
     * Opens the home of a signed-in provider the way Provider_Sliding_ScreenActivity does for a
     * returning one: pharmacists get the pharmacy dashboard, lab users the lab dashboard, everyone else the provider dashboard.
     */
    static void openDashboard(Activity activity) {
        // Clears the in-video-call flag before any dashboard opens.
        DoctorPrefs.saveBoolean(activity.getApplicationContext(), "invideocall", false);
        // Pharmacy is checked before lab, so a user who passes both checks gets the pharmacy
        // dashboard. Only these two branches finish the calling activity themselves.
        if (AppUtils.isPharmacyUser(activity)) {
            activity.startActivity(new Intent(activity, PharmacistDashboardActivity.class));
            activity.finish();
        } else if (AppUtils.isLabUser(activity)) {
            activity.startActivity(new Intent(activity, LabDashboardActivity.class));
            activity.finish();
        } else {
            Intent intent = new Intent(activity, ProviderDashboardActivity.class);
            AppUtils.startIntent(activity, intent, false, 0, true);
        }
    }

    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            case 44157:
                mProgress.setVisibility(View.GONE);
                // A patient account cannot use the provider screens.
                if (DoctorPrefs.getString(this, "ProfileType").equalsIgnoreCase("Patient")) {
                    AppUtils.showSnackbar(loginButton, "Invalid username or password");
                    break;
                }
                // The device token is registered only for accounts that passed the Patient check
                // above.
                AppUtils.registerDeviceToken(this);
                openDashboard(this);
                break;
            case 2344:
                // Status 2344 carries the ICMR users list response, which ICMRUtil handles
                // together with the progress view.
                ICMRUtil.handleICMRUsersListAPIResponse(event, this, mProgress);
                break;
            case -1:
                mProgress.setVisibility(View.GONE);
                AppUtils.showSnackbar(loginButton, event.getMessage());
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with unregister in onStop; an Event posted while the screen is stopped does not
        // reach this onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
