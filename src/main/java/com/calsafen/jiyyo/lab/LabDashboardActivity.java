package com.calsafen.jiyyo.lab;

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
import androidx.drawerlayout.widget.DrawerLayout;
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
 * Lab-user dashboard: a side drawer with profile details and a notification badge, plus a frame
 * that hosts LabDashboardFragment. Results of background requests arrive as EventBus events
 * handled in onEvent.
 */
public class LabDashboardActivity extends ReferralCallActivity {
    @BindView(R.id.frame)

    FrameLayout frame;
    @BindView(R.id.providerFilePicSideMenu)
    CircleImageView providerFilePicSideMenu;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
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

    private Activity activity;
    final Handler handler = new Handler();
    @BindView(R.id.shareAppButton)
    RelativeLayout shareAppButton;
    @BindView(R.id.SettingsButton)
    RelativeLayout SettingsButton;
    @BindView(R.id.LogOutNavigationButton)
    RelativeLayout LogOutNavigationButton;
    @BindView(R.id.numberOfNotificationTextView)
    TextView numberOfNotificationTextView;

    /**
     * Users who are not lab users are sent to ProviderDashboardActivity and this activity is
     * finished. It runs on creation and again on every onStart, so a role change takes effect on
     * the next start.
     */
    private void CheckForView() {
        if (AppUtils.isLabUser(this)) {


        }
        else {
            startActivity(new Intent(LabDashboardActivity.this, ProviderDashboardActivity.class));
            finish();
        }
    }

    /**
     * Read-and-clear flag. It returns true at most once per time APP_CRASHED_FLAG is set, because
     * the flag is reset to false before returning.
     */
    private boolean checkIfAppCrashedInPreviousSession() {
        boolean value = false;
        if (DoctorPrefs.getBoolean(activity, "APP_CRASHED_FLAG")) {
            DoctorPrefs.saveBoolean(activity, "APP_CRASHED_FLAG", false);
            value = true;
        }
        return value;
    }

    /**
     * Failures are only printed, so sign-out carries on even if the device token is not removed.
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
            String userId = DoctorPrefs.getString(this, "USERID");
            String nameOfUserLoggedIn = DoctorPrefs.getString(this, "NAME");
            String IDN = DoctorPrefs.getString(this, "idn");
            String userMobile = DoctorPrefs.getString(this, "PHONENUMBER");

            String encryptedToken = userId + "@@@@" + nameOfUserLoggedIn.replaceAll(" ", "_") + "@@@@" +
                    IDN + "@@@@" + userMobile;

            // 847145 is the request code. The result comes back as an Event with that status,
            // handled in onEvent.
            ModelManager.getInstance().getLoginManager().encryptData(this, encryptedToken, 847145);
        } catch (Exception e) {
            AppUtils.reportError(e, this, progressView);
        }
        // This is a separate try block, so a deep-link token is still decrypted when the
        // encryption step above fails.
        try {
            if (getIntent().getExtras() != null) {
                if (!AppUtils.isBlank(getIntent().getExtras().getString("deepLinkingToken"))) {
                    String encryptedToken = getIntent().getExtras().getString("deepLinkingToken");
                    ModelManager.getInstance().getLoginManager().decryptData(this, encryptedToken);
                }
            }
        } catch (Exception e) {
            AppUtils.reportError(e, this, progressView);
        }
    }

    private void loadFragmentDashboard() {



        // The dashboard fragment is attached 150 ms later on the main thread, not during onCreate.
        showMyProfile(new Handler());
    }

    /**
     * ButterKnife.bind must run before setProfileData and setOnClickListner, which use the bound
     * views. activity is set first because the update dialog and startServerAndClient use it.
     */
    private void loadMainViewAndData() {
        activity = this;
        ButterKnife.bind(this);
        setProfileData();
        loadFragmentDashboard();
        loadNewNotificationsCount();

        getProviderAppSettingsDetails();

        setOnClickListner();
        encryptUserToken();
        CheckForView();

        this.initWifiDirect(); // Initializing the wifi direct infrastructure
    }

    /**
     * The count arrives later as an Event with status 2001.
     */
    private void loadNewNotificationsCount() {
        try {
            ModelManager.getInstance().getNotificationManager().getNewNotificationsCount(this);
        } catch (Exception e) {
            AppUtils.reportError(e, this, null);
        }
    }

    /**
     * The Wi-Fi Direct server or client is restarted only after a crashed previous session.
     */
    private void restartServerOrClient() {
        // Determine if app was unexpectedly crashed in the previous session
        if (checkIfAppCrashedInPreviousSession())
            startServerAndClient();


    }

    private void setOnClickListner() {
        notificationButton.setOnClickListener(this);
        LogOutNavigationButton.setOnClickListener(this);
        SettingsButton.setOnClickListener(this);
        shareAppButton.setOnClickListener(this);
    }

    private void setProfileData() {
        emailTextView.setText(DoctorPrefs.getString(LabDashboardActivity.this, "USERNAME"));
        String ProfileType = DoctorPrefs.getString(LabDashboardActivity.this, "ProfileType");
        // Capitalises the first letter, so "lab" becomes "Lab". An empty ProfileType throws
        // StringIndexOutOfBoundsException.
        ProfileType = ProfileType.substring(0, 1).toUpperCase() + ProfileType.substring(1);
        typeTextView.setText("");
        tvName.setText(DoctorPrefs.getString(LabDashboardActivity.this, "NAME"));
        String picUrl = DoctorPrefs.getString(LabDashboardActivity.this, "user_pic_url");

        // A blank URL, or a load that throws, falls back to the neutral placeholder image.
        if (AppUtils.isBlank(picUrl)) {
            Picasso.with(this)
                    .load(R.drawable.gender_neutral_user)
                    .into(providerFilePicSideMenu);
        } else {
            try {
                Log.d("Profile Pic", picUrl.toString());
                Picasso.with(this)
                        .load(picUrl)
                        .into(providerFilePicSideMenu);
            } catch (Exception e) {
                Picasso.with(this)
                        .load(R.drawable.gender_neutral_user)
                        .into(providerFilePicSideMenu);

            }


        }

    }

    /**
     * This replaces whatever is in R.id.frame. Because the transaction goes on the back stack, the
     * first Back press pops the fragment before the activity itself is left.
     */
    private void showMyProfile(Handler handler) {
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                LabDashboardFragment myOrdersNew = new LabDashboardFragment();

                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frame, myOrdersNew);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

            }
        }, 150);

    }

    /**
     * On YES, the device token is deregistered before USERID and the onboarding flags are cleared.
     * It then opens the sliding screen, and finishAffinity closes every activity of this task
     * below it.
     */
    private void showSignoutDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(
                this).create();

        // Setting Dialog Title
        alertDialog.setTitle(getString(com.jiyyo.lyfe.R.string.app_name));

        // Setting Dialog Message
        alertDialog.setMessage("Are you sure you want to Sign out?");

        // Setting Positive "Yes" Button
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "YES",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        deRegisterFcmId();
                        DoctorPrefs.saveString(LabDashboardActivity.this, "USERID", "");
                        DoctorPrefs.saveBoolean(LabDashboardActivity.this,
                                PreferenceKeys.PLANSCREEN, false);
                        DoctorPrefs.saveBoolean(LabDashboardActivity.this,
                                PreferenceKeys.PROFILECOMPLETIONSCREEN, false);
                        DoctorPrefs.saveBoolean(LabDashboardActivity.this,
                                PreferenceKeys.PROFILECREATIONSCREEN, false);
                        DoctorPrefs.saveBoolean(LabDashboardActivity.this,
                                PreferenceKeys.SERVICECREATIONSCREEN, false);
                        DoctorPrefs.saveBoolean(LabDashboardActivity.this,
                                PreferenceKeys.SERVICECOMPLETIONSCREEN, false);
                        DoctorPrefs.saveBoolean(LabDashboardActivity.this,
                                "ADDLOCATIONVAL", false);
                        Intent intent = new Intent(LabDashboardActivity.this,
                                Provider_Sliding_ScreenActivity.class);
                        startActivity(intent);
                        setResult(Activity.RESULT_CANCELED);
                        finishAffinity();

                    }
                });

        // Setting Negative "NO" Button
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "NO",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        // Showing Alert Message
        alertDialog.show();
    }

    public void closeDrawer() {
        drawer.closeDrawer(Gravity.LEFT);
    }

    public void getProviderAppSettingsDetails() {
        try {
            ModelManager.getInstance().getLoginManager().getProviderAppReleaseSettings(getApplicationContext());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Each case must match an id registered in setOnClickListner.
        switch (view.getId()) {
            case R.id.notificationButton:
                // The badge is hidden as soon as the notification list is opened.
                numberOfNotificationTextView.setVisibility(View.GONE);
                startActivity(new Intent(getApplicationContext(), NotificationProviderScreenActivity.class));
                break;
            case R.id.shareAppButton:
                try {
                    // The Play Store link, with its referrer token, is URL-encoded so it travels
                    // as the single url parameter. The short link arrives as an Event with status
                    // 1462.
                    ModelManager.getInstance().getGetProfileManager().getShortUrlPatientAndDocApp(getApplicationContext(),
                            "jws/data/getShortUrlDoctorApp?url=" +
                                    URLEncoder.encode("https://play.google.com/store/apps/details?id=com.calsafen.jiyyo&referrer=" + DoctorPrefs.getString(getApplicationContext(), "REFERRER_TOKEN"), "UTF-8"));
                } catch (Exception e) {

                    AppUtils.reportError(e, LabDashboardActivity.this, null);
                }
                break;
            case R.id.SettingsButton:
                Intent in = new Intent(getApplication(), SettingsActivity.class);
                in.putExtra("appType", "provider");
                startActivity(in);
                break;
            case R.id.LogOutNavigationButton:

                // The drawers close right away and the sign-out dialog shows 150 ms later, so the
                // two do not appear together.
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        showSignoutDialog();
                    }
                }, 150);
                drawer.closeDrawers();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacist_dashboard);
        loadMainViewAndData();
    }

    @SuppressWarnings("Unused")
    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            // share link is ready
            case 1462:
                try {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareBody = "\n" + "Hello, " + "Sharing this awesome app with you, Please check it out.\n" + event.getMessage();
                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Medora Healthcare App");
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(sharingIntent, "Share the App"));
                } catch (Exception e) {
                }
                break;

            // app update check
            case 54447:
                // "aapupdate" must parse as an integer, or NumberFormatException escapes this
                // handler. Only stored values above 197 lead to an update dialog.
                if (197 < Integer.valueOf(DoctorPrefs.getString(getApplicationContext(), "aapupdate"))) {
                    if (DoctorPrefs.getBoolean(getApplicationContext(), "dontshowpopupgain")) {
                        // "Don't show again" suppresses only the exact version saved with it, so a
                        // different version string shows the dialog again.
                        if (!DoctorPrefs.getString(getApplicationContext(), "aapupdate").equalsIgnoreCase(DoctorPrefs.getString(getApplicationContext(), "dontshowforversion"))) {
                            // If "appupdatemandatory" is neither "true" nor "false",
                            // updateMandatory keeps its previous value.
                            if (DoctorPrefs.getString(getApplicationContext(), "appupdatemandatory").equalsIgnoreCase("false")) {
                                updateMandatory = false;
                            } else if (DoctorPrefs.getString(getApplicationContext(), "appupdatemandatory").equalsIgnoreCase("true")) {
                                updateMandatory = true;
                            }
                            AppUpdateDialog dialog = new AppUpdateDialog(activity, updateMandatory, DoctorPrefs.getString(getApplicationContext(), "aapupdate"));
                            dialog.setCancelable(!updateMandatory);
                            dialog.show();
                        }
                    } else {
                        if (DoctorPrefs.getString(getApplicationContext(), "appupdatemandatory").equalsIgnoreCase("false")) {
                            updateMandatory = false;
                        } else if (DoctorPrefs.getString(getApplicationContext(), "appupdatemandatory").equalsIgnoreCase("true")) {
                            updateMandatory = true;
                        }
                        AppUpdateDialog dialog = new AppUpdateDialog(activity, updateMandatory, DoctorPrefs.getString(getApplicationContext(), "aapupdate"));
                        dialog.setCancelable(!updateMandatory);
                        dialog.show();
                    }
                }

                break;
            // wifi direct role message
            case 54157:
                event.getMessage();
                Log.e("WifiDirectRoleMain", event.getMessage());
                restartServerOrClient();
                break;

            // new notifications count
            case 2001:

                // The message is a JSON string. A non-numeric count makes parseInt throw, and
                // blank, zero or negative values hide the badge.
                final String count = new Gson().fromJson(event.getMessage(), String.class);
                if (!AppUtils.isBlank(count) && Integer.parseInt(count) > 0) {
                    numberOfNotificationTextView.setText(count);
                } else {
                    numberOfNotificationTextView.setVisibility(View.GONE);
                }
                break;

            // result of encrypting the user token
            case 847145:
                event.getMessage();
                break;

            case -1:
                Log.e("Error", event.getMessage());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Registration here pairs with unregistration in onStop, so events arrive only while the
     * activity is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        CheckForView();
        registerReceiver();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        unregisterReceiver();
        super.onStop();
    }

    /**
     * Both menu views open the drawer. closeDrawer runs first, whichever view was tapped.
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
        }
    }

    public void openDrawer() {
        drawer.openDrawer(Gravity.LEFT);
    }

    /**
     * Update prompt. When mandatory, the close and "don't show again" controls are hidden and the
     * critical-update banner is shown.
     */
    public class AppUpdateDialog extends Dialog implements android.view.View.OnClickListener {
        private RelativeLayout crossButton, doNotShowAgainButton, criticalUpdateLayout;
        private Button updateAppButton;
        boolean mandatory;
        String version;

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.crossBtn:
                    dismiss();
                    break;
                case R.id.updateApp:

                    // A mandatory update also clears USERID before opening the store listing.
                    if (mandatory) {
                        DoctorPrefs.saveString(getApplicationContext(), "USERID", "");
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.calsafen.jiyyo"));
                        startActivity(i);
                        dismiss();
                    } else {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.calsafen.jiyyo"));
                        startActivity(i);
                        dismiss();
                    }

                    break;
                // Saves the version along with the flag, so the check in onEvent suppresses this
                // version only.
                case R.id.doNotShowAgain:
                    DoctorPrefs.saveBoolean(getApplicationContext(), "dontshowpopupgain", true);
                    DoctorPrefs.saveString(getApplicationContext(), "dontshowforversion", version);
                    dismiss();
                    break;
                default:
                    break;
            }
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_appupdate_display);
            crossButton = (RelativeLayout) findViewById(R.id.crossBtn);
            doNotShowAgainButton = (RelativeLayout) findViewById(R.id.doNotShowAgain);
            updateAppButton = (Button) findViewById(R.id.updateApp);
            criticalUpdateLayout = (RelativeLayout) findViewById(R.id.critcalUpdate);
            // Visibility must be set after findViewById. Listeners are attached to hidden views as
            // well.
            if (mandatory) {
                doNotShowAgainButton.setVisibility(View.GONE);
                crossButton.setVisibility(View.GONE);
                criticalUpdateLayout.setVisibility(View.VISIBLE);
            }
            crossButton.setOnClickListener(this);
            doNotShowAgainButton.setOnClickListener(this);
            updateAppButton.setOnClickListener(this);
        }

        /**
         * Private, so only LabDashboardActivity can create the dialog. Cancelability is set by the
         * caller.
         */
        private AppUpdateDialog(Activity activity, boolean mandatory, String version) {
            super(activity);
            this.mandatory = mandatory;
            this.version = version;
        }
    }

    /**
     * Shared across update events and only changed when the preference is exactly "true" or
     * "false".
     */
    boolean updateMandatory;

    /**
     * An isGroupeOwner value of IS_OWNER starts the server and IS_CLIENT the client; any other value does
     * nothing. Exceptions are reported instead of thrown.
     */
    public void startServerAndClient() {
        try {
            Log.e("WifiDirectRoleMain", "1");
            if (mReceiver.isGroupeOwner() == WifiDirectBroadcastReceiver.IS_OWNER) {

                startServer();
                Log.e("WifiDirectRoleMain", "2");
                Toast.makeText(activity, "Starting wifi Direct as Server", Toast.LENGTH_SHORT).show();

            } else if (mReceiver.isGroupeOwner() == WifiDirectBroadcastReceiver.IS_CLIENT) {

                Log.e("WifiDirectRoleMain", "3");
                startClient();
                Toast.makeText(activity, "Please Setup Wi-Fi Direct Connection." + "Client", Toast.LENGTH_SHORT).show();

            }
        }

        catch(Exception e){
            AppUtils.reportError(e,activity,null);

        }
    }
}
