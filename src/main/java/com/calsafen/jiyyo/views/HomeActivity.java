package com.calsafen.jiyyo.views;

import android.Manifest;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.calsafen.jiyyo.Provider_data.notification.NotificationProviderScreenActivity;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.PreferenceKeys;
import com.calsafen.jiyyo.patient_data.LoginActivity;
import com.calsafen.jiyyo.views.fragment.DashboardFragment;
import com.calsafen.jiyyo.views.fragment.IncomingReferralsFragment;
import com.calsafen.jiyyo.views.fragment.IncomingReferralsFragment2;
import com.calsafen.jiyyo.views.fragment.MyConnectionsFragment;
import com.calsafen.jiyyo.views.fragment.MyPatientsFragment;
import com.calsafen.jiyyo.views.fragment.NewPatientFragment;
import com.calsafen.jiyyo.views.fragment.OutgoingReferralsFragment;
import com.calsafen.jiyyo.views.fragment.PaymentFragment;
import com.calsafen.jiyyo.views.fragment.ProfileFragment;
import com.calsafen.jiyyo.views.fragment.ReferralFragment;
import com.calsafen.jiyyo.views.fragment.ReferralSourcesFragment;
import com.jiyyo.lyfe.R;
import com.notification.NotificationFragment;

/**
 * Home screen that hosts one of two side navigation drawers, picked in onCreate by the stored
 * "ProfileType". Profile type "Collector" gets the waste-collection drawer. Every other profile
 * type gets the doctor drawer and starts on DashboardFragment. Screens are swapped into R.id.frame
 * through replaceFragment.
 */
public class HomeActivity extends BasePermissionActivity {
    DrawerLayout drawerLayout;
    /**
     * The fragment this activity last asked to show. Navigation handlers compare against it to
     * skip opening the screen that is already current. It is assigned inside the delayed
     * runnables, so it changes 150 ms after a tap, not at the tap.
     */
    Fragment currentFragment                    = null;
    TextView overallWasteCollectionTextView, collectionCollectionSideTextView, scanBarcodeCollectionSideTextView, signOutCollectionSideTextView, collectionMapCollectionSideTextView;
    ImageView overallWasteCollectionImageView, collectionCollectionSideImageView, scanBarcodeCollectionSideImageView, signOutCollectionSideImageView, collectionMapCollectionSideImageView;
    LinearLayout overallWasteCollectionButton, overallWasteCollectionChildButton, collectionCollectionSideButton, scanBarcodeCollectionSideButton, collectionMapCollectionSideButton, signOutCollectionSideButton, wasteCollectionSideNavigationDrawerButton;
    ScrollView doctorSideNavigationScrollView;
    private TextView nameTextView;
    TextView emailTextView, typeTextView;
    private SwitchCompat notificationSwitch;
    private LinearLayout dashBoardSectionLayout, opdManagerSectionLayout, wasteCollectionSectionLayout, referralNetworkSectionLayout, profileInformationSectionLayout, collectionSectionLayout;

    /**
     * Stays "" unless the launching intent carries a non-null "from" extra. Only the value
     * "notification", in any letter case, changes startup behaviour.
     */
    private String launchSource = "";

    /**
     * Exceptions from the notification manager are printed and swallowed, so a failed toggle never
     * crashes the activity. The switch keeps the position the user gave it even when the call
     * fails.
     */
    private void setNotificationEnabled(boolean enabled) {
        try {
            ModelManager.getInstance().getNotificationManager().enableNotification(HomeActivity.this, enabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Looks up and wires every drawer view, so it must run after setContentView has inflated
     * R.layout.activity_home. Both drawers are wired here, whichever one onCreate later makes
     * visible.
     */
    private void initViews() {

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);

        nameTextView = (TextView) findViewById(R.id.tv_name);
        emailTextView = (TextView) findViewById(R.id.emailTextView);
        typeTextView = (TextView) findViewById(R.id.typeTextView);

        dashBoardButton = findViewById(R.id.dashBoardButton);
        opdManagerButton = findViewById(R.id.opdManagerButton);
        referralNetworkButton = findViewById(R.id.referralNetworkButton);
        wasteCollectionButton = findViewById(R.id.wasteCollectionButton);
        profileInformationButton = findViewById(R.id.profileInformationButton);
        wasteCollectionSideNavigationDrawerButton = findViewById(R.id.wasteCollectionSideNavigationDrawerButton);
        doctorSideNavigationScrollView = findViewById(R.id.doctorSideNavigationDrawer);

        opdManagerChildButton = findViewById(R.id.opdManagerChildButton);
        referralNetworkChildButton = findViewById(R.id.referralNetworkChildButton);
        wasteCollectionChildButton = findViewById(R.id.wasteCollectionChildButton);
        profileInformationChildButton = findViewById(R.id.profileInformationChildButton);

        dashBoardImageView = findViewById(R.id.dashBoardImageView);
        opdManagerImageView = findViewById(R.id.opdManagerImageView);
        referralNetworkImageView = findViewById(R.id.referralNetworkImageView);
        wasteCollectionImageView = findViewById(R.id.wasteCollectionImageView);
        profileInformationImageView = findViewById(R.id.profileInformationImageView);
        manageOPDImageView = findViewById(R.id.manageOPDImageView);
        newPatientImageView = findViewById(R.id.newPatientImageView);
        linkedNotificationImageView = findViewById(R.id.linkedNotificationViewButton);
        outgoingReferralsImageView = findViewById(R.id.outgoingReferralsImageView);
        incomingReferralsImageView = findViewById(R.id.incomingReferralsImageView);
        referralsSourcesImageView = findViewById(R.id.referralsSourcesImageView);
        newReferImageView = findViewById(R.id.newReferImageView);
        scanBarcodeImageView = findViewById(R.id.scanBarcodeImageView);
        collectionsImageView = findViewById(R.id.collectionsImageView);
        myProfileImageView = findViewById(R.id.myProfileImageView);
        myPaymentsImageView = findViewById(R.id.myPaymentsImageView);
        notificationImageView = findViewById(R.id.notificationImageView);
        signOutImageView = findViewById(R.id.signOutImageView);

        manageOPDButton = findViewById(R.id.manageOPDButton);
        newPatientButton = findViewById(R.id.newPatientButton);
        patientConnectionButton = findViewById(R.id.patientConnectionButton);
        outgoingReferralsButton = findViewById(R.id.outgoingReferralsButton);
        incomingReferralsButton = findViewById(R.id.incomingReferralsButton);
        referralsSourcesButton = findViewById(R.id.referralsSourcesButton);
        newReferButton = findViewById(R.id.newReferButton);
        scanBarcodeButton = findViewById(R.id.scanBarcodeButton);
        collectionsButton = findViewById(R.id.collectionsButton);
        myProfileButton = findViewById(R.id.myProfileButton);
        myPaymentsButton = findViewById(R.id.myPaymentsButton);
        notificationButton = findViewById(R.id.notificationButton);
        signOutButton = findViewById(R.id.signOutButton);

        dashBoardTextView = findViewById(R.id.dashBoardTextView);
        opdManagerTextView = findViewById(R.id.opdManagerTextView);
        referralNetworkTextView = findViewById(R.id.referralNetworkTextView);
        wasteCollectionTextView = findViewById(R.id.wasteCollectionTextView);
        profileInformationTextView = findViewById(R.id.profileInformationTextView);
        manageOPDTextView = findViewById(R.id.manageOPDTextView);
        newPatientTextView = findViewById(R.id.newPatientTextView);
        patientConnectionTextView = findViewById(R.id.patientConnectionTextView);
        outgoingReferralsTextView = findViewById(R.id.outgoingReferralsTextView);
        incomingReferralsTextView = findViewById(R.id.incomingReferralsTextView);
        referralsSourcesTextView = findViewById(R.id.referralsSourcesTextView);
        newReferTextView = findViewById(R.id.newReferTextView);
        scanBarcodeTextView = findViewById(R.id.scanBarcodeTextView);
        collectionsTextView = findViewById(R.id.collectionsTextView);
        myProfileTextView = findViewById(R.id.myProfileTextView);
        myPaymentsTextView = findViewById(R.id.myPaymentsTextView);
        notificationTextView = findViewById(R.id.notificationTextView);
        signOutTextView = findViewById(R.id.signOutTextView);


        // Initial expansion state of the doctor drawer: the OPD, referral and waste-collection
        // groups start collapsed, and the profile group starts expanded. The header clicks in
        // onClick toggle from this state.
        opdManagerChildButton.setVisibility(View.GONE);
        referralNetworkChildButton.setVisibility(View.GONE);
        wasteCollectionChildButton.setVisibility(View.GONE);
        profileInformationChildButton.setVisibility(View.VISIBLE);


        // Group headers share this activity as their click listener. onClick tells them apart by
        // view id, so each id here needs a matching case there.
        dashBoardButton.setOnClickListener(this);
        opdManagerButton.setOnClickListener(this);
        wasteCollectionButton.setOnClickListener(this);
        referralNetworkButton.setOnClickListener(this);
        profileInformationButton.setOnClickListener(this);


        // Leaf items also route through onClick. An item registered here without a case in the
        // switch does nothing when tapped.
        manageOPDButton.setOnClickListener(this);
        newPatientButton.setOnClickListener(this);
        patientConnectionButton.setOnClickListener(this);
        outgoingReferralsButton.setOnClickListener(this);
        incomingReferralsButton.setOnClickListener(this);
        referralsSourcesButton.setOnClickListener(this);
        newReferButton.setOnClickListener(this);
        scanBarcodeButton.setOnClickListener(this);
        collectionsButton.setOnClickListener(this);
        myProfileButton.setOnClickListener(this);
        myPaymentsButton.setOnClickListener(this);
        notificationButton.setOnClickListener(this);
        signOutButton.setOnClickListener(this);


        // The doctor drawer starts with the dashboard highlighted, which matches the
        // DashboardFragment that onCreate shows for non-collector profiles. Highlight convention:
        // the selected group gets the orange background, white text and white icon.
        dashBoardButton.setBackgroundResource(R.drawable.bg_dash_orange_item_color);
        dashBoardTextView.setTextColor(getResources().getColor(R.color.whiteColor));
        dashBoardImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_white));

        overallWasteCollectionButton = findViewById(R.id.overallWasteCollectionButton);
        overallWasteCollectionChildButton = findViewById(R.id.overallWasteCollectionChildButton);
        collectionCollectionSideButton = findViewById(R.id.collectionCollectionSideButton);
        scanBarcodeCollectionSideButton = findViewById(R.id.scanBarcodeCollectionSideButton);
        collectionMapCollectionSideButton = findViewById(R.id.collectionMapCollectionSideButton);
        signOutCollectionSideButton = findViewById(R.id.signOutCollectionSideButton);

        overallWasteCollectionImageView = findViewById(R.id.overallWasteCollectionImageView);
        collectionCollectionSideImageView = findViewById(R.id.collectionCollectionSideView);
        scanBarcodeCollectionSideImageView = findViewById(R.id.scanBarcodeCollectionSideImageView);
        collectionMapCollectionSideImageView = findViewById(R.id.collectionMapCollectionSideImageView);
        signOutCollectionSideImageView = findViewById(R.id.signOutCollectionSideImageView);

        overallWasteCollectionTextView = findViewById(R.id.overallWasteCollectionTextView);
        collectionCollectionSideTextView = findViewById(R.id.collectionCollectionSideTextView);
        scanBarcodeCollectionSideTextView = findViewById(R.id.scanBarcodeCollectionSideTextView);
        signOutCollectionSideTextView = findViewById(R.id.signOutCollectionSideTextView);
        collectionMapCollectionSideTextView = findViewById(R.id.collectionMapCollectionSideTextView);
        overallWasteCollectionTextView = findViewById(R.id.overallWasteCollectionTextView);
        // The collector drawer starts with its top-level group highlighted, using the same orange
        // background and white text and icon style as the doctor drawer.
        overallWasteCollectionButton.setBackgroundResource(R.drawable.bg_dash_orange_item_color);
        overallWasteCollectionTextView.setTextColor(getResources().getColor(R.color.whiteColor));
        overallWasteCollectionImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_white));

        // Within the collector group, the Collections item starts marked as selected, using the
        // orange nav icon and orange text.
        collectionCollectionSideImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_orange_nav));
        collectionCollectionSideTextView.setTextColor(getResources().getColor(R.color.navigationTextOrangeColor));


        overallWasteCollectionButton = findViewById(R.id.overallWasteCollectionButton);
        overallWasteCollectionChildButton = findViewById(R.id.overallWasteCollectionChildButton);
        collectionCollectionSideButton = findViewById(R.id.collectionCollectionSideButton);
        scanBarcodeCollectionSideButton = findViewById(R.id.scanBarcodeCollectionSideButton);
        collectionMapCollectionSideButton = findViewById(R.id.collectionMapCollectionSideButton);
        signOutCollectionSideButton = findViewById(R.id.signOutCollectionSideButton);

        // The collector drawer items use the same onClick dispatcher as the doctor drawer.
        overallWasteCollectionButton.setOnClickListener(this);
        collectionCollectionSideButton.setOnClickListener(this);
        scanBarcodeCollectionSideButton.setOnClickListener(this);
        collectionMapCollectionSideButton.setOnClickListener(this);
        signOutCollectionSideButton.setOnClickListener(this);

        // The switch state comes from the "notification" preference, read through
        // DoctorPrefs.getBoolean.
        notificationSwitch = (SwitchCompat) findViewById(R.id.switch_notification);

        // setting the opposite to set the preference value
        notificationSwitch.setChecked(!DoctorPrefs.getBoolean(this, "notification"));

        // The listener is attached only after setChecked above, so the initial state does not call
        // setNotificationEnabled. Every later change of the checked state does call it, whether it
        // comes from the user or from code.
        notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                setNotificationEnabled(b);

            }
        });

    }

    /**
     * Opens the in-app notification list when the activity was launched with "from" =
     * "notification".
     */
    private void showNotificationFragment() {
        Handler mHandler = new Handler();
        // Returns at once if a NotificationFragment is already the current fragment, so no second
        // copy is pushed on the back stack.
        if (currentFragment != null && currentFragment instanceof NotificationFragment) {
            return;
        }
        // Posted 150 ms later, like the other screen changes. Because onCreate has already queued
        // the dashboard transaction, this fragment lands on top of it in the back stack.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (opdManagerSectionLayout != null) opdManagerSectionLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                if (wasteCollectionSectionLayout != null) wasteCollectionSectionLayout.setBackgroundColor(getResources().getColor(R.color.colorOrange));
                if (dashBoardSectionLayout != null) dashBoardSectionLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                if (referralNetworkSectionLayout != null) referralNetworkSectionLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                if (profileInformationSectionLayout != null) profileInformationSectionLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                if (collectionSectionLayout != null) collectionSectionLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                // currentFragment is set just before the transaction, so later navigation checks
                // see the notification screen as current.
                currentFragment = new NotificationFragment();
                replaceFragment(currentFragment, "NotificationFragment");

            }
        }, 150);
    }


    /**
     * Sends the device token through the notification manager on every onCreate. Failures are
     * printed and swallowed so startup continues.
     */
    private void registerDeviceToken() {
        try {
            ModelManager.getInstance().getNotificationManager()
                    .saveDeviceToken(HomeActivity.this);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Confirmation shown when back is pressed with nothing left to pop. Only the positive button
     * closes the activity.
     */
    private void showExitDialog() {

        final AlertDialog alertDialog = new AlertDialog.Builder(
                HomeActivity.this).create();
        alertDialog.setTitle(getString(com.jiyyo.lyfe.R.string.app_name));
        alertDialog.setMessage("Are you sure you want to close the app?");

        // "OK" finishes this activity only. Preferences and login state are left untouched.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HomeActivity.this.finish();
                    }
                });

        // "CANCEL" has an empty handler. The AlertDialog dismisses itself on button press, and the
        // user stays on the current screen.
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "CANCEL",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        alertDialog.show();
    }

    /**
     * Confirmation before logging out, reached from the sign-out item of either drawer.
     */
    private void showSignOutDialog() {

        final AlertDialog alertDialog = new AlertDialog.Builder(
                HomeActivity.this).create();
        alertDialog.setTitle(getString(com.jiyyo.lyfe.R.string.app_name));
        alertDialog.setMessage("Are you sure you want to Sign out?");

        // "YES" clears the session before moving to the login screen.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "YES",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // USERID is overwritten with an empty string and LOGGEDIN is set to false.
                        DoctorPrefs.saveString(HomeActivity.this, "USERID", "");
                        DoctorPrefs.saveBoolean(HomeActivity.this, PreferenceKeys.LOGGEDIN, false);
                        // The four *_LOADED flags are reset to false, so a later login starts with
                        // them cleared rather than carrying values over from this session.
                        DoctorPrefs.saveBoolean(HomeActivity.this, PreferenceKeys.DASHBOARD_LOADED, false);
                        DoctorPrefs.saveBoolean(HomeActivity.this, PreferenceKeys.REFERRAL_LOADED, false);
                        DoctorPrefs.saveBoolean(HomeActivity.this, PreferenceKeys.PATIENTS_LOADED, false);
                        DoctorPrefs.saveBoolean(HomeActivity.this, PreferenceKeys.PAYMENT_LOADED, false);

                        // The preferences are written before LoginActivity starts, so the login
                        // screen already sees the cleared values.
                        Intent i = new Intent(HomeActivity.this, LoginActivity.class);
                        startActivity(i);
                        // Finishing removes this activity, so back from the login screen does not
                        // return to it.
                        finish();

                    }
                });

        // "NO" cancels the dialog and leaves the session intact.
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "NO",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();

                    }
                });

        alertDialog.show();

    }


    /**
     * Startup order: inflate the layout, read the launch source, bind the views, fill the header,
     * choose the drawer, request the permission, register the token, and finally open
     * notifications if requested.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initViews, because every findViewById there depends on this layout.
        setContentView(R.layout.activity_home);

        // Both the intent and the extra are null-checked, so launchSource keeps "" when either is
        // missing.
        if (getIntent() != null && getIntent().getStringExtra("from") != null) {
            launchSource = getIntent().getStringExtra("from");
        }

        // Runs before the header text below, because nameTextView, emailTextView and typeTextView
        // are assigned in initViews.
        initViews();

        // The header shows the stored name, the username in parentheses, and the profile type
        // through AppUtils.capitalize. For example, username "user1" is shown as "(user1)".
        nameTextView.setText(DoctorPrefs.getString(this, "NAME"));
        emailTextView.setText("(" + DoctorPrefs.getString(this, "USERNAME") + ")");
        typeTextView.setText(AppUtils.capitalize(DoctorPrefs.getString(this, "ProfileType")));

        // The match ignores letter case, so "Collector", "collector" and "COLLECTOR" all select
        // the collector drawer and hide the doctor drawer.
        if (DoctorPrefs.getString(this, "ProfileType").equalsIgnoreCase("Collector")) {
            // The collector branch shows no fragment here, so the back stack starts empty for
            // these profiles.
            checkCollectorProfile(new Handler());
            wasteCollectionSideNavigationDrawerButton.setVisibility(View.VISIBLE);
            doctorSideNavigationScrollView.setVisibility(View.GONE);
        } else {
            // Non-collector profiles start on the dashboard. This first transaction is itself
            // added to the back stack, which is why onBackPressed pops only while the count is
            // above 1.
            currentFragment = new DashboardFragment();
            replaceFragment(currentFragment, "DashBoard");
            doctorSideNavigationScrollView.setVisibility(View.VISIBLE);
            wasteCollectionSideNavigationDrawerButton.setVisibility(View.GONE);
        }

        // CALL_PHONE is checked only from API 23 (M), the first level with runtime permissions.
        // Below that, install-time granting applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission();

        }

        // Runs on every creation of the activity, not only on the first launch.
        registerDeviceToken();

        // Checked last, so the notification screen is queued after the dashboard transaction. The
        // null check is redundant with the "" default but harmless.
        if (launchSource != null && launchSource.equalsIgnoreCase("notification")) {
            showNotificationFragment();
        }
    }

    /**
     * Doctor drawer views. Their position after the methods does not matter to Java, so initViews
     * can assign them.
     */
    LinearLayout dashBoardButton, opdManagerButton, referralNetworkButton, wasteCollectionButton, profileInformationButton;
    LinearLayout manageOPDButton, newPatientButton, patientConnectionButton, outgoingReferralsButton, incomingReferralsButton, referralsSourcesButton;
    LinearLayout newReferButton, scanBarcodeButton, collectionsButton, myProfileButton, myPaymentsButton, notificationButton, signOutButton;
    LinearLayout opdManagerChildButton, referralNetworkChildButton, wasteCollectionChildButton, profileInformationChildButton;
    ImageView dashBoardImageView, opdManagerImageView, referralNetworkImageView, wasteCollectionImageView, profileInformationImageView;
    ImageView manageOPDImageView, newPatientImageView, linkedNotificationImageView, outgoingReferralsImageView, incomingReferralsImageView, referralsSourcesImageView;
    ImageView newReferImageView, scanBarcodeImageView, collectionsImageView, myProfileImageView, myPaymentsImageView, notificationImageView, signOutImageView;
    TextView dashBoardTextView, opdManagerTextView, referralNetworkTextView, wasteCollectionTextView, profileInformationTextView;
    TextView manageOPDTextView, newPatientTextView, patientConnectionTextView, outgoingReferralsTextView, incomingReferralsTextView, referralsSourcesTextView;
    TextView newReferTextView, scanBarcodeTextView, collectionsTextView, myProfileTextView, myPaymentsTextView, notificationTextView, signOutTextView;

    /**
     * Replaced by a new Handler on most drawer taps. Runnables already posted on an earlier
     * handler still run when their delay expires.
     */
    Handler handler;

    /**
     * Returns true when CALL_PHONE is already granted. Otherwise it starts a request and returns
     * false. The local name does not match the permission being checked.
     */
    protected boolean checkPermission() {

        int internetResult = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
        if (internetResult == PackageManager.PERMISSION_GRANTED)
            return true;

        requestPermission();
        return false;
    }

    /**
     * Both branches make the same request, so the rationale check does not change what happens.
     */
    protected void requestPermission() {

        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {

            // Request code 110 identifies this CALL_PHONE request in any permission result
            // callback.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 110);

        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 110);
        }
    }

    /**
     * Every screen change goes through here. It uses the platform android.app.FragmentManager, so
     * onBackPressed must query the same manager and not a support one.
     */
    public void replaceFragment(Fragment fragment, String TAG) {
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.frame, fragment);
        // Each replacement is pushed under TAG, so the back stack grows by one entry per
        // navigation. TAG is only the entry's name and is not used to look fragments up.
        transaction.addToBackStack(TAG);
        // Allows the commit even after the activity state has been saved, which can happen when a
        // 150 ms runnable fires while the activity is stopping. Such a transaction is not restored
        // if the activity is recreated.
        transaction.commitAllowingStateLoss();

    }

    /**
     * The first fragment is also on the back stack, so popping it would leave R.id.frame empty.
     * Only entries above the first one are popped. Example: Dashboard, then Profile gives count 2.
     * Back returns to Dashboard with count 1, and the next back shows the exit dialog.
     */
    @Override
    public void onBackPressed() {
        // For collector profiles the count starts at 0, so back shows the exit dialog until some
        // screen has been added.
        if (getFragmentManager().getBackStackEntryCount() > 1) {
            // The immediate pop is needed so that findFragmentById on the next line already sees
            // the fragment revealed by the pop.
            getFragmentManager().popBackStackImmediate();
            Fragment fragment = getFragmentManager().findFragmentById(R.id.frame);
            // An empty frame after the pop is treated like reaching the bottom of the stack.
            if (fragment == null) {
                showExitDialog();
            } else if (fragment instanceof DashboardFragment) {
                currentFragment = fragment;
            } else if (fragment instanceof ProfileFragment) {
                currentFragment = fragment;
            } else if (fragment instanceof IncomingReferralsFragment) {
                currentFragment = fragment;
            } else if (fragment instanceof OutgoingReferralsFragment) {
                currentFragment = fragment;
            } else if (fragment instanceof ReferralFragment) {
                currentFragment = fragment;
            } else if (fragment instanceof IncomingReferralsFragment2) {
                currentFragment = fragment;
            } else if (fragment instanceof NewPatientFragment) {
                currentFragment = fragment;
            } else if (fragment instanceof ReferralSourcesFragment) {
                currentFragment = fragment;
            } else if (fragment instanceof MyPatientsFragment) {
                currentFragment = fragment;
            }
        } else {
            // A count of 0 or 1 means nothing remains that can be popped without emptying the
            // frame.
            showExitDialog();
        }

    }

    public void openDrawer() {
        drawerLayout.openDrawer(Gravity.LEFT);
    }

    /**
     * Public entry to the incoming-referrals screen. onClick calls it with null, and other callers
     * can pass arguments for the fragment. The referral group and its Incoming item are
     * highlighted, and every other item is reset.
     */
    public void showIncomingReferrals(final Bundle arguments) {
        handler = new Handler();

        // The highlight is applied before the duplicate check below, so it is refreshed even when
        // the screen is already showing.
        dashBoardButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
        dashBoardTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));
        dashBoardImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));

        manageOPDImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
        manageOPDTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
        opdManagerButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
        opdManagerTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
        opdManagerImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));

        newPatientImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
        newPatientTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
        linkedNotificationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
        patientConnectionTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

        // Only the referral network group gets the orange background here. All other groups are
        // reset to the white background.
        referralNetworkButton.setBackgroundResource(R.drawable.bg_dash_orange_item_color);
        referralNetworkImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_white));
        referralNetworkTextView.setTextColor(getResources().getColor(R.color.whiteColor));

        outgoingReferralsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
        outgoingReferralsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
        // The Incoming item is the one marked with the orange icon and orange text.
        incomingReferralsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_orange_nav));
        incomingReferralsTextView.setTextColor(getResources().getColor(R.color.navigationTextOrangeColor));
        referralsSourcesImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
        referralsSourcesTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
        newReferImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
        newReferTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

        wasteCollectionButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
        wasteCollectionImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));
        wasteCollectionTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));

        scanBarcodeImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
        scanBarcodeTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

        collectionsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
        collectionsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

        profileInformationButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
        profileInformationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));
        profileInformationTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));

        myProfileImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
        myProfileTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

        myPaymentsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
        myPaymentsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

        notificationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
        notificationTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));


        signOutImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
        signOutTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));


        // If an IncomingReferralsFragment is already current, this returns here. Any new arguments
        // are then dropped, and the drawerLayout call at the end is skipped.
        if (currentFragment != null && currentFragment instanceof IncomingReferralsFragment) {
            return;
        }
        // The new fragment is created inside the runnable, so currentFragment changes only after
        // 150 ms. A second tap within that window still passes the check above.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                currentFragment = new IncomingReferralsFragment();
                // With null arguments the fragment is created without an arguments bundle.
                if (arguments != null) {

                    currentFragment.setArguments(arguments);
                }
                replaceFragment(currentFragment, "IncomingReferralsFragment");

            }
        }, 150);
        drawerLayout.closeDrawers();
    }

    /**
     * Outgoing counterpart of showIncomingReferrals: it highlights the referral group and the
     * Outgoing item. Null arguments and the early return on a duplicate screen behave the same
     * way.
     */
    public void showOutgoingReferrals(final Bundle arguments) {
        handler = new Handler();
        dashBoardButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
        dashBoardTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));
        dashBoardImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));

        manageOPDImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
        manageOPDTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
        opdManagerButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
        opdManagerTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));
        opdManagerImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));

        newPatientImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
        newPatientTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
        linkedNotificationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
        patientConnectionTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

        referralNetworkButton.setBackgroundResource(R.drawable.bg_dash_orange_item_color);
        referralNetworkImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_white));
        referralNetworkTextView.setTextColor(getResources().getColor(R.color.whiteColor));

        // The Outgoing item is the one marked orange. Incoming and the other referral items are
        // reset.
        outgoingReferralsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_orange_nav));
        outgoingReferralsTextView.setTextColor(getResources().getColor(R.color.navigationTextOrangeColor));
        incomingReferralsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
        incomingReferralsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
        referralsSourcesImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
        referralsSourcesTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
        newReferImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
        newReferTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

        wasteCollectionButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
        wasteCollectionImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));
        wasteCollectionTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));

        scanBarcodeImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
        scanBarcodeTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

        collectionsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
        collectionsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

        profileInformationButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
        profileInformationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));
        profileInformationTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));

        myProfileImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
        myProfileTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));


        signOutImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
        signOutTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));


        // An already current OutgoingReferralsFragment keeps its state, and arguments passed in
        // this call are dropped.
        if (currentFragment != null && currentFragment instanceof OutgoingReferralsFragment) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                currentFragment = new OutgoingReferralsFragment();
                if (arguments != null) {

                    currentFragment.setArguments(arguments);
                }
                replaceFragment(currentFragment, "OutgoingReferralsFragment");
            }
        }, 150);
        drawerLayout.closeDrawers();
    }

    /**
     * Single click dispatcher for both drawers. Group headers only toggle their children. Leaf
     * items update the highlight first and then post the navigation or launch with a 150 ms delay.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Dashboard item: it highlights the dashboard group and resets every other group and
            // item.
            case R.id.dashBoardButton:
                handler = new Handler();
                dashBoardButton.setBackgroundResource(R.drawable.bg_dash_orange_item_color);
                dashBoardTextView.setTextColor(getResources().getColor(R.color.whiteColor));
                dashBoardImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_white));

                manageOPDImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                manageOPDTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                opdManagerButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                opdManagerImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));
                opdManagerTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));

                newPatientImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                newPatientTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                linkedNotificationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                patientConnectionTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                referralNetworkButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                referralNetworkImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));
                referralNetworkTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));

                outgoingReferralsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                outgoingReferralsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                incomingReferralsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                incomingReferralsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                referralsSourcesImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                referralsSourcesTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                newReferImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                newReferTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                wasteCollectionButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                wasteCollectionImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));
                wasteCollectionTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));

                scanBarcodeImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                scanBarcodeTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                collectionsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                collectionsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                profileInformationButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                profileInformationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));
                profileInformationTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));

                myProfileImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                myProfileTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                myPaymentsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                myPaymentsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                notificationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                notificationTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));


                signOutImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                signOutTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));


                // Skips the transaction when the dashboard is already current. The highlight above
                // has still been applied.
                if (currentFragment != null && currentFragment instanceof DashboardFragment) {
                    return;
                }
                // Tag "DashboardFragment" differs from the "DashBoard" tag used in onCreate. Tags
                // are only back stack names and are not looked up.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentFragment = new DashboardFragment();
                        replaceFragment(currentFragment, "DashboardFragment");

                    }
                }, 150);
                drawerLayout.closeDrawers();
                break;

            // The group headers flip their child container between VISIBLE and GONE. They change
            // neither the highlight nor the current screen.
            case R.id.opdManagerButton:
                if (opdManagerChildButton.getVisibility() == View.VISIBLE) {
                    opdManagerChildButton.setVisibility(View.GONE);
                } else {
                    opdManagerChildButton.setVisibility(View.VISIBLE);
                }

                break;

            case R.id.referralNetworkButton:
                if (referralNetworkChildButton.getVisibility() == View.VISIBLE) {
                    referralNetworkChildButton.setVisibility(View.GONE);
                } else {
                    referralNetworkChildButton.setVisibility(View.VISIBLE);
                }

                break;

            case R.id.wasteCollectionButton:
                if (wasteCollectionChildButton.getVisibility() == View.VISIBLE) {
                    wasteCollectionChildButton.setVisibility(View.GONE);
                } else {
                    wasteCollectionChildButton.setVisibility(View.VISIBLE);
                }

                break;

            case R.id.profileInformationButton:
                if (profileInformationChildButton.getVisibility() == View.VISIBLE) {
                    profileInformationChildButton.setVisibility(View.GONE);
                } else {
                    profileInformationChildButton.setVisibility(View.VISIBLE);
                }

                break;


            // Manage OPD item: it highlights the OPD group and the Manage OPD entry, then shows
            // MyPatientsFragment.
            case R.id.manageOPDButton:
                handler = new Handler();
                dashBoardButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                dashBoardTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));
                dashBoardImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));

                manageOPDImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_orange_nav));
                manageOPDTextView.setTextColor(getResources().getColor(R.color.navigationTextOrangeColor));
                opdManagerButton.setBackgroundResource(R.drawable.bg_dash_orange_item_color);
                opdManagerImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_white));
                opdManagerTextView.setTextColor(getResources().getColor(R.color.whiteColor));

                newPatientImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                newPatientTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                linkedNotificationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                patientConnectionTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                referralNetworkButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                referralNetworkImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));
                referralNetworkTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));

                outgoingReferralsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                outgoingReferralsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                incomingReferralsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                incomingReferralsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                referralsSourcesImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                referralsSourcesTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                newReferImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                newReferTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));


                wasteCollectionButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                wasteCollectionImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));
                wasteCollectionTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));

                scanBarcodeImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                scanBarcodeTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                collectionsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                collectionsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                profileInformationButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                profileInformationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));
                profileInformationTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));

                myProfileImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                myProfileTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                myPaymentsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                myPaymentsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                notificationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                notificationTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));


                signOutImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                signOutTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                // MyPatientsFragment is among the types onBackPressed resyncs, so after
                // back-navigation this check sees the fragment that was revealed.
                if (currentFragment != null && currentFragment instanceof MyPatientsFragment) {
                    return;
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentFragment = new MyPatientsFragment();
                        replaceFragment(currentFragment, "ManagePatientsFragment");
                    }
                }, 150);
                drawerLayout.closeDrawers();
                break;

            // New patient item: it highlights the OPD group and the New Patient entry.
            case R.id.newPatientButton:
                handler = new Handler();
                dashBoardButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                dashBoardTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));
                dashBoardImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));

                manageOPDImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                manageOPDTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                opdManagerButton.setBackgroundResource(R.drawable.bg_dash_orange_item_color);
                opdManagerImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_white));
                opdManagerTextView.setTextColor(getResources().getColor(R.color.whiteColor));

                newPatientImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_orange_nav));
                newPatientTextView.setTextColor(getResources().getColor(R.color.navigationTextOrangeColor));
                linkedNotificationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                patientConnectionTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                referralNetworkButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                referralNetworkImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));
                referralNetworkTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));

                outgoingReferralsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                outgoingReferralsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                incomingReferralsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                incomingReferralsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                referralsSourcesImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                referralsSourcesTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                newReferImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                newReferTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));


                wasteCollectionButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                wasteCollectionImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));
                wasteCollectionTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));

                scanBarcodeImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                scanBarcodeTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                collectionsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                collectionsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                profileInformationButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                profileInformationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));
                profileInformationTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));

                myProfileImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                myProfileTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                myPaymentsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                myPaymentsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                notificationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                notificationTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));


                signOutImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                signOutTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                if (currentFragment != null && currentFragment instanceof NewPatientFragment) {
                    return;
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The fragment is built through NewPatientFragment.newInstance with
                        // "Doctor" and null as arguments.
                        currentFragment = NewPatientFragment.newInstance("Doctor", null);
                        replaceFragment(currentFragment, "NewPatientFragment");
                    }
                }, 150);
                drawerLayout.closeDrawers();
                break;

            // Patient connection item: it highlights the OPD group and the connection entry, whose
            // icon field is named linkedNotificationImageView. It then shows
            // MyConnectionsFragment.
            case R.id.patientConnectionButton:
                handler = new Handler();
                dashBoardButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                dashBoardTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));
                dashBoardImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));

                manageOPDImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                manageOPDTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                opdManagerButton.setBackgroundResource(R.drawable.bg_dash_orange_item_color);
                opdManagerImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_white));
                opdManagerTextView.setTextColor(getResources().getColor(R.color.whiteColor));

                newPatientImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                newPatientTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                linkedNotificationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_orange_nav));
                patientConnectionTextView.setTextColor(getResources().getColor(R.color.navigationTextOrangeColor));

                referralNetworkButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                referralNetworkImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));
                referralNetworkTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));

                outgoingReferralsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                outgoingReferralsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                incomingReferralsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                incomingReferralsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                referralsSourcesImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                referralsSourcesTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                newReferImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                newReferTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));


                wasteCollectionButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                wasteCollectionImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));
                wasteCollectionTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));

                scanBarcodeImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                scanBarcodeTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                collectionsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                collectionsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                profileInformationButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                profileInformationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));
                profileInformationTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));

                myProfileImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                myProfileTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));


                signOutImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                signOutTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                if (currentFragment != null && currentFragment instanceof MyConnectionsFragment) {
                    return;
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentFragment = new MyConnectionsFragment();
                        replaceFragment(currentFragment, "ManageConnectionsFragment");
                    }
                }, 150);
                drawerLayout.closeDrawers();
                break;

            // The referral items delegate to the shared methods with null arguments, so they
            // highlight and navigate exactly like external callers do.
            case R.id.outgoingReferralsButton:

                showOutgoingReferrals(null);
                break;

            case R.id.incomingReferralsButton:

                showIncomingReferrals(null);
                break;

            // Referral sources item: it highlights the referral group and the Sources entry.
            case R.id.referralsSourcesButton:
                handler = new Handler();
                dashBoardButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                dashBoardTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));
                dashBoardImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));

                manageOPDImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                manageOPDTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                opdManagerButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                opdManagerTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));
                opdManagerImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));

                newPatientImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                newPatientTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                linkedNotificationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                patientConnectionTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                referralNetworkButton.setBackgroundResource(R.drawable.bg_dash_orange_item_color);
                referralNetworkImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_white));
                referralNetworkTextView.setTextColor(getResources().getColor(R.color.whiteColor));

                outgoingReferralsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                outgoingReferralsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                incomingReferralsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                incomingReferralsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                referralsSourcesImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_orange_nav));
                referralsSourcesTextView.setTextColor(getResources().getColor(R.color.navigationTextOrangeColor));
                newReferImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                newReferTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));


                wasteCollectionButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                wasteCollectionImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));
                wasteCollectionTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));

                scanBarcodeImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                scanBarcodeTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                collectionsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                collectionsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                profileInformationButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                profileInformationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));
                profileInformationTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));

                myProfileImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                myProfileTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                myPaymentsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                myPaymentsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                notificationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                notificationTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));


                signOutImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                signOutTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                if (currentFragment != null && currentFragment instanceof ReferralSourcesFragment) {
                    return;
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentFragment = new ReferralSourcesFragment();
                        replaceFragment(currentFragment, "ReferralsSourceFragment");

                    }
                }, 150);
                drawerLayout.closeDrawers();

                break;

            // New refer item: it highlights the referral group and shows ReferralFragment under
            // the tag "NewReferFragment".
            case R.id.newReferButton:
                handler = new Handler();
                dashBoardButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                dashBoardTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));
                dashBoardImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));

                manageOPDImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                manageOPDTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                opdManagerButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                opdManagerTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));
                opdManagerImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));

                newPatientImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                newPatientTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                linkedNotificationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                patientConnectionTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                referralNetworkButton.setBackgroundResource(R.drawable.bg_dash_orange_item_color);
                referralNetworkImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_white));
                referralNetworkTextView.setTextColor(getResources().getColor(R.color.whiteColor));

                outgoingReferralsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                outgoingReferralsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                incomingReferralsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                incomingReferralsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                referralsSourcesImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                referralsSourcesTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                newReferImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_orange_nav));
                newReferTextView.setTextColor(getResources().getColor(R.color.navigationTextOrangeColor));


                wasteCollectionButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                wasteCollectionImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));
                wasteCollectionTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));

                scanBarcodeImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                scanBarcodeTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                collectionsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                collectionsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                profileInformationButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                profileInformationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));
                profileInformationTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));

                myProfileImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                myProfileTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                myPaymentsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                myPaymentsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                notificationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                notificationTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));


                signOutImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                signOutTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                if (currentFragment != null && currentFragment instanceof ReferralFragment) {
                    return;
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentFragment = new ReferralFragment();
                        replaceFragment(currentFragment, "NewReferFragment");
                    }
                }, 150);
                drawerLayout.closeDrawers();
                break;

            // Scan item in the doctor drawer. It has no duplicate check, so every tap starts the
            // scanner again.
            case R.id.scanBarcodeButton:
                handler = new Handler();
                dashBoardButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                dashBoardTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));
                dashBoardImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));

                manageOPDImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                manageOPDTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                opdManagerButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                opdManagerTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));
                opdManagerImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));

                newPatientImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                newPatientTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                linkedNotificationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                patientConnectionTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                referralNetworkButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                referralNetworkImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));
                referralNetworkTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));

                outgoingReferralsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                outgoingReferralsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                incomingReferralsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                incomingReferralsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                referralsSourcesImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                referralsSourcesTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                newReferImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                newReferTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));


                wasteCollectionButton.setBackgroundResource(R.drawable.bg_dash_orange_item_color);
                wasteCollectionImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_white));
                wasteCollectionTextView.setTextColor(getResources().getColor(R.color.whiteColor));

                scanBarcodeImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_orange_nav));
                scanBarcodeTextView.setTextColor(getResources().getColor(R.color.navigationTextOrangeColor));

                collectionsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                collectionsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                profileInformationButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                profileInformationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));
                profileInformationTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));

                myProfileImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                myProfileTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                myPaymentsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                myPaymentsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                notificationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                notificationTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));


                signOutImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                signOutTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                // The scanner starts 150 ms later, like the fragment swaps. No fragment is pushed
                // and currentFragment is left unchanged.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Request code 10001 is the one onActivityResult reacts to. The
                        // "SCAN_MODE" extra is set to "PRODUCT_MODE".
                        startActivityForResult(new Intent(HomeActivity.this, ScanActivity.class).putExtra("SCAN_MODE", "PRODUCT_MODE"), 10001);

                    }
                }, 150);
                drawerLayout.closeDrawers();
                break;

            // Collections item in the doctor drawer: it highlights the waste-collection group and
            // runs the same delayed collector step as onCreate.
            case R.id.collectionsButton:
                handler = new Handler();
                dashBoardButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                dashBoardTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));
                dashBoardImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));

                manageOPDImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                manageOPDTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                opdManagerButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                opdManagerTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));
                opdManagerImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));

                newPatientImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                newPatientTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                linkedNotificationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                patientConnectionTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                referralNetworkButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                referralNetworkImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));
                referralNetworkTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));

                outgoingReferralsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                outgoingReferralsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                incomingReferralsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                incomingReferralsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                referralsSourcesImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                referralsSourcesTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                newReferImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                newReferTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));


                wasteCollectionButton.setBackgroundResource(R.drawable.bg_dash_orange_item_color);
                wasteCollectionImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_white));
                wasteCollectionTextView.setTextColor(getResources().getColor(R.color.whiteColor));

                scanBarcodeImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                scanBarcodeTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                collectionsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_orange_nav));
                collectionsTextView.setTextColor(getResources().getColor(R.color.navigationTextOrangeColor));

                profileInformationButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                profileInformationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));
                profileInformationTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));

                myProfileImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                myProfileTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                myPaymentsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                myPaymentsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                notificationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                notificationTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));


                signOutImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                signOutTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                // Uses the handler created at the start of this case, so the step runs 150 ms
                // later.
                checkCollectorProfile(handler);
                drawerLayout.closeDrawers();
                break;

            // My profile item: it highlights the profile group and shows ProfileFragment under the
            // tag "ViewProfileFragment".
            case R.id.myProfileButton:
                handler = new Handler();
                dashBoardButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                dashBoardTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));
                dashBoardImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));

                manageOPDImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                manageOPDTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                opdManagerButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                opdManagerTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));
                opdManagerImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));

                newPatientImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                newPatientTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                linkedNotificationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                patientConnectionTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                referralNetworkButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                referralNetworkImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));
                referralNetworkTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));

                outgoingReferralsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                outgoingReferralsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                incomingReferralsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                incomingReferralsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                referralsSourcesImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                referralsSourcesTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                newReferImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                newReferTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));


                wasteCollectionButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                wasteCollectionImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));
                wasteCollectionTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));

                scanBarcodeImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                scanBarcodeTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                collectionsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                collectionsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                profileInformationButton.setBackgroundResource(R.drawable.bg_dash_orange_item_color);
                profileInformationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_white));
                profileInformationTextView.setTextColor(getResources().getColor(R.color.whiteColor));

                myProfileImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_orange_nav));
                myProfileTextView.setTextColor(getResources().getColor(R.color.navigationTextOrangeColor));

                myPaymentsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                myPaymentsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                notificationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                notificationTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));


                signOutImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                signOutTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                if (currentFragment != null && currentFragment instanceof ProfileFragment) {
                    return;
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentFragment = new ProfileFragment();
                        replaceFragment(currentFragment, "ViewProfileFragment");
                    }
                }, 150);
                drawerLayout.closeDrawers();
                break;
            // My payments item: it highlights the profile group and shows PaymentFragment.
            case R.id.myPaymentsButton:
                handler = new Handler();
                dashBoardButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                dashBoardTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));
                dashBoardImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));

                manageOPDImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                manageOPDTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                opdManagerButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                opdManagerTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));
                opdManagerImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));

                newPatientImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                newPatientTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                linkedNotificationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                patientConnectionTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                referralNetworkButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                referralNetworkImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));
                referralNetworkTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));

                outgoingReferralsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                outgoingReferralsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                incomingReferralsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                incomingReferralsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                referralsSourcesImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                referralsSourcesTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                newReferImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                newReferTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));


                wasteCollectionButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                wasteCollectionImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));
                wasteCollectionTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));

                scanBarcodeImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                scanBarcodeTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                collectionsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                collectionsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                profileInformationButton.setBackgroundResource(R.drawable.bg_dash_orange_item_color);
                profileInformationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_white));
                profileInformationTextView.setTextColor(getResources().getColor(R.color.whiteColor));

                myProfileImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                myProfileTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                myPaymentsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_orange_nav));
                myPaymentsTextView.setTextColor(getResources().getColor(R.color.navigationTextOrangeColor));

                notificationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                notificationTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));


                signOutImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                signOutTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                if (currentFragment != null && currentFragment instanceof PaymentFragment) {
                    return;
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentFragment = new PaymentFragment();
                        replaceFragment(currentFragment, "PaymentFragment");
                    }
                }, 150);
                drawerLayout.closeDrawers();
                break;
            // Notification item: it opens a separate activity at once, with no 150 ms delay. The
            // fragment back stack and currentFragment are left unchanged.
            case R.id.notificationButton:

                handler = new Handler();
                dashBoardButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                dashBoardTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));
                dashBoardImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));

                manageOPDImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                manageOPDTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                opdManagerButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                opdManagerTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));
                opdManagerImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));

                newPatientImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                newPatientTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                linkedNotificationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                patientConnectionTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                referralNetworkButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                referralNetworkImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));
                referralNetworkTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));

                outgoingReferralsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                outgoingReferralsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                incomingReferralsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                incomingReferralsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                referralsSourcesImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                referralsSourcesTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                newReferImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                newReferTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));


                wasteCollectionButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                wasteCollectionImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));
                wasteCollectionTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));

                scanBarcodeImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                scanBarcodeTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                collectionsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                collectionsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                // The notification item sits under the profile group, so that group is the one
                // highlighted.
                profileInformationButton.setBackgroundResource(R.drawable.bg_dash_orange_item_color);
                profileInformationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_white));
                profileInformationTextView.setTextColor(getResources().getColor(R.color.whiteColor));

                myProfileImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                myProfileTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                notificationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                notificationTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                myPaymentsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                myPaymentsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                notificationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_orange_nav));
                notificationTextView.setTextColor(getResources().getColor(R.color.navigationTextOrangeColor));

                signOutImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                signOutTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                // NotificationProviderScreenActivity is started on top of this activity, so back
                // from it returns here.
                startActivity(new Intent(HomeActivity.this, NotificationProviderScreenActivity.class));


                drawerLayout.closeDrawers();
                break;

            // Sign out item: the highlight changes at once, and the confirmation dialog appears
            // 150 ms later.
            case R.id.signOutButton:

                handler = new Handler();
                dashBoardButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                dashBoardTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));
                dashBoardImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));

                manageOPDImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                manageOPDTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                opdManagerButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                opdManagerTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));
                opdManagerImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));

                newPatientImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                newPatientTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                linkedNotificationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                patientConnectionTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                referralNetworkButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                referralNetworkImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));
                referralNetworkTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));

                outgoingReferralsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                outgoingReferralsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                incomingReferralsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                incomingReferralsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                referralsSourcesImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                referralsSourcesTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                newReferImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                newReferTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));


                wasteCollectionButton.setBackgroundResource(R.drawable.bg_dash_white_item_color);
                wasteCollectionImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_dark_black));
                wasteCollectionTextView.setTextColor(getResources().getColor(R.color.navigationOtherTextColor));

                scanBarcodeImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                scanBarcodeTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                collectionsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                collectionsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                profileInformationButton.setBackgroundResource(R.drawable.bg_dash_orange_item_color);
                profileInformationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_white));
                profileInformationTextView.setTextColor(getResources().getColor(R.color.whiteColor));

                myProfileImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                myProfileTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                myPaymentsImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                myPaymentsTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                notificationImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                notificationTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));


                signOutImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_orange_nav));
                signOutTextView.setTextColor(getResources().getColor(R.color.navigationTextOrangeColor));

                // Only the dialog decides whether the session is cleared. Dismissing it leaves the
                // sign-out item highlighted.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showSignOutDialog();
                    }
                }, 150);


                drawerLayout.closeDrawers();
                break;

            // Collector drawer header: it only toggles its child container, like the doctor group
            // headers.
            case R.id.overallWasteCollectionButton:
                if (overallWasteCollectionChildButton.getVisibility() == View.VISIBLE) {
                    overallWasteCollectionChildButton.setVisibility(View.GONE);
                } else {
                    overallWasteCollectionChildButton.setVisibility(View.VISIBLE);
                }

                break;

            // Collector Collections item: it keeps the group highlighted, marks Collections orange
            // and resets the other three collector items.
            case R.id.collectionCollectionSideButton:
                handler = new Handler();
                overallWasteCollectionButton.setBackgroundResource(R.drawable.bg_dash_orange_item_color);
                overallWasteCollectionTextView.setTextColor(getResources().getColor(R.color.whiteColor));
                overallWasteCollectionImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_white));

                collectionCollectionSideImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_orange_nav));
                scanBarcodeCollectionSideImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                collectionMapCollectionSideImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                signOutCollectionSideImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));

                collectionCollectionSideTextView.setTextColor(getResources().getColor(R.color.navigationTextOrangeColor));
                scanBarcodeCollectionSideTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                collectionMapCollectionSideTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                signOutCollectionSideTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));


                // Runs the same delayed collector step as the doctor drawer's Collections item.
                checkCollectorProfile(handler);
                drawerLayout.closeDrawers();
                break;

            // Collector scan item: it marks Scan orange and resets the other collector items.
            case R.id.scanBarcodeCollectionSideButton:
                handler = new Handler();
                overallWasteCollectionButton.setBackgroundResource(R.drawable.bg_dash_orange_item_color);
                overallWasteCollectionTextView.setTextColor(getResources().getColor(R.color.whiteColor));
                overallWasteCollectionImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_white));

                collectionCollectionSideImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                scanBarcodeCollectionSideImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_orange_nav));
                collectionMapCollectionSideImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                signOutCollectionSideImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));

                collectionCollectionSideTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                scanBarcodeCollectionSideTextView.setTextColor(getResources().getColor(R.color.navigationTextOrangeColor));
                collectionMapCollectionSideTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                signOutCollectionSideTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Same scanner launch and request code 10001 as the doctor drawer, so both
                        // paths share the result handling in onActivityResult.
                        startActivityForResult(new Intent(HomeActivity.this, ScanActivity.class).putExtra("SCAN_MODE", "PRODUCT_MODE"), 10001);

                    }
                }, 150);
                drawerLayout.closeDrawers();
                break;

            // Collector map item: it marks Map orange and resets the other collector items.
            case R.id.collectionMapCollectionSideButton:
                handler = new Handler();
                overallWasteCollectionButton.setBackgroundResource(R.drawable.bg_dash_orange_item_color);
                overallWasteCollectionTextView.setTextColor(getResources().getColor(R.color.whiteColor));
                overallWasteCollectionImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_white));

                collectionCollectionSideImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                scanBarcodeCollectionSideImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                collectionMapCollectionSideImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_orange_nav));
                signOutCollectionSideImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));

                collectionCollectionSideTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                scanBarcodeCollectionSideTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                collectionMapCollectionSideTextView.setTextColor(getResources().getColor(R.color.navigationTextOrangeColor));
                signOutCollectionSideTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));

                // The maps screen is launched through the handler created above, after 150 ms.
                openMapsActivity(handler);
                drawerLayout.closeDrawers();
                break;

            // Collector sign out: it marks the item and shows the same confirmation dialog as the
            // doctor drawer, after 150 ms.
            case R.id.signOutCollectionSideButton:
                handler = new Handler();
                overallWasteCollectionButton.setBackgroundResource(R.drawable.bg_dash_orange_item_color);
                overallWasteCollectionTextView.setTextColor(getResources().getColor(R.color.whiteColor));
                overallWasteCollectionImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_my_patients_net_white));

                collectionCollectionSideImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                scanBarcodeCollectionSideImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                collectionMapCollectionSideImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav));
                signOutCollectionSideImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_orange_nav));

                collectionCollectionSideTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                scanBarcodeCollectionSideTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                collectionMapCollectionSideTextView.setTextColor(getResources().getColor(R.color.navigationTextColor));
                signOutCollectionSideTextView.setTextColor(getResources().getColor(R.color.navigationTextOrangeColor));

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showSignOutDialog();
                    }
                }, 150);
                drawerLayout.closeDrawers();
                break;

        }
    }

    /**
     * Posts its work on the given handler with the same 150 ms delay the navigation uses.
     */
    private void checkCollectorProfile(Handler mHandler) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // the profile type is only read; the result is not used
                DoctorPrefs.getString(HomeActivity.this, "ProfileType").equalsIgnoreCase("Collector");
            }
        }, 150);
    }

    /**
     * Launches MapsActivity on the given handler after 150 ms, using request code 1001.
     */
    private void openMapsActivity(Handler mHandler) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // onActivityResult acts only on 10001, so a result for 1001 is passed to super and
                // nothing more.
                startActivityForResult(new Intent(HomeActivity.this, MapsActivity.class), 1001);

            }
        }, 150);
    }

    /**
     * Handles results from the activities started for a result here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a scan (request 10001) that returns RESULT_OK triggers the collector step.
        // Cancelled scans and the maps result (1001) are ignored.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            checkCollectorProfile(new Handler());
        }

    }
}
