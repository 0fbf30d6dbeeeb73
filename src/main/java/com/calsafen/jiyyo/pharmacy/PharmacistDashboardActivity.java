package com.calsafen.jiyyo.pharmacy;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Rentavan.WifiDirectBroadcastReceiver;
import com.calsafen.jiyyo.Provider_data.notification.NotificationProviderScreenActivity;
import com.calsafen.jiyyo.SettingsActivity;
import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.care_provider.ProviderDashboardActivity;
import com.calsafen.jiyyo.care_provider.Provider_Sliding_ScreenActivity;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.PreferenceKeys;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Dashboard for pharmacy users. Anyone else is sent to ProviderDashboardActivity and this screen
 * finishes. Server results arrive later through onEvent as status codes rather than as return
 * values.
 */
public class PharmacistDashboardActivity extends ReferralCallActivity {


    @BindView(R.id.frame)
    FrameLayout frame;
    private Activity thisActivity;
    @BindView(R.id.providerFilePicSideMenu)
    CircleImageView providerFilePicSideMenu;
    @BindView(R.id.drawer)
    androidx.drawerlayout.widget.DrawerLayout drawer;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.emailTextView)
    TextView emailTextView;
    @BindView(R.id.typeTextView)
    TextView typeTextView;
    @BindView(R.id.notificationButton)
    RelativeLayout notificationButton;
    @BindView(R.id.iv_menu_drawer)
    RelativeLayout iv_menu_drawer;
    @BindView(R.id.iv_menu)
    ImageView iv_menu;
    @BindView(R.id.shareAppButton)
    RelativeLayout shareAppButton;
    @BindView(R.id.SettingsButton)
    RelativeLayout SettingsButton;
    @BindView(R.id.LogOutNavigationButton)
    RelativeLayout LogOutNavigationButton;


    @BindView(R.id.numberOfNotificationTextView)
    TextView numberOfNotificationTextView;
    /**
     * Changes only when "appupdatemandatory" reads exactly "true" or "false", in any case. Any
     * other value keeps the previous setting, which starts out false.
     */
    boolean updateMandatory;
    /**
     * Holds the last role message received with status 54157. The shown code only stores and logs
     * it.
     */
    String wifiDirectRoleMain;
    /**
     * Created while the activity is being constructed, so posted runnables run on that thread's
     * looper. Used to delay the sign-out dialog.
     */
    final Handler handler = new Handler();


    /**
     * Runs at the end of onCreate and again on every onStart, so a role change made while the
     * screen was in the background is caught on return. Statements after a redirect in the caller
     * still run.
     */
    private void CheckForView() {
        if (!AppUtils.isPharmacyUser(this)) {
            Intent intent = new Intent(this, ProviderDashboardActivity.class);
            startActivity(intent);
            this.finish();
        }
    }

    /**
     * Reading the flag also clears it, so this returns true at most once for each time the flag is
     * set.
     */
    private boolean checkIfAppCrashedInPreviousSession() {
        boolean crashFlag = false;
        boolean appCrashed = DoctorPrefs.getBoolean(thisActivity, "APP_CRASHED_FLAG");
        if (appCrashed) {
            crashFlag = true;
            DoctorPrefs.saveBoolean(thisActivity, "APP_CRASHED_FLAG", false);
        }
        return crashFlag;
    }

    /**
     * Failures are only printed, so sign-out continues even when the token cannot be removed.
     */
    private void deRegisterFcmId() {
        try {
            ModelManager.getInstance().getNotificationManager().removeDeviceToken(getApplicationContext(), "doctorApp");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void encryptUserToken() {
        try {
            String userData = DoctorPrefs.getString(this, "USERID") + "@@@@" + DoctorPrefs.getString(this, "NAME").replaceAll(" ", "_") + "@@@@" + DoctorPrefs.getString(this, "idn") + "@@@@" + DoctorPrefs.getString(this, "PHONENUMBER");
            ModelManager.getInstance().getLoginManager().encryptData(this, userData, 847145);
        } catch (Exception e) {
            AppUtils.reportError(e, this, progressView);
        }
        // This is a separate try block, so the deep-link token is still handled when encryption
        // fails. It is skipped when there are no extras or the token is blank.
        try {
            if (getIntent().getExtras() != null) {
                String encryptedId = getIntent().getExtras().getString("deepLinkingToken");
                if (!AppUtils.isBlank(encryptedId)) {
                    ModelManager.getInstance().getLoginManager().decryptData(this, encryptedId);
                }
            }
        } catch (Exception e) {
            AppUtils.reportError(e, this, progressView);
        }
    }

    private void loadFragmentDashboard() {
        showMyProfile(new Handler());
    }


    /**
     * The view binding must come first, because setProfileData and setOnClickListner dereference
     * bound fields. thisActivity must also be set before any event handler or the Wi-Fi Direct
     * code uses it. CheckForView runs after the requests have been sent, so they go out even when
     * the user is redirected.
     */
    private void loadMainViewAndData() {
        thisActivity = this;
        ButterKnife.bind(this);
        setProfileData();
        loadFragmentDashboard();
        loadNewNotificationsCount();
        getProviderAppSettingsDetails();
        setOnClickListner();
        encryptUserToken();
        CheckForView();
        initWifiDirect();
    }

    /**
     * The count arrives later as a status 2001 event.
     */
    private void loadNewNotificationsCount() {
        try {
            ModelManager.getInstance().getNotificationManager().getNewNotificationsCount(this);
        } catch (Exception e) {
            AppUtils.reportError(e, this, null);
        }
    }


    /**
     * Restarts only when the previous session set the crash flag. That check also consumes the
     * flag.
     */
    private void restartServerOrClient() {
        if (checkIfAppCrashedInPreviousSession()) {
            //restart server and client if the app crashed in the previous session
            startServerAndClient();

        }


    }


    /**
     * These four views are handled by onClick below. The two menu views are wired through the
     * generated binding instead.
     */
    private void setOnClickListner() {
        notificationButton.setOnClickListener(this);
        LogOutNavigationButton.setOnClickListener(this);
        SettingsButton.setOnClickListener(this);
        shareAppButton.setOnClickListener(this);
    }

    /**
     * A blank picture path, or an exception while starting the load, falls back to the
     * gender-neutral placeholder.
     */
    private void setProfileData() {
        emailTextView.setText(DoctorPrefs.getString(this, "USERNAME"));
        String value = DoctorPrefs.getString(this, "ProfileType");
        String capitalizedString = value.substring(0, 1).toUpperCase() + value.substring(1);
        typeTextView.setText("");
        tvName.setText(DoctorPrefs.getString(this, "NAME"));
        String path = DoctorPrefs.getString(this, "user_pic_url");
        if (AppUtils.isBlank(path)) {
            Picasso.with(this).load(R.drawable.gender_neutral_user)
                    .into(providerFilePicSideMenu);

        } else {
            try {
                Log.d("Profile Pic", path.toString());
                Picasso.with(this).load(path).into(providerFilePicSideMenu);
            } catch (Exception e) {
                Picasso.with(this).load(R.drawable.gender_neutral_user)
                        .into(providerFilePicSideMenu);
            }
        }
    }


    /**
     * The dashboard fragment is placed 150 ms after the call, on the given handler. Each call
     * builds a new fragment instance.
     */
    private void showMyProfile(Handler handler) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                PharmacistDashboardFragment fragmentPopup = new PharmacistDashboardFragment();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragmentPopup);
                fragmentTransaction.commitAllowingStateLoss();

            }
        }, 150);


    }

    /**
     * YES deregisters the push token, then clears the user id and every onboarding and login flag.
     */
    private void showSignoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog alertDialog = builder.create();
        alertDialog.setTitle(getString(com.jiyyo.lyfe.R.string.app_name));
        alertDialog.setMessage("Are you sure you want to Sign out?");
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deRegisterFcmId();
                DoctorPrefs.saveString(PharmacistDashboardActivity.this, "USERID", "");
                DoctorPrefs.saveBoolean(PharmacistDashboardActivity.this, PreferenceKeys.loginStateKey, false);
                DoctorPrefs.saveBoolean(PharmacistDashboardActivity.this, PreferenceKeys.onboardingKey, false);
                DoctorPrefs.saveBoolean(PharmacistDashboardActivity.this, PreferenceKeys.verifiedKey, false);
                DoctorPrefs.saveBoolean(PharmacistDashboardActivity.this, PreferenceKeys.termsAcceptedKey, false);
                DoctorPrefs.saveBoolean(PharmacistDashboardActivity.this, PreferenceKeys.profileSetupKey, false);
                DoctorPrefs.saveBoolean(PharmacistDashboardActivity.this, "ADDLOCATIONVAL", false);

                // finishAffinity runs after the sliding screen has been started. It closes this
                // activity and the ones beneath it in the task, leaving the new screen on top.
                Intent i = new Intent(PharmacistDashboardActivity.this, Provider_Sliding_ScreenActivity.class);
                startActivity(i);
                setResult(Activity.RESULT_CANCELED);
                finishAffinity();


            }
        });
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        alertDialog.show();
    }

    public void closeDrawer() {
        drawer.closeDrawer(Gravity.LEFT);
    }


    /**
     * Failures are only printed. Nothing is shown to the user.
     */
    public void getProviderAppSettingsDetails() {
        try {
            ModelManager.getInstance().getLoginManager().getProviderAppReleaseSettings(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.notificationButton:
                // The badge is hidden as soon as the notification list is opened.
                numberOfNotificationTextView.setVisibility(View.GONE);

                Intent i = new Intent(getApplicationContext(), NotificationProviderScreenActivity.class);
                startActivity(i);


                break;
            case R.id.LogOutNavigationButton:
                // The sign-out dialog appears 150 ms after the tap.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showSignoutDialog();
                    }
                }, 150);
                drawer.closeDrawers();

                break;
            case R.id.SettingsButton:
                Intent settingsIntent = new Intent(getApplication(), SettingsActivity.class);
                settingsIntent.putExtra("appType", "provider");
                startActivity(settingsIntent);
                break;
            case R.id.shareAppButton:
                try {
                    // The whole store URL, referrer token included, is encoded as a single value
                    // of the url parameter. Characters in the token such as "&" and "=" therefore
                    // become "%26" and "%3D" and cannot split the query.
                    String url = "jws/data/getShortUrlDoctorApp?url=" + URLEncoder.encode("https://play.google.com/store/apps/details?id=com.calsafen.jiyyo&referrer="
                            + DoctorPrefs.getString(getApplicationContext(), "REFERRER_TOKEN"), "UTF-8");
                    ModelManager.getInstance().getGetProfileManager().getShortUrlPatientAndDocApp(getApplicationContext(), url);
                } catch (Exception e) {
                    AppUtils.reportError(e, this, null);

                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacist_dashboard);
        loadMainViewAndData();


    }


    /**
     * Update prompt. When the update is mandatory, the close and "don't show again" controls are
     * hidden and the critical banner is shown.
     */
    public class appUpdateDisplay extends Dialog implements
            android.view.View.OnClickListener {

        public Activity activity;
        private Dialog dialog;
        private RelativeLayout crossButton, dontShowAgainButton;
        private Button updateApp;
        private RelativeLayout critcalUpdate;
        boolean updateMandatory;
        String updatedAppVersion;

        private appUpdateDisplay(Activity a, boolean forceUpdate, String version) {
            super(a);
            this.activity = a;
            updateMandatory = forceUpdate;
            updatedAppVersion = version;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.crossBtn:
                    dismiss();
                    break;
                // Suppression is tied to this version string. A different stored version brings
                // the prompt back (see the check in onEvent).
                case R.id.doNotShowAgain:
                    DoctorPrefs.saveBoolean(getApplicationContext(), "dontshowpopupgain", true);
                    DoctorPrefs.saveString(getApplicationContext(), "dontshowforversion", updatedAppVersion);
                    dismiss();
                    break;
                case R.id.updateApp:
                    // A mandatory update also clears USERID before the store page is opened.
                    if (updateMandatory) {
                        DoctorPrefs.saveString(getApplicationContext(), "USERID", "");
                        Intent signIn = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.calsafen.jiyyo"));
                        startActivity(signIn);
                        dismiss();
                    } else {
                        Intent signIn = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.calsafen.jiyyo"));
                        startActivity(signIn);
                        dismiss();
                    }
                    break;
            }

        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_appupdate_display);
            crossButton = (RelativeLayout) findViewById(R.id.crossBtn);
            dontShowAgainButton = (RelativeLayout) findViewById(R.id.doNotShowAgain);
            updateApp = (Button) findViewById(R.id.updateApp);
            critcalUpdate = (RelativeLayout) findViewById(R.id.critcalUpdate);

            // Visibility is set before the listeners are attached. Hidden controls still get
            // listeners but cannot be tapped.
            if (updateMandatory) {
                dontShowAgainButton.setVisibility(View.GONE);
                crossButton.setVisibility(View.GONE);
                critcalUpdate.setVisibility(View.VISIBLE);
            }


            crossButton.setOnClickListener(this);
            dontShowAgainButton.setOnClickListener(this);
            updateApp.setOnClickListener(this);
        }

    }


    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            case -1:
                Log.e("Error", event.getMessage());
                break;
            // The message is a JSON string, so Gson unwraps the quotes. For example, "\"3\"" sets
            // the text "3", while "\"0\"" or a blank value hides the badge.
            case 2001:
                String countString = new Gson().fromJson(event.getMessage(), String.class);
                if ((!AppUtils.isBlank(countString)) && (Integer.parseInt(countString) > 0)) {
                    numberOfNotificationTextView.setText(countString);
                } else {
                    numberOfNotificationTextView.setVisibility(View.GONE);
                }
                break;
            case 1462:
                try {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareSub = "Medora Healthcare App";
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, "\nHello, Sharing this awesome app with you, Please check it out.\n" + event.getMessage());
                    startActivity(Intent.createChooser(sharingIntent, "Share the App"));
                } catch (Exception e) {

                }
                break;
            case 54157:
                //Wi-Fi Direct role of this device
                wifiDirectRoleMain = event.getMessage();
                Log.e("WifiDirectRoleMain", event.getMessage());
                // Servers are restarted only when the previous session crashed.
                restartServerOrClient();
                break;
            case 54447:
                // The stored "aapupdate" value is compared as an integer. For example, "198"
                // passes and "197" does not.
                if (197 < Integer.valueOf(DoctorPrefs.getString(getApplicationContext(), "aapupdate"))) {
                    // After "don't show again", the prompt is shown only when the stored
                    // version differs from the suppressed one, ignoring case.
                    if (DoctorPrefs.getBoolean(getApplicationContext(), "dontshowpopupgain")) {
                        if (!(DoctorPrefs.getString(getApplicationContext(), "aapupdate").equalsIgnoreCase(DoctorPrefs.getString(getApplicationContext(), "dontshowforversion")))) {
                            String mandatoryFlag = DoctorPrefs.getString(getApplicationContext(), "appupdatemandatory");
                            if (mandatoryFlag.equalsIgnoreCase("false")) {
                                updateMandatory = false;
                            } else if (mandatoryFlag.equalsIgnoreCase("true")) {
                                updateMandatory = true;
                            }
                            String version = DoctorPrefs.getString(getApplicationContext(), "aapupdate");
                            appUpdateDisplay appUpdateAlert = new appUpdateDisplay(thisActivity, updateMandatory, version);
                            // Back and outside taps cannot dismiss a mandatory update.
                            appUpdateAlert.setCancelable(!updateMandatory);
                            appUpdateAlert.show();
                        }
                    } else {
                        String mandatoryFlag = DoctorPrefs.getString(getApplicationContext(), "appupdatemandatory");
                        if (mandatoryFlag.equalsIgnoreCase("false")) {
                            updateMandatory = false;
                        } else if (mandatoryFlag.equalsIgnoreCase("true")) {
                            updateMandatory = true;
                        }
                        String version = DoctorPrefs.getString(getApplicationContext(), "aapupdate");
                        appUpdateDisplay appUpdateAlert = new appUpdateDisplay(thisActivity, updateMandatory, version);
                        appUpdateAlert.setCancelable(!updateMandatory);
                        appUpdateAlert.show();
                    }

                }
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Checks the role on every return to the screen, not only on creation.
     */
    @Override
    public void onStart() {
        super.onStart();
        CheckForView();
        registerReceiver();

        EventBus.getDefault().register(this);

    }

    /**
     * Undoes onStart in reverse order before the superclass stops.
     */
    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        unregisterReceiver();
        super.onStop();
    }

    /**
     * Either menu view runs closeDrawer first and then openDrawer.
     */
    @OnClick({R.id.iv_menu_drawer, R.id.iv_menu})
    public void onViewClicked(View view) {
        closeDrawer();
        switch (view.getId()) {
            case R.id.iv_menu_drawer:
                openDrawer();
                break;
            case R.id.iv_menu:
                openDrawer();
                break;
            default:
                break;
        }
    }

    public void openDrawer() {
        drawer.openDrawer(Gravity.LEFT);
    }

    /**
     * Per the comment inside, the role code is 1 for server and 2 for client. Any other value
     * starts nothing. Exceptions are reported rather than thrown.
     */
    public void startServerAndClient() {
        try {
            Log.e("WifiDirectRoleMain", "1");
            // 1: this device is the group owner (server), 2: it is a client
            if (mReceiver.isGroupeOwner() == WifiDirectBroadcastReceiver.IS_OWNER) {
                startServer();
                Log.e("WifiDirectRoleMain", "2");
                Toast.makeText(thisActivity, "Starting wifi Direct as Server", Toast.LENGTH_SHORT).show();
            } else if (mReceiver.isGroupeOwner() == WifiDirectBroadcastReceiver.IS_CLIENT) {
                Log.e("WifiDirectRoleMain", "3");
                startClient();
                Toast.makeText(thisActivity, "Please Setup Wi-Fi Direct Connection.Client", Toast.LENGTH_SHORT).show();


            }
        } catch (Exception e) {
            AppUtils.reportError(e, thisActivity, null);
        }

    }

}
