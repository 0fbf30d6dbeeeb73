package com.calsafen.jiyyo.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.InitThreads.ServerInit;
import com.Rentavan.WifiDirectBroadcastReceiver;
import com.cyleVan.AgoraBaseActivity;
import com.cyleVan.CyleVan;
import com.cyleVan.CallConfig;
import com.calsafen.jiyyo.Provider_data.notification.NotificationProviderScreenActivity;
import com.calsafen.jiyyo.care_provider.ProviderDashboardActivity;
import com.calsafen.jiyyo.care_provider.ProviderProfileViewActivity;
import com.calsafen.jiyyo.download.LocaleHelper;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.CameraHelper;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.PreferenceKeys;
import com.calsafen.jiyyo.model.utils.ToastUtils;
import com.calsafen.jiyyo.utility.PermissionUtils;
import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.snackbar.Snackbar;
import com.jiyyo.lyfe.R;
import com.ralneLor.CallScreenActivity;
import com.ralneLor.NewIncomingCallScreenActivity;
import com.ralneLor.PatientCallScreenActivity;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Used as the parent class for all activities related with Top Screen Header.
 */
public class ReferralCallActivity extends AgoraBaseActivity implements View.OnClickListener, CallConfig.CallEventListener {


    /**
     * Static, so every instance of this class and its subclasses shares one server.
     */
    public static ServerInit server;
    protected RelativeLayout backButton, notificationButton, homeButton, profileButton, addButton;
    protected TextView noRecordsFoundTextView, screenTitleTextView;
    protected Dialog dialogOption;
    protected Uri imageUrl;
    protected List<String> uploadFilesArray = new ArrayList<>();

    protected CircularProgressView progressView;
    String randomid;
    String callername;
    Snackbar snackbar;
    String nameOnReceive;
    String doctorFee;
    String totalFee;
    String doctorType;
    String referralRecordId;
    String toPatient;
    String fromReferral;
    String selectedPatientId = "";

    String timeStamp;
    String OtherUserpaymentPlan;
    String userIDToCall;
    String isJoinCall = "";

    private final int REQUEST_CODE = 1;
    protected WifiDirectBroadcastReceiver mReceiver;


    private WifiP2pManager mManager;
    private WifiP2pManager.Channel mChannel;
    private Button mStartWifiDirect;


    private IntentFilter mIntentFilter;

    private void initHeaderViews() {
        backButton = (RelativeLayout) findViewById(R.id.backButton);
        homeButton = (RelativeLayout) findViewById(R.id.homeButton);
        profileButton = (RelativeLayout) findViewById(R.id.profileButton);
        notificationButton = (RelativeLayout) findViewById(R.id.notificationButton);
        addButton = (RelativeLayout) findViewById(R.id.addButton);
        progressView = (CircularProgressView) findViewById(R.id.progress_view);
        if (progressView != null)
            progressView.bringToFront();
        noRecordsFoundTextView = (TextView) findViewById(R.id.noRecordsFoundTextView);
        screenTitleTextView = (TextView) findViewById(R.id.screenTitleTextView);
    }

    @Override
    protected void initUIandEvent() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //Strict Mode
        if (PreferenceKeys.APP_MODE == PreferenceKeys.MODE_DEVELOPMENT
                || PreferenceKeys.APP_MODE == PreferenceKeys.MODE_TESTING) {
            // for debug mode only
            Log.e("StrictMode", "---------------DEVELOPER_MODE enabled---------------");
            AppUtils.showLongToast(ReferralCallActivity.this, "Developer Mode " + "Enabled");

            // Only custom slow calls are detected and network use is allowed. The only penalty is
            // a log line, so violations never crash the app.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                    .detectCustomSlowCalls()
                    .permitNetwork()
                    .penaltyLog()
                    .build());
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                    .detectLeakedSqlLiteObjects()
                    .detectLeakedClosableObjects()
                    .penaltyLog()
                    .build());
        }

        // The StrictMode policies above are installed before super.onCreate, so they also cover
        // the base class setup and everything after it.
        super.onCreate(savedInstanceState);
        checkForInternet();
        View parentView = (View) findViewById(R.id.main_parent);


        if (parentView != null)
            setupUI(parentView, this); // [ setting touch listener ]
        initHeaderViews();
        setHeaderListener();
        // below is the code to avoid keyboard opnening on Activity load
        try {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } catch (Exception e) {
            Log.e("Error", e.toString());
        }
        // The handler is registered here and again in every onResume.
        event().addEventHandler(this);


        // RTM login uses the stored USERID before the check below. That check only redirects to
        // login; it does not stop this call.
        worker().login(DoctorPrefs.getString(ReferralCallActivity.this, "USERID"));


        // Runs last, after handlers and login, so the redirect comes after the screen has been set
        // up.
        reDirectUserToLoginIfUserIdEmpty();

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Lay out right-to-left for Urdu
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Window window = this.getWindow();
            View view = window.getDecorView();
            // Urdu ("ur") lays out right-to-left. Every other language, including a null result,
            // lays out left-to-right. The code only calls setLayoutDirection on API 17 and above.
            if ("ur".equals(LocaleHelper.getLanguage(this))) {
                view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            } else {
                view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        event().addEventHandler(this);

    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Log.i("TEST", "onTrimMemory called");
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
                Log.i("Jiyyo", "TRIM_MEMORY_UI_HIDDEN");
                break;
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
                Log.i("Jiyyo", "TRIM_MEMORY_RUNNING_LOW");
                break;
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
                Log.i("Jiyyo", "TRIM_MEMORY_RUNNING_CRITICAL");
                break;
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                Log.i("Jiyyo", "TRIM_MEMORY_UI_HIDDEN");
                break;
            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
                Log.i("Jiyyo", "TRIM_MEMORY_BACKGROUND");
                break;
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
                Log.i("Jiyyo", "TRIM_MEMORY_MODERATE");
                break;
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
                Log.i("Jiyyo", "TRIM_MEMORY_COMPLETE");
                break;
            default:
                Log.i("Jiyyo", "DEFAULT");
                break;
        }
    }

    protected void setupImagePreview(String data) {
    }

    @Override
    protected void deInitUIandEvent() {
    }

    /**
     * Walks the whole view tree recursively. Every non-EditText view, containers included, hides
     * the keyboard on touch. EditTexts are skipped so that tapping them can still bring up the
     * keyboard.
     */
    public void setupUI(View view, final Activity activity) {

        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    AppUtils.hideKeyboard(activity);
                    // Returning false leaves the touch unconsumed, so the view still handles it
                    // normally.
                    return false;
                }

            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView, activity);
            }
        }
    }

    protected void checkForInternet() {
        // Offline mode skips the check. Without a connection the user only sees a toast; loading
        // is not blocked.
        if (AppUtils.isOfflineMode(this))
            return;
        if (!ToastUtils.isConnected(this))
            Toast.makeText(this, getResources().getString(R.string.internet_error), Toast.LENGTH_SHORT).show();
    }

    // to instantiate listeners
    private void setHeaderListener() {
        if (backButton != null)
            backButton.setOnClickListener(this);
        if (homeButton != null)
            homeButton.setOnClickListener(this);
        if (notificationButton != null)
            notificationButton.setOnClickListener(this);
        if (profileButton != null)
            profileButton.setOnClickListener(this);
        if (addButton != null)
            addButton.setOnClickListener(this);
    }


    // to handle add button click
    protected void handleAddListner() {

    }

    protected void hideUploadButton() {

    }

    // click event handling for all menu buttons
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.backButton:
                // The back button clears the inReferralMessages flag before finishing. The system
                // back (onBackPressed) finishes without clearing it.
                DoctorPrefs.saveBoolean(getApplicationContext(), "inReferralMessages", false);
                finish();
                break;
            case R.id.homeButton:

                AppUtils.startClassWithFlags(this, ProviderDashboardActivity.class, false, 0, true, true);

                break;
            case R.id.notificationButton:
                AppUtils.startActivityClass(this, NotificationProviderScreenActivity.class, false, 0, false);
                break;
            case R.id.profileButton:
                AppUtils.startActivityClass(this, ProviderProfileViewActivity.class, false, 0, false);
                break;
            case R.id.addButton:
                handleAddListner();
        }
    }

    protected void showAddFileOptions(Context context, final Activity activity, boolean hidePdf, final int limit) {


        // Returns without showing the dialog when the permissions are not granted.
        if (!PermissionUtils.checkBasicPermissionsWithDialog(activity, true)) {
            return;
        }
        // Replaces any dialog already open, so at most one options dialog is shown.
        if (dialogOption != null) {
            dialogOption.dismiss();
            dialogOption = null;
        }

        dialogOption = new Dialog(context);
        dialogOption.setCancelable(true);
        dialogOption.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogOption.setContentView(R.layout.dialog_image_option);
        TextView btnCamera = (TextView) dialogOption.findViewById(R.id.camera);
        TextView btnGallery = (TextView) dialogOption.findViewById(R.id.gallery);
        TextView btnRemovePhoto = (TextView) dialogOption.findViewById(R.id.remove_photo);
        TextView btnPdf = (TextView) dialogOption.findViewById(R.id.selectPdf);
        if (hidePdf) {
            btnPdf.setVisibility(View.GONE);
        }
        // "Remove" is offered only when there is at least one file to remove.
        if (uploadFilesArray.size() > 0) {
            btnRemovePhoto.setVisibility(View.VISIBLE);

        } else {
            btnRemovePhoto.setVisibility(View.GONE);
        }
        btnRemovePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (uploadFilesArray.size() > 0) {
                        // Removes only the most recently added file.
                        uploadFilesArray.remove(uploadFilesArray.size() - 1);
                        if (uploadFilesArray.size() > 0) {
                            progressView.setVisibility(View.GONE);

                            findViewById(R.id.uploadButton).setVisibility(View.VISIBLE);
                        } else {
                            progressView.setVisibility(View.GONE);
                            findViewById(R.id.uploadButton).setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    AppUtils.reportError(e, activity, progressView);
                }
                dialogOption.dismiss();

            }
        });
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOption.dismiss();
                // The camera image URI is kept in imageUrl so it can be read when the camera
                // result comes back.
                imageUrl = CameraHelper.createImageUri(activity);
                CameraHelper.openCamera(activity, imageUrl);
            }
        });
        btnGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOption.dismiss();

                Intent intent = new Intent(activity, AlbumSelectActivity.class);
                intent.putExtra("limit", limit);
                // The gallery result returns with request code 1133 and is limited to "limit"
                // selections.
                startActivityForResult(intent, 1133);
            }
        });
        dialogOption.show();
    }

    /**
     * Skips the default back handling and simply finishes the activity.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    public WifiP2pManager.Channel getmChannel() {
        return mChannel;
    }

    public Button getStartWifiDirect() {
        return mStartWifiDirect;
    }

    public IntentFilter getmIntentFilter() {
        return mIntentFilter;
    }


    public WifiDirectBroadcastReceiver getmReceiver() {
        return mReceiver;
    }

    /**
     * The platform's Wi-Fi P2P manager and a channel to it go to the shared receiver, which learns
     * this device's group role from the connection broadcasts it gets while a screen is started.
     */
    protected void initWifiDirect() {
        mManager = (WifiP2pManager) getSystemService(Context.WIFI_P2P_SERVICE);
        if (mManager == null) {
            return; // a device without Wi-Fi Direct
        }
        mChannel = mManager.initialize(this, getMainLooper(), null);
        mReceiver = WifiDirectBroadcastReceiver.createInstance();
        mReceiver.setmManager(mManager);
        mReceiver.setmChannel(mChannel);
        mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION);
        mIntentFilter.addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION);
        mIntentFilter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);
        mIntentFilter.addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION);
    }

    /**
     * Discovery results are only logged; this method sends no peer list anywhere.
     */
    public void discoverPeers() {

        mManager.discoverPeers(mChannel, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                Log.v(EventBus.TAG, "Discovery process succeeded");

            }

            @Override
            public void onFailure(int reasonCode) {
                Log.v(EventBus.TAG, "Discovery process failed");

            }
        });

    }

    @SuppressLint("StaticFieldLeak")
    class ForegroundCheckTask extends AsyncTask<Context, Void, Boolean> {


        /**
         * The check is true only if a process whose name equals this package has
         * IMPORTANCE_FOREGROUND. A null process list counts as not in the foreground.
         */
        private boolean isAppInForeground(Context context) {
            List<ActivityManager.RunningAppProcessInfo> appProcesses =
                    ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
            if (appProcesses == null) {
                return false;
            }
            final String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && appProcess.processName.equals(packageName)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        protected Boolean doInBackground(Context... params) {
            // Uses the application context so the task does not hold the activity passed in.
            final Context context = params[0].getApplicationContext();
            return isAppInForeground(context);
        }

    }

    /**
     * execute().get() blocks the calling thread until the background check returns. Any failure,
     * including interruption, reports false (not in the foreground).
     */
    public boolean appState() {
        boolean appInForeground = false;
        try {
            ForegroundCheckTask fcp = new ForegroundCheckTask();
            appInForeground = fcp.execute(ReferralCallActivity.this).get();
            return appInForeground;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return appInForeground;
    }

    @Override
    public void onLoginSuccess(String accountName) {
        Log.e("onLoginSuccess ", accountName);
    }

    @Override
    public void onLoginFailed(String accountName, ErrorInfo errorInfo) {
        final String msg = "RTM Login failed " + accountName + " " + errorInfo.getErrorCode() + " " + errorInfo.getErrorDescription();
        // Error code 8 is treated as already logged in: it is logged and returns early.
        if (errorInfo.getErrorCode() == 8) {
            Log.e("Already loggedin ", accountName);
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });

    }

    //    Agora
    @Override
    public void onPeerOnlineStatusQueried(final String request, boolean online) {
        // Both branches send the same invitation, so an offline peer is still invited. The content
        // joins five fields with "@@@@": name, referralRecordId, fromReferral, doctorFee,
        // toPatient. For example "Ann", "R1", "OPD", "500", "Bo" gives
        // "Ann@@@@R1@@@@OPD@@@@500@@@@Bo". A null field is concatenated as the text "null". A
        // field that itself contains "@@@@" would shift every later field when the text is split.
        if (online) {
            Log.e("Agora", "loop1");
            worker().inviteToCall(userIDToCall, randomid, DoctorPrefs.getString(getApplicationContext(), "NAME") + "@@@@" + referralRecordId + "@@@@" + fromReferral + "@@@@" + doctorFee + "@@@@" + toPatient);
        } else {
            worker().inviteToCall(userIDToCall, randomid, DoctorPrefs.getString(getApplicationContext(), "NAME") + "@@@@" + referralRecordId + "@@@@" + fromReferral + "@@@@" + doctorFee + "@@@@" + toPatient);
        }
    }

    /**
     * Runs once the callee has received the invitation. It reads the fields set by a place-call
     * method; fromReferral must already be non-null because it is dereferenced below. All three
     * call screens use request code 9286, so results cannot be told apart by code.
     */
    @Override
    public void onInvitationReceivedByPeer(LocalInvitation localInvitation) {
        // Posted before the outgoing call screen is opened.
        EventBus.getDefault().post(new Event(154788, ""));
        Log.e("Agora", "loop2");
        Intent intent = new Intent(this, CallScreenActivity.class);
        intent.putExtra("referralRecordId", referralRecordId);
        intent.putExtra("username", callername);
        intent.putExtra("userIdTocallOnRetry", userIDToCall);
        intent.putExtra("nameOnReceiveOnRetry", nameOnReceive);
        intent.putExtra("otherUserPlan", OtherUserpaymentPlan);
        intent.putExtra("videoCallRetry", "0");
        intent.putExtra("toPatientname", toPatient);
        // selectedPatientId is only passed for OPD calls; for every other type the extra is
        // absent.
        if (fromReferral.equalsIgnoreCase("OPD"))
            intent.putExtra("selectedPatientId", selectedPatientId);
        intent.putExtra("CallType", "Outgoing");
        intent.putExtra("fromReferral", fromReferral);
        intent.putExtra("doctorFee", doctorFee);
        intent.putExtra("totalFee", totalFee);
        intent.putExtra("doctorType", doctorType);
        intent.putExtra("txnid", localInvitation.getChannelId());
        intent.putExtra("timeStamp", timeStamp);
        intent.putExtra("subscriber", localInvitation.getCalleeId());
        intent.putExtra("content", localInvitation.getContent());
        intent.putExtra("type", CyleVan.MODE_TWO);
        startActivityForResult(intent, 9286);


    }

    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation, String response) {
        Log.e("Agora", "6");
    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation localInvitation) {
        Log.e("Agora", "7");
    }

    /**
     * Clears the shared call config before storing this invitation, so the incoming screen never
     * sees state from an earlier call. When the app is not in the foreground, it starts the
     * launcher activity and then blocks the delivering thread for 3000 ms before opening the
     * incoming screen. If the sleep is interrupted, the exception is caught and no incoming screen
     * is opened.
     */
    @Override
    public void onInvitationReceived(RemoteInvitation remoteInvitation) {
        Log.e("Agora", "loop10");
        config().reset();
        config().remoteInvitation = remoteInvitation;
        if (appState() == true) {
            openIncomingCallScreen(remoteInvitation);
        } else {
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(intent);
            try {
                Thread.sleep(3000);
                openIncomingCallScreen(remoteInvitation);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void openIncomingCallScreen(RemoteInvitation remoteInvitation) {
        // Overwrites any timestamp left by an outgoing call with the time the call was received.
        timeStamp = AppUtils.nowTimestamp().toString();
        Intent intent = new Intent(this, NewIncomingCallScreenActivity.class);
        intent.putExtra("txnid", remoteInvitation.getChannelId());
        intent.putExtra("timeStamp", timeStamp);
        intent.putExtra("subscriber", remoteInvitation.getCallerId());
        intent.putExtra("content", remoteInvitation.getContent());
        intent.putExtra("type", CyleVan.MODE_ONE);
        startActivityForResult(intent, 9286);
    }

    @Override
    public void onInvitationRefused(RemoteInvitation remoteInvitation) {
        Log.e("Agora", "onInvitationRefused");
    }

    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {
        showLongToast("Call canceled");
    }

//    Agora Code ends

    public void placeCallMethodProvider(String userId, Map<String, String> getExtra, String recordID, String toPatient, String fromReferral) {

        if (!PermissionUtils.checkVideoCallPermissionsWithDialog(ReferralCallActivity.this, false)) {
            return;
        }

        Log.e("Call Place", "start");
        callername = getExtra.get("nameOnSend");
        nameOnReceive = getExtra.get("nameOnReceive");
        doctorFee = getExtra.get("doctorFee");
        totalFee = getExtra.get("totalFee");
        doctorType = getExtra.get("doctorType");
        try {
            // When the key is missing, get returns null and selectedPatientId becomes null. The
            // field's initial "" does not survive.
            selectedPatientId = getExtra.get("selectedPatientId");
        } catch (Exception e) {
            e.printStackTrace();
        }

        referralRecordId = recordID;
        this.toPatient = toPatient;
        this.fromReferral = fromReferral;

        randomid = generateRandomId();
        timeStamp = AppUtils.nowTimestamp().toString();
        userIDToCall = userId;
        // fromReferral is dereferenced here, so callers must pass a non-null value.
        // OtherUserpaymentPlan changes only for "IncomingReferral"; for any other value it keeps
        // whatever an earlier call left.
        if (fromReferral.equalsIgnoreCase("IncomingReferral")) {
            OtherUserpaymentPlan = getExtra.get("otherUserPlan");
        }
        // the invitation is sent once the peer's online status comes back
        worker().queryPeerOnlineStatus(userId);

        // Posted right after the status query starts, before any invitation has been sent.
        EventBus.getDefault().post(new Event(154786, ""));

    }

    /**
     * Fills the same fields as placeCallMethodProvider but sends no invitation and queries no
     * status. It opens the patient call screen directly, using the channel id (txnid) and
     * subscriber supplied by the caller.
     */
    public void callToPatient(String userId, Map<String, String> getExtra, String recordID, String toPatient, String fromReferral, String txnid, String subscriber, String content) {

        if (!PermissionUtils.checkVideoCallPermissionsWithDialog(ReferralCallActivity.this, false)) {
            return;
        }

        Log.e("Call Place", "start");
        callername = getExtra.get("nameOnSend");
        nameOnReceive = getExtra.get("nameOnReceive");
        doctorFee = getExtra.get("doctorFee");
        totalFee = getExtra.get("totalFee");
        doctorType = getExtra.get("doctorType");
        try {
            selectedPatientId = getExtra.get("selectedPatientId");
        } catch (Exception e) {
            e.printStackTrace();
        }

        referralRecordId = recordID;
        this.toPatient = toPatient;
        this.fromReferral = fromReferral;

        randomid = generateRandomId();
        timeStamp = AppUtils.nowTimestamp().toString();
        userIDToCall = userId;
        if (fromReferral.equalsIgnoreCase("IncomingReferral")) {
            OtherUserpaymentPlan = getExtra.get("otherUserPlan");
        }
        Intent intent = new Intent(this, PatientCallScreenActivity.class);
        intent.putExtra("referralRecordId", referralRecordId);
        intent.putExtra("username", callername);
        intent.putExtra("userIdTocallOnRetry", userIDToCall);
        intent.putExtra("nameOnReceiveOnRetry", nameOnReceive);
        intent.putExtra("otherUserPlan", OtherUserpaymentPlan);
        intent.putExtra("videoCallRetry", "0");
        intent.putExtra("toPatientname", toPatient);
        if (fromReferral.equalsIgnoreCase("OPD"))
            intent.putExtra("selectedPatientId", selectedPatientId);
        intent.putExtra("CallType", "Outgoing");
        intent.putExtra("fromReferral", fromReferral);
        intent.putExtra("doctorFee", doctorFee);
        intent.putExtra("totalFee", totalFee);
        intent.putExtra("doctorType", doctorType);
        intent.putExtra("txnid", txnid);
        intent.putExtra("timeStamp", timeStamp);
        intent.putExtra("subscriber", subscriber);
        intent.putExtra("content", content);
        intent.putExtra("type", CyleVan.MODE_TWO);
        startActivityForResult(intent, 9286);
    }

    protected void placeCallMethodPatient(String userIDToCall, String retryfromScreen) {

        if (!PermissionUtils.checkVideoCallPermissionsWithDialog(ReferralCallActivity.this, false)) {
            return;
        }

        Log.e("Call Place", "start");

    }

    protected void reDirectUserToLoginIfUserIdEmpty() {


        if (!AppUtils.hasUserId(this)) {
            AppUtils.openLoginForProfile(this, "");
        }
    }

    /**
     * Same as callToPatient, but it also forwards isJoinCall and repeats subscriber as receiverId.
     */
    public void placeCallMethodProvider(String userId, Map<String, String> getExtra, String recordID, String toPatient, String fromReferral, String txnid, String subscriber, String content) {

        if (!PermissionUtils.checkVideoCallPermissionsWithDialog(ReferralCallActivity.this, false)) {
            return;
        }

        Log.e("Call Place", "start");
        callername = getExtra.get("nameOnSend");
        nameOnReceive = getExtra.get("nameOnReceive");
        doctorFee = getExtra.get("doctorFee");
        totalFee = getExtra.get("totalFee");
        doctorType = getExtra.get("doctorType");
        try {
            selectedPatientId = getExtra.get("selectedPatientId");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            isJoinCall = getExtra.get("isJoinCall");
            // A missing key becomes "", so the screen never receives a null isJoinCall.
            if (isJoinCall == null) {
                isJoinCall = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        referralRecordId = recordID;
        this.toPatient = toPatient;
        this.fromReferral = fromReferral;

        randomid = generateRandomId();
        timeStamp = AppUtils.nowTimestamp().toString();
        userIDToCall = userId;
        if (fromReferral.equalsIgnoreCase("IncomingReferral")) {
            OtherUserpaymentPlan = getExtra.get("otherUserPlan");
        }
        Log.e("Agora", "loop2");
        Intent intent = new Intent(this, PatientCallScreenActivity.class);
        intent.putExtra("referralRecordId", referralRecordId);
        intent.putExtra("username", callername);
        intent.putExtra("userIdTocallOnRetry", userIDToCall);
        intent.putExtra("nameOnReceiveOnRetry", nameOnReceive);
        intent.putExtra("otherUserPlan", OtherUserpaymentPlan);
        intent.putExtra("videoCallRetry", "0");
        intent.putExtra("toPatientname", toPatient);
        if (fromReferral.equalsIgnoreCase("OPD"))
            intent.putExtra("selectedPatientId", selectedPatientId);
        intent.putExtra("CallType", "Outgoing");
        intent.putExtra("fromReferral", fromReferral);
        intent.putExtra("doctorFee", doctorFee);
        intent.putExtra("totalFee", totalFee);
        intent.putExtra("doctorType", doctorType);
        intent.putExtra("txnid", txnid);
        intent.putExtra("timeStamp", timeStamp);
        intent.putExtra("subscriber", subscriber);
        intent.putExtra("receiverId", subscriber);
        intent.putExtra("content", content);
        intent.putExtra("type", CyleVan.MODE_TWO);
        intent.putExtra("isJoinCall", isJoinCall);
        startActivityForResult(intent, 9286);
    }

    /**
     * Produces 32 lowercase hex characters. For example, 123e4567-e89b-12d3-a456-426614174000
     * becomes 123e4567e89b12d3a456426614174000. A fresh id is made for each placed call.
     */
    public String generateRandomId() {
        UUID uuid = UUID.randomUUID();
        return uuid.toString().replace("-", "");
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {

    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {

    }

    @Override
    public void onUserOffline(int uid, int reason) {

    }

    @Override
    public void onLastmileQuality(int quality) {

    }

    @Override
    public void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result) {

    }

    @Override
    public void onExtraCallback(int type, Object... data) {

    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String response) {

    }


    /** Screens that set up Wi-Fi Direct hear its broadcasts while they are started. */
    public void registerReceiver() {
        if (mReceiver != null) {
            registerReceiver(mReceiver, mIntentFilter);
        }
    }

    public void unregisterReceiver() {
        if (mReceiver != null) {
            try {
                unregisterReceiver(mReceiver);
            } catch (IllegalArgumentException notRegistered) {
                Log.v("WifiDirect", "receiver was not registered");
            }
        }
    }

    /** MessageService starts the receiving side of the role the receiver holds. */
    public void startClient() {
        startService(new Intent(this, com.MessageService.class));
    }

    public void startServer() {
        startService(new Intent(this, com.MessageService.class));
    }

}
