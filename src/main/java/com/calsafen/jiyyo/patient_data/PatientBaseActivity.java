package com.calsafen.jiyyo.patient_data;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cyleVan.AgoraBaseActivity;
import com.cyleVan.CyleVan;
import com.cyleVan.CallConfig;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.CameraHelper;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.utility.PermissionUtils;
import com.calsafen.jiyyo.views.patient.PatientHomeActivity;
import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;
import com.ralneLor.NewIncomingCallScreenActivity;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Base for patient screens. It wires the shared header buttons, logs into call signalling on
 * create, and sends incoming call invitations to the incoming-call screen, either at once or
 * later, depending on whether the app is in the foreground.
 */
public abstract class PatientBaseActivity extends AgoraBaseActivity implements View.OnClickListener,CallConfig.CallEventListener {

    protected  List<String>uploadFilesArray=new ArrayList<>();
    RelativeLayout addButton, backButton, homeButton, profileButton, notificationButton;
    TextView noRecordsFoundTextView;
    protected CircularProgressView progressView;
    protected Dialog dialogOption;
    private static RemoteInvitation remoteInvitationTempData=null;
    protected Uri imageUrl;
    String timeStamp;
    ScheduledThreadPoolExecutor exec;
    /**
     * These three flags are static, so every patient screen shares them and they outlive any
     * single screen. onInvitationReceived sets them and
     * openCallScreenOnTheBasisOfBackgroundOrForeground reads them.
     */
    public static boolean callScreenOpenedOnce=false;
    public static boolean callCanceled=false;
    public static boolean appWasBackgroundAndVideoCallCame=false;

    @Override
    protected void initUIandEvent() {

    }

    @Override
    protected void deInitUIandEvent() {

    }


    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {

    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {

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
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String s) {

    }

    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation, String s) {
        Log.e("Agora","6");
    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation localInvitation) {
        Log.e("Agora","7");
    }

    @Override
    public void onInvitationReceivedByPeer(LocalInvitation localInvitation) {

    }

    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {
        // Set so that a later foreground check does not open the call screen for an invitation
        // that has already been withdrawn.
        callCanceled=true;
        showLongToast("Call canceled");
    }

    @Override
    public void onPeerOnlineStatusQueried(String s, boolean b) {

    }

    @Override
    public void onLoginFailed(String s, ErrorInfo errorInfo) {

        String errorMsg="RTM Login failed " + s + " " + errorInfo.getErrorCode()+ " " + errorInfo.getErrorDescription();

        if(errorInfo.getErrorCode()==8){
            Log.e("Already loggedin ",s);
        }else {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });

        }
    }

    @Override
    public void onLoginSuccess(String s) {
        Log.e("onLoginSuccess ",s);
    }

    @Override
    public void onInvitationReceived(RemoteInvitation remoteInvitation) {
        Log.e("Agora","loop10");
        // Reset before storing, so later reads of config().remoteInvitation see this invitation.
        // That includes the deferred open after the app returns to the foreground.
        config().reset();
        config().remoteInvitation = remoteInvitation;
        // A new invitation clears any earlier cancel; otherwise a cancel from a previous call
        // would suppress this one.
        callCanceled=false;

        // In the foreground the screen opens right away. In the background only the flags are set,
        // and the screen opens when a patient screen later calls
        // openCallScreenOnTheBasisOfBackgroundOrForeground while the app is visible.
        if (appState()) {
            appWasBackgroundAndVideoCallCame=false;
            callScreenOpenedOnce=true;
            openIncomingCallScreen(remoteInvitation);
        }else {
            callScreenOpenedOnce=false;
            appWasBackgroundAndVideoCallCame=true;
        }
    }

    @Override
    public void onInvitationRefused(RemoteInvitation remoteInvitation) {
        Log.e("Agora","onInvitationRefused");
    }


    @Override
    public void onExtraCallback(int type, Object... data) {

    }

    /**
     * Starts the incoming-call screen with the invitation's channel, caller and content. Its
     * result comes back to onActivityResult with request code 9286.
     */
    private void openIncomingCallScreen(RemoteInvitation remoteInvitation){
        // The timestamp is taken when the screen opens, not when the invitation arrived, so a
        // deferred open gets a later time.
        timeStamp = AppUtils.nowTimestamp().toString();

        Intent myIntent = new Intent(this,NewIncomingCallScreenActivity.class);
        myIntent.putExtra("txnid",remoteInvitation.getChannelId());
        myIntent.putExtra("timeStamp", timeStamp);
        myIntent.putExtra("subscriber",remoteInvitation.getCallerId());
        myIntent.putExtra("content",remoteInvitation.getContent());
        myIntent.putExtra("type", CyleVan.MODE_ONE);
        startActivityForResult(myIntent, 9286);
    }

    private void reDirectUserToLoginIfUserIdEmpty() {
        if (!AppUtils.hasUserId(this)) {
            AppUtils.redirectToLogin(this, "Patient");
        }
    }

    /**
     * Back only finishes this screen. Unlike the back header button, it leaves the
     * "inReferralMessages" flag as it is.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Subclasses must call setContentView before super.onCreate, because the header views are
        // looked up here; PatientBookAppointmentNotConnected keeps that order.
        initHeaderViews();
        setHeaderListener();
        // Every patient screen registers for call events and logs in with the stored user name
        // each time it is created.
        event().addEventHandler(this);
        String username=DoctorPrefs.getString(this, "USERNAME");
        worker().login(username);
    }

    /**
     * A header view missing from a subclass layout is left null, and setHeaderListener skips it.
     */
    private void initHeaderViews() {
        backButton = (RelativeLayout) findViewById(R.id.backButton);
        homeButton = (RelativeLayout) findViewById(R.id.homeButton);
        profileButton = (RelativeLayout) findViewById(R.id.profileButton);
        addButton = (RelativeLayout) findViewById(R.id.addButton);
        notificationButton = (RelativeLayout) findViewById(R.id.notificationButton);
        progressView = (CircularProgressView) findViewById(R.id.progress_view);
        noRecordsFoundTextView = (TextView) findViewById(R.id.noRecordsFoundTextView);
    }

    /**
     * Returns early when no view has focus, since there is then no window token to hide the
     * keyboard from.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus == null) {
            return;
        }
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                currentFocus.getWindowToken(), 0);
    }

    private void setHeaderListener() {
        if (backButton != null) {
            backButton.setOnClickListener(this);
        }
        if (homeButton != null) {
            homeButton.setOnClickListener(this);
        }

        if (notificationButton != null) {
            notificationButton.setOnClickListener(this);
        }

        if (profileButton != null) {
            profileButton.setOnClickListener(this);
        }
        if (addButton != null) {
            addButton.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                DoctorPrefs.saveBoolean(getApplicationContext(),"inReferralMessages",false);
                finish();
                break;

            case R.id.homeButton:
                Intent intent1=new Intent(getApplicationContext(), PatientHomeActivity.class);
                // NEW_TASK together with CLEAR_TASK drops the whole back stack, so the home screen
                // becomes the only screen in the task.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent1);
                break;

            case R.id.addButton:
                handleAddListner();
                break;

            case R.id.notificationButton:
                startActivity(new Intent(getApplicationContext(),
                        NotificationPatientScreenActivity.class));
                break;

            case R.id.profileButton:
                Intent intent = new Intent(getApplicationContext(),
                        PatientProfileActivity.class);
                intent.putExtra("header", "Edit");
                // The key, including its trailing space, must match exactly the key the value was
                // saved under.
                intent.putExtra("patientId", DoctorPrefs.getString(this, "PRIMARY_PATIENT_ID "));
                startActivity(intent);

                break;
        }
    }

    /**
     * Before API 23 permissions are granted at install, so the runtime check runs only on 23 and
     * above. If any permission is missing, a request starts and no dialog is shown, so the user
     * has to tap again after granting.
     */
    protected void showAddFileOptions(Context context, final Activity activity) {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            if(!checkPermission(this)){
                return;//To make sure all permissions are granted
            }
        }
        // Dismiss any dialog still showing so two never stack.
        if (dialogOption != null) {
            dialogOption.dismiss();
            dialogOption = null;
        }
        dialogOption = new Dialog(context);
        dialogOption.setCancelable(true);
        dialogOption.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogOption.setContentView(R.layout.dialog_image_option);
        TextView cameraOption = (TextView) dialogOption.findViewById(R.id.camera);
        TextView galleryOption = (TextView) dialogOption.findViewById(R.id.gallery);
        TextView removeOption = (TextView) dialogOption.findViewById(R.id.remove_photo);
        // Remove is offered only when at least one file is queued.
        if (uploadFilesArray.size()>0){
            removeOption.setVisibility(View.VISIBLE);
        }else {
            removeOption.setVisibility(View.GONE);

        }
        removeOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if(uploadFilesArray.size()>0){
                        // Only the most recently added file is removed.
                        uploadFilesArray.remove(uploadFilesArray.size()-1);
                        if(uploadFilesArray.size()>0){
                            progressView.setVisibility(View.GONE);
                            findViewById(R.id.uploadButton).setVisibility(View.VISIBLE);
                        }else{
                            progressView.setVisibility(View.GONE);
                            findViewById(R.id.uploadButton).setVisibility(View.VISIBLE);
                        }
                    }

                } catch (Exception e) {
                    AppUtils.reportException(getBaseContext(), e);
                    e.printStackTrace();
                }
                dialogOption.dismiss();
            }
        });
        cameraOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOption.dismiss();
                // The URI is kept in imageUrl so the camera result handling can find the photo the
                // camera writes; each camera tap overwrites it.
                imageUrl = CameraHelper.createImageUri(activity);
                CameraHelper.openCamera(activity, imageUrl);
            }
        });
        galleryOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOption.dismiss();
                Intent i = new Intent(activity, AlbumSelectActivity.class);
                //set limit on number of images that can be selected
                i.putExtra("limit", 1);
                // The gallery result arrives in onActivityResult with request code 2000.
                startActivityForResult(i, 2000);
            }
        });

        dialogOption.show();
    }

    /**
     * Returns true only when all five permissions are granted. Otherwise it starts a request with
     * code 110 and returns false, and the caller must wait for the permission result.
     */
    protected boolean checkPermission(Activity activity) {
        int permissionLocation = ContextCompat.checkSelfPermission(activity,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        int permissionLocation1 = ContextCompat.checkSelfPermission(activity,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        int permissionCamera = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA);
        int permissionStorage = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionStorageWrite = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permissionLocation == PackageManager.PERMISSION_GRANTED &&
                permissionLocation1 == PackageManager.PERMISSION_GRANTED &&
                permissionCamera == PackageManager.PERMISSION_GRANTED &&
                permissionStorage == PackageManager.PERMISSION_GRANTED &&
                permissionStorageWrite == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            requestPermission(activity);
            return false;
        }
    }

    protected void requestPermission(Activity activity) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                android.Manifest.permission.ACCESS_FINE_LOCATION) && ActivityCompat.shouldShowRequestPermissionRationale(activity,
                android.Manifest.permission.ACCESS_COARSE_LOCATION) && ActivityCompat.shouldShowRequestPermissionRationale(activity,
                android.Manifest.permission.CAMERA) && ActivityCompat.shouldShowRequestPermissionRationale(activity,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && ActivityCompat.shouldShowRequestPermissionRationale(activity,
                android.Manifest.permission.READ_EXTERNAL_STORAGE)) {

            ActivityCompat.requestPermissions(activity,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE},
                    110);
        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE},
                    110);
        }
    }

    /**
     * Called from the add header button; it does nothing unless a subclass overrides it.
     */
    protected void handleAddListner() {

    }

    protected void setupImagePreview(String uploadFilePath) {

    }

    @Override
    public void onResume() {
        super.onResume();
        event().addEventHandler(this);

        // A null result, with no value saved, counts as false.
        Boolean refreshPreviousScreen=DoctorPrefs.getBoolean(this,"REFRESH_PREVIOUS_SCREEN");
        if ((refreshPreviousScreen!=null)&&refreshPreviousScreen) {
            // Let the subclass act, then clear the flag before restarting. The screen is restarted
            // with its own intent, and since the flag is already false the new instance does not
            // restart again.
            onResumeHandler();

            DoctorPrefs.saveBoolean(this,"REFRESH_PREVIOUS_SCREEN",false);
            startActivity(getIntent());
            finish();
        }
    }

    protected void onResumeHandler() {

    }

    protected void hideUploadButton() {

    }

    /**
     * A process counts as foreground only when its name equals the package name and its importance
     * is IMPORTANCE_FOREGROUND.
     */
    class ForegroundCheckTask extends AsyncTask<Context, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Context... params) {
            final Context context = params[0].getApplicationContext();
            return isAppOnForeground(context);
        }

        private boolean isAppOnForeground(Context context) {

            ActivityManager activityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            // getRunningAppProcesses can return null; that is treated as background.
            if (appProcesses == null) {
                return false;
            }
            final String packageName = context.getPackageName();

            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * get() blocks the calling thread until the check finishes. Any exception leaves the result
     * false, so the app is then treated as background.
     */
    public boolean appState()
    {
        boolean isForeground=false;
        try {
            ForegroundCheckTask foregroundCheckTask = new ForegroundCheckTask();
            isForeground=foregroundCheckTask.execute(this).get();

        }catch (Exception e){
            e.printStackTrace();
        }
        return isForeground;
    }

    /**
     * Opens the deferred call screen at most once, only for an invitation that arrived in the
     * background and was not canceled. The flags change only after a successful open, so a repeat
     * call does nothing.
     */
    public void openCallScreenOnTheBasisOfBackgroundOrForeground() {

        if (appWasBackgroundAndVideoCallCame&&!callCanceled&&!callScreenOpenedOnce) {
            try{
                if (appState()) {
                    openIncomingCallScreen(config().remoteInvitation);
                    callScreenOpenedOnce=true;
                    appWasBackgroundAndVideoCallCame=false;
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }

    }

    public void placeCallMethodProvider(String callerId, String calleeId, String channelId, Map<String, String> config) {
        if(!PermissionUtils.checkVideoCallPermissionsWithDialog(this,false)){
        }

    }
}
