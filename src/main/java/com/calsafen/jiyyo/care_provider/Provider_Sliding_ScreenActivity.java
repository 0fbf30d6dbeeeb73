/*
 * Serves as the entry screen with login, sign-up and website buttons, and sends an already
 * signed-in non-patient user straight to a lab, pharmacy or provider dashboard. onCreate runs its
 * steps in a fixed order. It reads a token from the launching intent's URI, binds the views and
 * may redirect (passing that token on), attaches click handlers, opens an Install Referrer
 * connection, and then applies the stored language. The referrer callback saves the referral
 * string to preferences once, guarded by a first-run flag. An EventBus event with status 98745
 * later reads that string back to decide whether to open registration. EventBus registration
 * follows onStart and onStop, so events reach this screen only while it is visible.
 */
package com.calsafen.jiyyo.care_provider;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.calsafen.jiyyo.ConfigurationConstants;
import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.care_provider.questionnaire.icmr.ICMRUtil;
import com.calsafen.jiyyo.download.LocaleHelper;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.lab.LabDashboardActivity;
import com.calsafen.jiyyo.pharmacy.PharmacistDashboardActivity;
import com.jiyyo.lyfe.R;

import java.util.Locale;

import me.pushy.sdk.Pushy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the click listener for its three buttons and as the callback target for the
 * install-referrer connection opened in onCreate.
 */
public class Provider_Sliding_ScreenActivity extends ReferralCallActivity implements View.OnClickListener, InstallReferrerStateListener {

    /**
     * Language code read from preferences in setLanguage: "hi" and "pa" get their own locales, and
     * any other value falls back to English.
     */
    private String language;
    private String TAG = Provider_Sliding_ScreenActivity.class.getSimpleName();

    // Constants
    // Content provider authority
    public static final String AUTHORITY = "com.calsafen.jiyyo.offline.syncadapter.content.provider";
    // Account
    public static final String ACCOUNT = "dummyaccount";
    /**
     * Used with ACCOUNT in CreateSyncAccount, so every call builds an Account with the same name
     * and type.
     */
    public static final String ACCOUNT_TYPE = "com.calsafen.jiyyo.offline";
    // Sync interval constants
    public static final long SECONDS_PER_MINUTE = 60L;
    public static final long SYNC_INTERVAL_IN_MINUTES = 1L;
    /**
     * Interval in seconds: 1 minute × 60 = 60.
     */
    public static final long SYNC_INTERVAL = SYNC_INTERVAL_IN_MINUTES *
            SECONDS_PER_MINUTE;
    // Global variables
    // A content resolver for accessing the provider
    ContentResolver mResolver;
    RelativeLayout loginButton;
    RelativeLayout signUpButton;
    TextView urlTextView;
    Locale myLocale;

    /**
     * Built and connected in onCreate, and disconnected in onInstallReferrerSetupFinished only
     * after a successful read.
     */
    InstallReferrerClient mReferrerClient;
    /**
     * Filled in onEvent from the "referralcode" preference that the referrer callback stores.
     */
    String referralValue;

    /**
     * Create a new dummy account for the sync Adapter
     *
     * @param context The application context
     */
    public static Account CreateSyncAccount(Context context) {
        // Create the account type and default account
        Account newAccount = new Account(ACCOUNT, ACCOUNT_TYPE);
        // Get an instance of the Android account manager
        AccountManager accountManager =
                (AccountManager) context.getSystemService(
                        ACCOUNT_SERVICE);
        // Add the account and account type, no password or user data
        if (accountManager.addAccountExplicitly(newAccount, null, null)) {
             /*
             * If you don't set android:syncable="true" in
             * in your <provider> element in the manifest,
             * then call context.setIsSyncable(account, AUTHORITY, 1)
             * here.
             */
            Log.d("CreateSyncAccount", "android:syncable=true");
        } else {
            /*
             * The account exists or some other error occurred. Log this, report it,
             * or handle it internally.
             */
            Log.d("CreateSyncAccount",
                    "The account exists or some other error occurred. Log this, report it, or handle it internally." );
        }
        // Returned whether or not addAccountExplicitly succeeded, so callers always get an Account
        // with the same name and type, even when it already existed.
        return newAccount;
    }

    /**
     * handleDeepLinking must run before initView, because initView may start the provider
     * dashboard right away and passes mToken along with it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cp_activity_provider__sliding__screen);

        handleDeepLinking();
        initView();
        listener();
        // The connection result arrives asynchronously in onInstallReferrerSetupFinished, not
        // here.
        mReferrerClient = InstallReferrerClient.newBuilder(this).build();
        mReferrerClient.startConnection(this);
        setLanguage();
    }
    private Account mAccount;
    /**
     * Last path segment of the launching intent's data URI; it stays null when the activity was
     * started without data.
     */
    private String mToken;

    private void handleDeepLinking() {
        Intent intent = getIntent();
        intent.getAction();
        Uri data = intent.getData();

        if (data != null) {
            // For a URI whose path ends in "/login/abc123", mToken becomes "abc123".
            mToken = data.getLastPathSegment();

            Log.d("Login Token :", String.valueOf(mToken));
        }
    }

    private void initView() {

        loginButton = (RelativeLayout) findViewById(R.id.loginButton);

        signUpButton = (RelativeLayout) findViewById(R.id.signUpButton);
        // Sign-up is hidden for these two app types, so only login and the website link remain.
        if (ConfigurationConstants.appType == ConfigurationConstants.AppType.MIDASDOCTOR || ConfigurationConstants.appType == ConfigurationConstants.AppType.MIDASPATIENT) {
            signUpButton.setVisibility(View.GONE);
        }
        urlTextView = (TextView) findViewById(R.id.urlTextView);

        // Redirects only when a USERID is stored and the profile type is not "Patient"
        // (case-insensitive); patients and signed-out users stay on this screen.
        if (!DoctorPrefs.getString(this, "USERID").equalsIgnoreCase("") && !DoctorPrefs.getString(this, "ProfileType").equalsIgnoreCase("Patient")){
            // Clears the stored in-call flag before any dashboard opens.
            DoctorPrefs.saveBoolean(getApplicationContext(), "invideocall", false);
            // Lab users are checked first, then non-pharmacy users go to the provider dashboard,
            // and pharmacy users fall to the last branch.
            if (AppUtils.isLabUser(this)) {
                startActivity(new Intent(this, LabDashboardActivity.class));
                finish();
            } else if(!AppUtils.isPharmacyUser(Provider_Sliding_ScreenActivity.this)) {
                Intent intent = new Intent(Provider_Sliding_ScreenActivity.this, ProviderDashboardActivity.class);
                // Passes the deep-link token on; it may be null when there was no URI.
                intent.putExtra("deepLinkingToken",mToken);
                AppUtils.startIntent(Provider_Sliding_ScreenActivity.this, intent, false, 0,true);
            }
            else{
                startActivity(new Intent(this, PharmacistDashboardActivity.class));
                finish();
            }
        }
    }

    private void listener() {

        loginButton.setOnClickListener(this);
        signUpButton.setOnClickListener(this);
        urlTextView.setOnClickListener(this);
    }

    private void setLanguage() {


        // If reading the preference throws, "en" is saved and used, so later launches find a
        // value.
        try {
            language = DoctorPrefs.getString(Provider_Sliding_ScreenActivity.this, "language");
        } catch (Exception e) {
            DoctorPrefs.saveString(Provider_Sliding_ScreenActivity.this, "language", "en");
            language = "en";
        }

        // Logging only; the branch below uses the preference value, not this one.
        Log.e("LOCALHELPER", LocaleHelper.getLanguage(Provider_Sliding_ScreenActivity.this));

        // Maps "hi" to Hindi and "pa" to Punjabi; every other code, including an unexpected one,
        // selects English.
        if (language.equals("hi")) {
            setLocale(LocaleHelper.languageHindi);
        } else if (language.equals("pa")) {
            setLocale(LocaleHelper.languagePunjabi);
        } else {
            setLocale(LocaleHelper.languageEnglish);
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.loginButton:



                Intent intent = new Intent(this, ProviderLoginActivity.class);
                startActivity(intent);
                break;

            case R.id.signUpButton:
                startActivity(new Intent(this, ProviderRegisterActivity.class));
                break;

            case R.id.urlTextView:
                // Two app types open one website, and every other app type opens the other.
                if (ConfigurationConstants.appType == ConfigurationConstants.AppType.JIYYODOCTOR || ConfigurationConstants.appType == ConfigurationConstants.AppType.JIYYOPATIENT) {
                    Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.jiyyo.com"));
                    startActivity(myIntent);
                } else {
                    Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.midasoga.com"));
                    startActivity(myIntent);
                }

                break;
        }


    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {

        switch (responseCode) {
            // On OK the referrer string is read and saved only while "firstrunDoc" is false; the
            // flag is set at the same time, so later launches just log NormalRun and keep the
            // first code.
            case InstallReferrerClient.InstallReferrerResponse.OK:
                try {
                    ReferrerDetails mService = mReferrerClient.getInstallReferrer();
                    String referralCode = mService.getInstallReferrer();
                    Log.v("ReferralCode", mService.getInstallReferrer());

                    boolean b = DoctorPrefs.getBoolean(getApplicationContext(), "firstrunDoc");
                    if (b) {
                        Log.v("NormalRun", "YES");
                    } else {

                        DoctorPrefs.saveBoolean(getApplicationContext(), "firstrunDoc", true);
                        DoctorPrefs.saveString(getApplicationContext(), "referralcode", referralCode);

                    }
                    // Ends the connection only on this success path; the other response codes
                    // leave it open and show a toast.
                    mReferrerClient.endConnection();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    // A failed read is reported, and neither the first-run flag nor the referral
                    // code is saved.
                    AppUtils.reportError(e, Provider_Sliding_ScreenActivity.this,null);
                }

                break;
            // Each non-OK response code only shows a toast; no preference is written.
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                Toast.makeText(this, "InstallReferrer not supported", Toast.LENGTH_SHORT).show();
                break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED:
                Toast.makeText(this, "SERVICE_DISCONNECTED", Toast.LENGTH_SHORT).show();
                break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                Toast.makeText(this, "Unable to connect to the service", Toast.LENGTH_SHORT).show();
                break;
            case InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR:
                Toast.makeText(this, "Developer error", Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(this, "responseCode not found.", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Empty override: on this screen, the base class's handling of an empty user id is replaced
     * with no action.
     */
    @Override
    protected void reDirectUserToLoginIfUserIdEmpty() {

    }

    private void startPushyService() {


        // Start the Pushy service
        Pushy.listen(this);

    }

    /**
     * Registration here is matched by the unregister in onStop, so events are delivered only while
     * the screen is started.
     */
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

    @Subscribe
    public void onEvent(Event event) {

        // Status -1 shows the message as a snackbar, 2344 is handed to ICMRUtil with the inherited
        // progress view, and 98745 checks the stored referral code.
        switch (event.getStatus()) {

            case -1:
                AppUtils.showSnackbar(getCurrentFocus(),event.getMessage());
                break;

            case 2344:
                ICMRUtil.handleICMRUsersListAPIResponse(event, this,progressView);
                break;
            case 98745:

                try {
                    referralValue = DoctorPrefs.getString(getApplicationContext(), "referralcode");
                    // Opens registration only for a non-empty code that does not start with
                    // "utm_source"; for example, "ABC123" opens it, while "utm_source=google-play"
                    // or an empty value does nothing.
                    if (!org.apache.commons.lang3.StringUtils.isEmpty(referralValue)&&(!referralValue.startsWith("utm_source"))) {
                        Intent intent = new Intent(getApplicationContext(), ProviderRegisterActivity.class);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    AppUtils.reportError(e, getApplicationContext(), null);
                }
                break;
        }
    }

    /**
     * Sets the JVM default locale and the resource configuration together; any exception is
     * reported instead of thrown.
     */
    public void setLocale(String lang) {
        try {
            myLocale = new Locale(lang);
            Locale.setDefault(myLocale);
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.locale = myLocale;
            res.updateConfiguration(conf, dm);
        }
        catch (Exception e){
            AppUtils.reportError(e, this,null);
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {

    }
}
