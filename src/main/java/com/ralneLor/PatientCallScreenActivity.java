package com.ralneLor;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;

import com.cyleVan.AgoraBaseActivity;
import com.cyleVan.CallConfig;
import com.calsafen.jiyyo.care_provider.ProviderDashboardActivity;
import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.GetProfileDataBean;
import com.calsafen.jiyyo.model.bean.CommentBean;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.views.patient.PatientHomeActivity;
import com.facebook.network.connectionclass.ConnectionClassManager;
import com.facebook.network.connectionclass.ConnectionQuality;
import com.facebook.network.connectionclass.DeviceBandwidthSampler;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.jiyyo.lyfe.R;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PatientCallScreenActivity extends AgoraBaseActivity implements CallConfig.CallEventListener {

    static final String TAG = PatientCallScreenActivity.class.getSimpleName();

    private Timer callTimer;
    private CallTimerTask timerTask;
    private boolean remoteUserConnected;
    private TextView callDurationView;
    private TextView remoteUserView;
    private TextView callStateView;

    /**
     * Period in milliseconds of the call timer that refreshes the duration label and checks the
     * timeouts.
     */
    private final static long TIME_INTERVAL = 500;

    /**
     * 0 means no peer has been connected yet.
     */
    private int remoteUid;
    private String callState = "Neutral";
    /**
     * 0 keeps the duration label and elapsedSeconds from updating.
     */
    private long callStartTime = 0;
    private boolean listenerAdded = false;
    private boolean incomingCallByNotification = false;
    Button saveButton, crossButton;
    RelativeLayout takeNotesButton, editBlueButton, editSilverButton, changeCamGreyView, changeCamBlueView;
    EditText notesEditText;
    LinearLayout notesLayout;
    private List<String> contentList = new ArrayList<>();

    String selectedPatientId, patientId, callType, paymentPlan, patientRecordId, referralRecordId, dataExtra;
    String remoteUserName = "";
    String receiverUserId;
    String receiverId;
    String recordName;
    String callStartTimestamp;
    String channelName;
    String fromReferral;
    /**
     * Written by formatElapsed; read by the timeout checks and endCall.
     */
    long elapsedSeconds;
    SimpleDateFormat timeFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    private RingtonePlayer ringtonePlayer;
    private ToggleButton muteButton, pauseVideoButton;
    boolean localVideoMuted;
    private FrameLayout remoteVideoLayout, localVideoLayout;
    Boolean callEnded = false;
    long callEndDuration;
    protected CommentBean commentReport = new CommentBean();
    FloatingActionButton consentInfoButton;
    String patientMessage;
    private BandwidthListener qualityListener;
    private ConnectionClassManager connectionMonitor;
    private DeviceBandwidthSampler networkQualityMonitor;
    private ConnectionQuality connectionQuality =
            ConnectionQuality.UNKNOWN;
    private boolean referralUpdated;
    protected GetProfileDataBean profileData;
    RelativeLayout bottomLayout, topLayout;
    String callPaymentType = "NONE";
    private NotificationManager notificationManager;

    private void updateCallTimer() {
        // While callStartTime is 0 neither the label nor elapsedSeconds is updated, so both
        // timeout checks below keep seeing the last value.
        if (callStartTime > 0) {
            callDurationView.setText(formatElapsed(System.currentTimeMillis() - callStartTime));
        }
        // referralUpdated is set before the server calls so the update runs at most once per
        // screen, even though this method runs every 500 ms. The referral path and the OPD path
        // are mutually exclusive, and OPD only updates for outgoing calls.
        if (!referralUpdated && elapsedSeconds > 40 && remoteUserConnected) {
            referralUpdated = true;
            if (!(isPatientCallFlow())) {
                updateCallDetailsReferral();
            } else {
                if (callType.equalsIgnoreCase("Outgoing")) {
                    updateTransactionDataOPD();
                }
            }
        }
        // Before a peer connects, elapsedSeconds counts from onCreate (or a restored
        // callStartTime). A patient profile simply finishes. A provider hangs up as the end call
        // button does, so the callee is told and the call record and result are still produced;
        // the callEnded that endCall sets keeps later ticks from doing it again.
        if (elapsedSeconds > 35 && !remoteUserConnected && !callEnded) {
            Toast.makeText(this, "User not available to take call", Toast.LENGTH_SHORT).show();
            if (DoctorPrefs.getString(getApplicationContext(), "ProfileType").equalsIgnoreCase("Patient")) {
                finish();
            } else {
                hangUp();
            }
        }
    }

    /**
     * callEnded is set first so onPause and onBackPressed stop posting the ongoing-call
     * notification. Both prefs are cleared so other screens no longer treat a call as running.
     */
    private void endCall() {
        callEnded = true;
        DoctorPrefs.saveBoolean(getApplicationContext(), "invideocall", false);
        DoctorPrefs.saveBoolean(getApplicationContext(), "resumevideocall", false);
        callEndDuration = elapsedSeconds;
        Intent intent = new Intent();
        intent.putExtra("callState", callState);
        intent.putExtra("cause", "");
        intent.putExtra("receiversUserName", remoteUserName);
        intent.putExtra("sendersUserName", DoctorPrefs.getString(getApplicationContext(), "NAME"));
        intent.putExtra("causeSummary", "");
        intent.putExtra("receiverid", receiverUserId);
        // The duration is taken from the on-screen label in mm:ss form, for example "02:05".
        // callEndDuration holds the same span in seconds.
        intent.putExtra("callDuration", callDurationView.getText().toString());
        intent.putExtra("referralRecordId", referralRecordId);
        intent.putExtra("callEndReason", "");
        intent.putExtra("recordName", recordName);
        intent.putExtra("callType", callType);
        intent.putExtra("channelName", channelName);
        // Only the calling side saves the call record. Failures are logged and do not block
        // leaving the screen.
        if (callType.equalsIgnoreCase("Outgoing")) {
            try {
                String formatted = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                ModelManager.getInstance().getCallManager().saveVideoCallRecord(getApplicationContext(), DoctorPrefs.getString(getApplicationContext(), "NAME"), remoteUserName, DoctorPrefs.getString(getApplicationContext(), "USERID"), receiverUserId, referralRecordId, referralRecordId, "", "", "", callEndDuration, callPaymentType, "", "", callStartTimestamp, formatted, "", "", "", "", channelName, "", recordName, "ReferralRecord", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Patient profiles and calls opened from a notification restart the task at their home
        // screen. Only the remaining case returns the result intent to the caller.
        if (DoctorPrefs.getString(getApplicationContext(), "ProfileType").equalsIgnoreCase("Patient")) {
            Intent i = new Intent(PatientCallScreenActivity.this, PatientHomeActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            return;
        } else if (incomingCallByNotification) {
            Intent i = new Intent(PatientCallScreenActivity.this, ProviderDashboardActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            return;
        } else {
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * The peer is notified before the engine hangs up, while channelName and the recipient ids are
     * still set. The recipient depends on the profile and, for providers, on isPatientCallFlow.
     */
    private void hangUp() {
        if (DoctorPrefs.getString(getApplicationContext(), "ProfileType").equalsIgnoreCase("Patient")) {
            Log.e("ERRORCHEKC", "PatientApp");
            sendPatientToProviderNotification(this);
        } else {
            if (isPatientCallFlow()) {
                sendProviderToPatientNotification(this);
            } else {
                sendProviderToProviderNotification(this);
            }
        }
        worker().hangupCall(null);
        endCall();
    }
    private void sendProviderToPatientNotification(Context mContext) {
        try {
            ModelManager.getInstance().getGetProfileManager().sendNotificationsVideoCallNew(getApplicationContext(), DoctorPrefs.getString(mContext, "USERID"), selectedPatientId, 8751, "jws/notifications/videoCallNotificationProviderToPatientNew", 100, 3, "");
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void sendPatientToProviderNotification(Context mContext) {
       try {
           ModelManager.getInstance().getGetProfileManager().sendNotificationsVideoCallNew(getApplicationContext(), DoctorPrefs.getString(mContext, "SELECTED_PATIENT_ID"), receiverId, 8751, "jws/notifications/videoCallNotificationPatientToProviderNew", 100, 3, "");
       }catch (Exception e){
           e.printStackTrace();
       }
    }


    private void sendProviderToProviderNotification(Context context) {
        try {
            // The last argument joins the sender's name and channelName with "@@@@" separators
            // into six fields, with the name first and the channel name last. Keep this layout
            // unchanged.
            ModelManager.getInstance().getGetProfileManager().sendNotificationsVideoCallNew(getApplicationContext(), DoctorPrefs.getString(context, "USERID"), receiverId, 8751, "jws/notifications/videoCallNotificationProviderToProivderNew", 100, 3, DoctorPrefs.getString(context, "NAME") + "@@@@test@@@@test@@@@test@@@@test@@@@" + channelName);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void cancelAllNotifications() {
        try {
            NotificationManager nMgr = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            nMgr.cancelAll();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private String formatElapsed(long elapsedTime) {
        long seconds = elapsedTime / 1000;
        // Side effect: every formatting call refreshes elapsedSeconds, and updateCallTimer's 35 s
        // and 40 s checks read it. For example, 125000 ms gives 125 seconds and "02:05". Minutes
        // are not wrapped into hours, so 3725 s shows as "62:05".
        elapsedSeconds = seconds;
        Log.e("Timespan", String.valueOf(seconds));
        long minutes = seconds / 60;
        seconds = seconds % 60;
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    private void fetchVideoConstantData() {
        if (!(isPatientCallFlow())) {
            try {
                ModelManager.getInstance().getNewReferralManager().getAllVideoConstantData(getApplicationContext(), DoctorPrefs.getString(getApplicationContext(), "USERID"), referralRecordId, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private int getNotificationIcon() {
        String profileType = DoctorPrefs.getString(PatientCallScreenActivity.this, "ProfileType");
        if (profileType.equalsIgnoreCase("Patient")) {
            return R.mipmap.patient_app_new_icon;
        } else {
            return R.mipmap.doctor_app_new_icon;
        }
    }

    /**
     * Each call starts its own thread. A thread started earlier still hides the layout at its own
     * 5 s mark, even if the layout was shown again since.
     */
    private void hideBottomLayoutLater() {
        new Thread()
        {
            public void run()
            {
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e) {}
                PatientCallScreenActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bottomLayout.setVisibility(View.GONE);
                    }
                });
            }
        }.start();
    }

    /**
     * Order matters: the engine is configured before setupCallType joins the channel, and the
     * preview surface is created after that. Any exception in the UI part (for example a null
     * fromReferral) is swallowed, and the ringtone then does not start.
     */
    private void startCall() {
        configureEngine();
        setupCallType();
        setupLocalPreview();
        try {
            if (callType.equalsIgnoreCase("Outgoing")) {
                consentInfoButton.show();
            } else {
                callStateView.setText("Initiating");
                consentInfoButton.hide();
            }
            // The ringtone plays for referral calls in both directions, but for OPD only when
            // outgoing. Referral branches override the consent button visibility set above.
            if (fromReferral.equalsIgnoreCase("OutGoingReferral")) {
                consentInfoButton.show();
                ringtonePlayer.play();
                callStateView.setText("Ringing");
            } else if (fromReferral.equalsIgnoreCase("IncomingReferral")) {
                consentInfoButton.hide();
                ringtonePlayer.play();
                callStateView.setText("Ringing");
            } else if (fromReferral.equalsIgnoreCase("OPD")) {
                if (callType.equalsIgnoreCase("Outgoing")) {
                    ringtonePlayer.play();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void configureEngine() {
        try {
            worker().configEngine(
                    VideoEncoderConfiguration.VD_480x360,
                    null,
                    null
            );
        } catch (Exception e) {
            // A failed engine configuration is rethrown unchecked, so the screen crashes instead
            // of continuing without video.
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    private boolean isPatientCallFlow() {
        boolean patientFlow = false;
        try {
            // True for OPD calls or a patient profile. If fromReferral is null, the first test
            // throws before the profile test runs, and the result is false.
            if (fromReferral.equalsIgnoreCase("OPD") || DoctorPrefs.getString(getApplicationContext(), "ProfileType").equalsIgnoreCase("Patient")) {
                patientFlow = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return patientFlow;
    }

    private void setupCallType() {
        // A null callType means no call type extra was given. This is treated as an incoming call
        // and answers config().remoteInvitation right after joining.
        if (callType == null) {
            callType = "Incoming";
            worker().joinChannel(channelName, 0);
            worker().answerCall(config().remoteInvitation);
        } else {
            worker().joinChannel(channelName, 0);
        }
    }

    /**
     * The in-call flag is cleared for every departing user. The call ends only when the departing
     * user is the connected peer.
     */
    private void endIfPeerLeft(int uid) {
        DoctorPrefs.saveBoolean(getApplicationContext(), "invideocall", false);
        if (uid == remoteUid) {
            endCall();
        }
    }

    private void onRemoteVideoToggled(int uid, boolean muted) {
        FrameLayout surfaceContainer = findViewById(R.id.remoteVideo);
        SurfaceView surfaceView = (SurfaceView) surfaceContainer.getChildAt(0);
        if (muted) {
            Toast.makeText(this, remoteUserName + " has paused the video ", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, remoteUserName + " has resumed the video ", Toast.LENGTH_SHORT).show();
        }


        // Only a surface whose tag equals the uid is hidden or shown. An untagged surface keeps
        // its visibility, although the toast still appears.
        Object tag = surfaceView.getTag();
        if (tag != null && (int) tag == uid) {
            surfaceView.setVisibility(muted ? View.GONE : View.VISIBLE);
        }
    }


    private void setupLocalPreview() {
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        // Until a remote user appears, the local preview fills the large remoteVideo container.
        // showRemoteVideo later moves this same surface into localVideo.
        remoteVideoLayout.addView(surface);
        worker().preview(true, surface, 0);
        remoteVideoLayout.setVisibility(View.VISIBLE);
    }

    private void showRemoteVideo(int uid) {
        View localVideo = remoteVideoLayout.getChildAt(0);
        // The local preview surface must be detached from its current parent before it can be
        // added to localVideoLayout; addView throws if the child already has a parent.
        remoteVideoLayout.removeAllViews();
        SurfaceView view = (SurfaceView) localVideo;
        // Both calls keep the small local SurfaceView drawn above the full-screen remote
        // SurfaceView. Without them, the two surfaces can overlap in either order.
        view.setZOrderMediaOverlay(true);
        view.setZOrderOnTop(true);
        localVideoLayout.addView(localVideo);
        localVideoLayout.setVisibility(View.VISIBLE);

        SurfaceView surfaceView = RtcEngine.CreateRendererView(getBaseContext());
        remoteVideoLayout.addView(surfaceView);

        rtcEngine().setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        remoteVideoLayout.setVisibility(View.VISIBLE);
    }

    private void updateCallDetailsReferral() {
        try {
            if (callType.equalsIgnoreCase("Outgoing")) {
                String id;
                String userId;
                if (fromReferral.equalsIgnoreCase("OutGoingReferral")) {
                    // For an outgoing referral, the update is filed under the callee's user id.
                    // Otherwise it is filed under the current user.
                    userId = receiverUserId;
                } else {
                    userId = DoctorPrefs.getString(getApplicationContext(), "USERID");
                }
                id = "Completed";
                ModelManager.getInstance().getCallManager().updateCallDetailsReferral(getApplicationContext(), id, "Caremint", userId, referralRecordId, channelName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateTransactionDataOPD() {
        try {
            updateCallDetailsOpd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Video is enabled before every encoder change, using the standard bitrate for the chosen size
     * and frame rate, with adaptive orientation.
     */
    private void applyVideoEncoding(VideoEncoderConfiguration.VideoDimensions videoDimensions, VideoEncoderConfiguration.FRAME_RATE frameRate) {
        rtcEngine().enableVideo();
        rtcEngine().setVideoEncoderConfiguration(
                new VideoEncoderConfiguration(
                        videoDimensions,
                        frameRate,
                        VideoEncoderConfiguration.STANDARD_BITRATE,
                        VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE
                )
        );
    }

    private void startNetworkMonitoring() {
        networkQualityMonitor.startSampling();
    }

    /**
     * It will wake screen if it was sleeping
     */
    private void wakeScreenForCall() {
        try {
            // From API 27 the activity flags replace the window flags. KEEP_SCREEN_ON is only
            // added on the older path. Keyguard dismissal is requested separately from API 26.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setShowWhenLocked(true);
                setTurnScreenOn(true);
            } else {

                getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ((KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE)).requestDismissKeyguard(this, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateCallDetailsOpd() {
        try {
            ModelManager.getInstance().getCallManager().updateCallDetails(getApplicationContext(), "Caremint", DoctorPrefs.getString(getApplicationContext(), "USERID"), selectedPatientId, "Pending", "End");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void deInitUIandEvent() {
        event().removeEventHandler(this);
        DoctorPrefs.saveBoolean(getApplicationContext(), "invideocall", false);
    }

    public void showOngoingCallNotification(String aContentTitle, Context aContext) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) aContext.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Notification notification;
        // From API 26, the channel's IMPORTANCE_HIGH decides how the notification alerts. The
        // channel is created only once, and later settings on it are ignored. Below API 26,
        // setPriority in the other branch plays that role.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {  // API 26
            NotificationChannel notificationChannel = null;
            notificationChannel = notificationManager.getNotificationChannel("4478");
            if (notificationChannel == null) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                notificationChannel = new NotificationChannel("4478", "one", importance);
                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

                notificationManager.createNotificationChannel(notificationChannel);
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(aContext, "4478");
            Intent intent = new Intent(aContext, PatientCallScreenActivity.class);
            // SINGLE_TOP with REORDER_TO_FRONT brings an existing call screen forward (through
            // onNewIntent) instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            PendingIntent pendingIntent = PendingIntent.getActivity(aContext, 0, intent, 0);
            builder.setContentTitle(aContentTitle)
                    .setSmallIcon(getNotificationIcon())
                    .setContentText("Touch here to resume the call")
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setTicker(aContentTitle)
                    .setOngoing(true)
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notification = builder.build();
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(aContext, "4478");
            Intent intent = new Intent(aContext, PatientCallScreenActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            PendingIntent pendingIntent = PendingIntent.getActivity(aContext, 0, intent, 0);
            builder.setContentTitle(aContentTitle)
                    .setSmallIcon(getNotificationIcon())
                    .setContentText("Touch here to resume the call")
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setTicker(aContentTitle)
                    .setOngoing(true)
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400})
                    .setPriority(Notification.PRIORITY_HIGH);
            notification = builder.build();
        }

        // Id 4478 must match the id cancelled in onResume and onDestroy, or the ongoing
        // notification stays behind after the call.
        notificationManager.notify(4478, notification);
    }

    @Override
    protected void initUIandEvent() {
        event().addEventHandler(this);
        DoctorPrefs.saveBoolean(getApplicationContext(), "invideocall", true);
    }

    @Override
    public void onBackPressed() {

        // The call is not ended and this activity is not finished here. The user goes to the home
        // screen with resumevideocall set, and the notification leads back. A patient always gets
        // the notification; a provider gets it only while the call is still live.
        if (DoctorPrefs.getString(getApplicationContext(), "ProfileType").equalsIgnoreCase("Patient")) {
            Intent intent = new Intent(this, PatientHomeActivity.class);
            DoctorPrefs.saveBoolean(getApplicationContext(), "resumevideocall", true);
            showOngoingCallNotification("Video call is going on", getApplicationContext());
            startActivity(intent);
        } else {

            Intent intent = new Intent(this, ProviderDashboardActivity.class);
            DoctorPrefs.saveBoolean(getApplicationContext(), "resumevideocall", true);
            if (!callEnded) {
                showOngoingCallNotification("Video call is going on", getApplicationContext());
            }
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.callscreen);
        connectionMonitor =
                ConnectionClassManager.getInstance();
        networkQualityMonitor =
                DeviceBandwidthSampler.getInstance();
        qualityListener = new BandwidthListener();
        // Clears every notification this app has posted, including the ongoing-call notification
        // 4478, when the call screen opens.
        cancelAllNotifications();
        wakeScreenForCall();

        callStartTimestamp = timeFormat.format(new Date());

        // CallSetup is initialised lazily, once per process, before the call is marked as started.
        if (!CallSetup.isInitialized(getApplicationContext())) {
            CallSetup.initialize(getApplicationContext());
        }
        CallSetup.onCallStarted(getApplicationContext());
        // All extras are read inside one try block. The first failure, such as content splitting
        // into fewer than two parts, skips every later extra, but view setup below still runs.
        try {
            remoteUserName = getIntent().getExtras().getString("username");
            callType = getIntent().getExtras().getString("callType");
            patientRecordId = getIntent().getExtras().getString("patientRecordId");
            dataExtra = getIntent().getExtras().getString("data");
            String callRetryDataJson = getIntent().getExtras().getString("videoCallRetry");
            receiverId = getIntent().getExtras().getString("receiverId");
            receiverUserId = getIntent().getExtras().getString("userIdTocallOnRetry");
            String nameOnReceiveOnRetry = getIntent().getExtras().getString("nameOnReceiveOnRetry");
            recordName = getIntent().getExtras().getString("toPatientname");
            callType = getIntent().getExtras().getString("CallType");
            channelName = getIntent().getExtras().getString("txnid");
            incomingCallByNotification = getIntent().getExtras().getBoolean("incomingCallByNotification", false);
            String timeStamp = getIntent().getExtras().getString("timeStamp");
            fromReferral = getIntent().getExtras().getString("fromReferral");
            String content = getIntent().getExtras().getString("content");
            contentList = AppUtils.splitByDelimiter(content);
            // referralRecordId is the second item of the split content string.
            referralRecordId = contentList.get(1);
            if (DoctorPrefs.getString(getApplicationContext(), "ProfileType").equalsIgnoreCase("Patient")) {
                selectedPatientId = DoctorPrefs.getString(getApplicationContext(), "SELECTED_PATIENT_ID");
            } else {
                selectedPatientId = getIntent().getExtras().getString("selectedPatientId");
            }

            if (!DoctorPrefs.getString(getApplicationContext(), "ProfileType").equalsIgnoreCase("Patient")) {
                String idn = DoctorPrefs.getString(getApplicationContext(), "idn");
            }

            try {
                if (AppUtils.isBlank(selectedPatientId)) {
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (fromReferral.equalsIgnoreCase("IncomingReferral")) {
                    paymentPlan = getIntent().getExtras().getString("otherUserPlan");

                } else {
                    paymentPlan = DoctorPrefs.getString(getApplicationContext(), "paymentplan");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            double ratePerMinute = 0, totalFee = 0;
            try {

                if (paymentPlan.equalsIgnoreCase("null") || paymentPlan.isEmpty()) {
                } else if (paymentPlan.equalsIgnoreCase("Postpaid")) {
                } else if (paymentPlan.equalsIgnoreCase("Prepaid")) {
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                ratePerMinute = Double.valueOf(getIntent().getExtras().getString("doctorFee"));

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                totalFee = Double.valueOf(getIntent().getExtras().getString("totalFee"));

            } catch (Exception e) {
                e.printStackTrace();
            }
            String toKarmaYogiOrNewUser = "";
            try {
                toKarmaYogiOrNewUser = getIntent().getExtras().getString("doctorType");
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(AUDIO_SERVICE);
        ringtonePlayer = new RingtonePlayer(this);
        callDurationView = findViewById(R.id.callDuration);
        remoteUserView = findViewById(R.id.remoteUser);
        callStateView = findViewById(R.id.callState);
        Button endCallButton = findViewById(R.id.hangupButton);
        muteButton = findViewById(R.id.MuteButton);
        notesLayout = findViewById(R.id.notesLayout);
        takeNotesButton = findViewById(R.id.takeNotesButton);
        editBlueButton = findViewById(R.id.editNoteBlueButton);
        editSilverButton = findViewById(R.id.editNoteSilverButton);
        changeCamGreyView = findViewById(R.id.changeCamViewGrey);
        changeCamBlueView = findViewById(R.id.changeCamViewBlue);
        saveButton = findViewById(R.id.saveButton);
        crossButton = findViewById(R.id.crossButton);
        notesEditText = findViewById(R.id.notesEditText);
        pauseVideoButton = findViewById(R.id.pauseAndResumeVideo);
        consentInfoButton = findViewById(R.id.getConsentInfoButton);
        remoteVideoLayout = findViewById(R.id.remoteVideo);
        localVideoLayout = findViewById(R.id.localVideo);
        bottomLayout = findViewById(R.id.bottomLayout);
        topLayout = findViewById(R.id.topLayout);
        // The notes button is hidden when either the data extra or the referral record id is the
        // literal string "none".
        if ("none".equals(dataExtra) || "none".equals(referralRecordId)) {
            takeNotesButton.setVisibility(View.GONE);
        }
        remoteUserView.setText(remoteUserName);

        crossButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editBlueButton.setVisibility(View.GONE);
                notesLayout.setVisibility(View.GONE);
                editSilverButton.setVisibility(View.VISIBLE);
            }
        });

        // Tapping the top area shows the controls, and they hide again after about 5 s.
        topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomLayout.setVisibility(View.VISIBLE);
                hideBottomLayoutLater();
            }
        });
        consentInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInstructionDialog(getApplicationContext(), recordName, patientMessage);
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentReport.setComment(notesEditText.getText().toString());
                try {
                    // Notes go to the referral when one is known. Otherwise they go to the patient
                    // record chosen by callType, then patientId (filled by event 1008), then the
                    // selected patient from prefs.
                    if (AppUtils.isBlank(referralRecordId) || referralRecordId == null) {
                        if ("DocToPatient".equals(callType)) {
                            ModelManager.getInstance().getGetProfileManager().addCommentReport(getApplicationContext(), patientRecordId, null, commentReport, null);
                        } else {
                            if (patientId != null) {
                                ModelManager.getInstance().getGetProfileManager().addCommentReport(getApplicationContext(), patientId, null, commentReport, null);
                            } else {
                                commentReport.setIdn(null);
                                commentReport.setUserId(selectedPatientId);
                                commentReport.setStatus(null);
                                commentReport.setName(DoctorPrefs.getString(getApplicationContext(), "SELECTED_PATIENT_NAME"));

                                String primaryPatientId = DoctorPrefs.getString(getApplicationContext(), "PRIMARY_PATIENT_ID ");
                                ModelManager.getInstance().getGetProfileManager().addCommentReport(getApplicationContext(), selectedPatientId, primaryPatientId, commentReport, null);

                            }
                        }
                    } else {
                        ModelManager.getInstance().getGetProfileManager().addComment(getApplicationContext(), referralRecordId, "", notesEditText.getText().toString(), "", new ArrayList<>());
                    }
                } catch (Exception e) {
                    AppUtils.reportError(e, getApplicationContext(), null);
                }
                editBlueButton.setVisibility(View.GONE);
                notesLayout.setVisibility(View.GONE);
                editSilverButton.setVisibility(View.VISIBLE);
            }
        });

        changeCamGreyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeCamBlueView.setVisibility(View.VISIBLE);
                changeCamGreyView.setVisibility(View.GONE);
                rtcEngine().switchCamera();
            }
        });

        changeCamBlueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeCamBlueView.setVisibility(View.GONE);
                changeCamGreyView.setVisibility(View.VISIBLE);
                rtcEngine().switchCamera();
            }
        });

        endCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hangUp();
            }
        });

        // Only a fresh start sets the start time. After recreation, onRestoreInstanceState
        // restores the saved value so the duration keeps running.
        if (savedInstanceState == null) {
            callStartTime = System.currentTimeMillis();
        }
        muteButton.setChecked(false);
        pauseVideoButton.setChecked(false);
        editSilverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editBlueButton.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.VISIBLE);
                editSilverButton.setVisibility(View.GONE);
                notesEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInputFromWindow(notesEditText.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
            }
        });

        editBlueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editBlueButton.setVisibility(View.GONE);
                notesLayout.setVisibility(View.GONE);
                editSilverButton.setVisibility(View.VISIBLE);
            }
        });

        muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle's checked state means "muted". The icon and the engine's local audio
                // stream follow it.
                if (muteButton.isChecked()) {
                    muteButton.setChecked(true);
                    muteButton.setBackgroundResource(R.drawable.microphone_blue);
                    rtcEngine().muteLocalAudioStream(true);
                } else {
                    muteButton.setChecked(false);
                    muteButton.setBackgroundResource(R.drawable.microphone_grey);
                    rtcEngine().muteLocalAudioStream(false);
                }
            }
        });

        pauseVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing video also hides the local thumbnail, and localVideoMuted records the
                // state.
                if (pauseVideoButton.isChecked()) {
                    pauseVideoButton.setChecked(true);
                    pauseVideoButton.setBackgroundResource(R.drawable.no_video);
                    rtcEngine().muteLocalVideoStream(true);
                    localVideoLayout.setVisibility(View.GONE);
                    localVideoMuted = true;
                } else {
                    pauseVideoButton.setChecked(false);
                    pauseVideoButton.setBackgroundResource(R.drawable.video_camera_grey);
                    rtcEngine().muteLocalVideoStream(false);
                    localVideoLayout.setVisibility(View.VISIBLE);
                    localVideoMuted = false;
                }
            }
        });

        View decor = getWindow().getDecorView();
        View rootView = decor.getRootView();
        AppUtils.attachHideKeyboardListener(rootView, this);
        fetchVideoConstantData();
        startCall();
        hideBottomLayoutLater();

        if (true) {
            takeNotesButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {

            ringtonePlayer.stop();
            ringtonePlayer.release();
            DoctorPrefs.saveBoolean(getApplicationContext(), "resumevideocall", false);
            if (!DoctorPrefs.getBoolean(getApplicationContext(), "resumevideocall")) {
                NotificationManager notificationManager;
                notificationManager = (NotificationManager) getApplicationContext()
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(4478);
            }
        } catch (RuntimeException e) {
        }

        // The engine is released last, after the ringtone and the notification. The preview stops
        // and the channel is left before the shared config is reset for the next call.
        if (rtcEngine() != null) {
            rtcEngine().stopPreview();
            rtcEngine().leaveChannel();
            config().reset();
        }
    }

    @Subscribe
    public void onEvent(Event event) {

        // Let's process the events
        switch (event.getStatus()) {
            case 1008:
                // The first patient payload supplies patientId for saving notes. With an empty
                // list, patientId keeps its earlier value.
                profileData = new Gson().fromJson(event.getMessage(), GetProfileDataBean.class);
                if (profileData.getPatientInfoPayload().size() > 0) {
                    patientId = profileData.getPatientInfoPayload().get(0).getId();
                } else {
                    Toast.makeText(PatientCallScreenActivity.this, "No record found!", Toast.LENGTH_LONG).show();
                }
                break;

            case 52340:
                // This message is stored for the consent dialog. The current dialog only displays
                // the name.
                patientMessage = event.getMessage();
                break;

            case 1436:
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        PatientCallScreenActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(PatientCallScreenActivity.this, remoteUserName + " declined the call", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });
                    }
                });
                thread.start();
                break;
            case 1005:
                Toast.makeText(PatientCallScreenActivity.this, event.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case 1009:
                Toast.makeText(PatientCallScreenActivity.this, event.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            default:

        }
    }

    /**
     * The listener may be called off the UI thread, so encoder changes are posted to it. Readings
     * are in kbps. For example, 1200 selects 840x480 at 30 fps, 450 selects 640x360 at 15 fps, and
     * 80 selects 160x120 at 7 fps. From 400 kbps down, each change is also reported as low
     * bandwidth.
     */
    private class BandwidthListener implements ConnectionClassManager.ConnectionClassStateChangeListener {
        @Override
        public void onBandwidthStateChange(ConnectionQuality aConnectionQuality) {
            connectionQuality = aConnectionQuality;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    double connectionSpeed = connectionMonitor.getDownloadKBitsPerSecond();
                    //if speed is above 1Mbps
                    if (connectionSpeed > 1000) {
                        applyVideoEncoding(VideoEncoderConfiguration.VD_840x480, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30);
                        Log.e("Speed Reduced", String.valueOf(connectionSpeed));
                    }

                    // if speed is below 600Kbps
                    else if (connectionSpeed < 600 && connectionSpeed > 500) {
                        applyVideoEncoding(VideoEncoderConfiguration.VD_640x360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15);
                        Log.e("Speed Reduced", String.valueOf(connectionSpeed));
                    }
                    // if speed is below 500Kbps
                    else if (connectionSpeed < 500 && connectionSpeed > 400) {
                        applyVideoEncoding(VideoEncoderConfiguration.VD_640x360,
                                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15);
                        Log.e("Speed Reduced", String.valueOf(connectionSpeed));
                    }
                    // if speed is below 400Kbps
                    else if (connectionSpeed < 400 && connectionSpeed > 300) {
                        applyVideoEncoding(VideoEncoderConfiguration.VD_480x360,
                                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15);
                        Log.e("Speed Reduced", String.valueOf(connectionSpeed));
                        AppUtils.reportLowBandwidth(getApplicationContext(), "USER NETWORK SPEED IS - " + connectionSpeed + "KBPSCall Between : " + DoctorPrefs.getString(getApplicationContext(), "NAME") + "And " + remoteUserName);
                    }
                    // if speed is below 300Kbps
                    else if (connectionSpeed < 300 && connectionSpeed > 200) {
                        applyVideoEncoding(VideoEncoderConfiguration.VD_424x240,
                                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15);
                        Log.e("Speed Reduced", String.valueOf(connectionSpeed));
                        AppUtils.reportLowBandwidth(getApplicationContext(), "USER NETWORK SPEED IS - " + connectionSpeed + "KBPSCall Between : " + DoctorPrefs.getString(getApplicationContext(), "NAME") + "And " + remoteUserName);

                    }
                    // if speed is below 200Kbps
                    else if (connectionSpeed < 200 && connectionSpeed > 100) {
                        applyVideoEncoding(VideoEncoderConfiguration.VD_240x240,
                                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_7);
                        Log.e("Speed Reduced", String.valueOf(connectionSpeed));
                        AppUtils.reportLowBandwidth(getApplicationContext(), "USER NETWORK SPEED IS - " + connectionSpeed + "KBPS" + DoctorPrefs.getString(getApplicationContext(), "NAME") + "And " + remoteUserName);
                    }
                    // if speed is below100Kbps
                    else if (connectionSpeed < 100 && connectionSpeed > 50) {
                        applyVideoEncoding(VideoEncoderConfiguration.VD_160x120,
                                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_7);
                        Log.e("Speed Reduced", String.valueOf(connectionSpeed));
                        AppUtils.reportLowBandwidth(getApplicationContext(), "USER NETWORK SPEED IS - " + connectionSpeed + "KBPS" + DoctorPrefs.getString(getApplicationContext(), "NAME") + "And " + remoteUserName);
                    }
                    // if speed is below 50Kbps
                    else if (connectionSpeed < 50) {
                        applyVideoEncoding(VideoEncoderConfiguration.VD_120x120,
                                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_7);
                        Log.e("Speed Reduced", String.valueOf(connectionSpeed));
                        AppUtils.reportLowBandwidth(getApplicationContext(), "USER NETWORK SPEED IS - " + connectionSpeed + "KBPS" + DoctorPrefs.getString(getApplicationContext(), "NAME") + "And " + remoteUserName);

                    }

                }
            });
        }
    }

    @Override
    public void onExtraCallback(int type, Object... data) {
        if (EVENT_TYPE_ON_USER_VIDEO_MUTED == type) {
            // For this type, data carries the uid first and the muted flag second.
            onRemoteVideoToggled((int) data[0], (boolean) data[1]);
        }
    }

    /**
     * Shows the first remote user's video and marks the call as established.
     *
     * @param uid User Id of remote to be identified
     */
    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        Log.i(TAG, "onFirstRemoteVideoDecoded  uid:" + uid);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the first remote user whose video decodes becomes the call peer; remoteUid
                // stays 0 until then, and any later remote user is ignored here.
                if (remoteUid != 0) return;
                remoteUid = uid;
                // Once this is true, the 35 s no-answer timeout in updateCallTimer can no longer
                // fire.
                remoteUserConnected = true;
                showRemoteVideo(uid);
                ringtonePlayer.stop();
                callStateView.setText("Established");
                callState = "Changed";
                // Restarting callStartTime here makes the shown duration count talk time from
                // connection, not from screen creation. The 40 s threshold in updateCallTimer also
                // restarts from this moment.
                callStartTime = System.currentTimeMillis();
                callStartTimestamp = timeFormat.format(new Date());
                // Bandwidth sampling only starts after a peer is connected, so BandwidthListener
                // gets no readings while the call is ringing.
                startNetworkMonitoring();
            }
        });
    }

    @Override
    public void onInvitationReceived(RemoteInvitation invitation) {
        // Any new invitation that arrives during a call is answered with {"status":1} and hung up.
        // onLocalInvitationRefused on the caller's side treats content containing "status" and "1"
        // as busy.
        invitation.setResponse("{\"status\":1}");
        worker().hangupCall(invitation);
    }

    @Override
    public void onInvitationRefused(RemoteInvitation remoteInvitation) {
        String callingId = config().channel;
        if (callingId == null) {
            return;
        }
        // A refusal is acted on only if its channel id or its content equals the current channel.
        // Refusals for other invitations are ignored, and nothing happens when no channel is set.
        if (!TextUtils.equals(callingId, remoteInvitation.getChannelId()) &&
                !TextUtils.equals(callingId, remoteInvitation.getContent()))
            return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                endCall();
            }
        });
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        Log.i(TAG, "onJoinChannelSuccess channel: " + channel + " uid: " + uid);
    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation invitation, String response) {
        // The ringtone is released once the invitation is accepted or refused.
        // onFirstRemoteVideoDecoded and onDestroy still call stop on the same player.
        if (ringtonePlayer != null) ringtonePlayer.release();
        Log.e("Agora", "3");
    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation invitation) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PatientCallScreenActivity.this.finish();
            }
        });
    }

    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation, String content) {
        Log.e("Agora", "2");
        String calleeId = localInvitation.getCalleeId();
        if (ringtonePlayer != null) ringtonePlayer.release();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This matches the {"status":1} reply sent by onInvitationReceived. Any other
                // refusal content is shown as a rejection.
                if (content.contains("status") && content.contains("1")) {
                    showLongToast(remoteUserName + "user is busy");
                } else {
                    showLongToast(remoteUserName + " rejected your call");
                }
                endCall();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i(TAG, "onNewIntent");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen during a live call posts the ongoing notification. onResume cancels
        // it again when the user returns.
        if (!callEnded) {
            showOngoingCallNotification("Video call is going on", getApplicationContext());
        }
        // The bandwidth listener is attached only between onResume and onPause.
        connectionMonitor.remove(qualityListener);
    }

    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {
        showLongToast("Call canceled");
        endCall();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        callStartTime = savedInstanceState.getLong("callStartTime");
        listenerAdded = savedInstanceState.getBoolean("addedListener");
    }

    @Override
    public void onResume() {
        super.onResume();
        DoctorPrefs.saveBoolean(getApplicationContext(), "resumevideocall", false);
        if (!DoctorPrefs.getBoolean(getApplicationContext(), "resumevideocall")) {
            NotificationManager notificationManager;
            notificationManager = (NotificationManager) getApplicationContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(4478);
        }
        connectionMonitor.register(qualityListener);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the start time so the shown duration survives recreation instead of restarting
        // from zero.
        outState.putLong("callStartTime", callStartTime);
        outState.putBoolean("addedListener", listenerAdded);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered from onStart to onStop, so Event posts are received only while the screen is
        // visible.
        EventBus.getDefault().register(this);
        // A cancelled Timer and a used TimerTask cannot be scheduled again, so fresh ones are
        // created on every start. The timer, and therefore both call timeouts, runs only while the
        // screen is started.
        callTimer = new Timer();
        timerTask = new CallTimerTask();
        callTimer.schedule(timerTask, 0, TIME_INTERVAL);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        timerTask.cancel();
        callTimer.cancel();
    }

    @Override
    public void onUserOffline(final int uid, int reason) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("Agora", "4");
                endIfPeerLeft(uid);
            }
        });
    }

    private class CallTimerTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateCallTimer();
                }
            });
        }
    }

    public void slideDown(View view) {
        // With fillAfter, the view stays drawn at its end position. Its visibility and touch area
        // do not change.
        TranslateAnimation animate = new TranslateAnimation(0, 0, 0, view.getHeight());
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(0, 0, view.getHeight(), 0);
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    public void showInstructionDialog(Context mContext, String patientName, String patientMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(PatientCallScreenActivity.this);
        LayoutInflater inflater = LayoutInflater.from(PatientCallScreenActivity.this);
        View dialogView = inflater.inflate(R.layout.cp_custom_constant_vc_data, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.show();
        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView patientTextView = (TextView) dialogView.findViewById(R.id.patientTextView);

        String patientNameDilaogModified = " नाम : " + patientName;
        patientTextView.setText(patientNameDilaogModified);
        CheckBox instructionCheckBox = (CheckBox) dialogView.findViewById(R.id.vc_instrcution_checkbox);
        // The checkbox is forced checked and disabled, so it is for display only.
        instructionCheckBox.setChecked(true);
        instructionCheckBox.setEnabled(false);

        RelativeLayout closeButton = (RelativeLayout) dialogView.findViewById(R.id.closeButton);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onInvitationReceivedByPeer(LocalInvitation localInvitation) {
    }

    @Override
    public void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result) {


    }

    @Override
    public void onLastmileQuality(int quality) {
    }

    @Override
    public void onLoginFailed(String peerId, ErrorInfo errorInfo) {
    }

    @Override
    public void onLoginSuccess(String peerId) {
    }

    @Override
    public void onPeerOnlineStatusQueried(String peerId, boolean isOnline) {
    }

}
