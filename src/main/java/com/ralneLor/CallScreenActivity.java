package com.ralneLor;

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
import com.calsafen.jiyyo.model.bean.CommentBean;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.bean.GetProfileDataBean;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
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
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The type Call screen activity.
 */
public class CallScreenActivity extends AgoraBaseActivity
        implements CallConfig.CallEventListener {
    /**
     * The Tag.
     */
    static final String TAG = CallScreenActivity.class.getSimpleName();
    /**
     * The Connection quality listener.
     */
    private  ConnectionQualityListener connectionQualityListener;
    /**
     * The Connection class manager.
     */
    private ConnectionClassManager connectionClassManager;


    RelativeLayout  changeCamViewGrey;
    RelativeLayout changeCamViewBlue;
    private DeviceBandwidthSampler bandwidthSampler;
    /**
     * Profile data received for the selected patient.
     */
    protected GetProfileDataBean profileData;
    /**
     * Comment report saved from the call notes.
     */
    protected CommentBean commentReport = new CommentBean();

    /**
     * Timer of refresh
     */
    private Timer timer;

    private FrameLayout remoteVideoLayout;
    private FrameLayout localVideoLayout;

    /**
     * Callstate for disconnection
     */
    private String callState = "Neutral";
    /**
     * Value for call time
     */
    private long callStartTime = 0;
    private boolean listenerAdded = false;
    /**
     * Timer task for refreshing timer
     */
    private RefreshTimerTask refreshTask;
    private List<String> contentItems = new ArrayList<>();
    FloatingActionButton consentButton;
    /**
     * Save button in the layout
     */
    Button saveButton;
    /**
     * Cross button in layout
     */
    Button crossButton;
    EditText notesEditText;
    RelativeLayout editNoteSilverButton;
    RelativeLayout takeNotesButton;
    RelativeLayout editNoteBlueButton;
    RelativeLayout  bottomLayout, topLayout;
    String serverMessage;
    String receiverUserId;
    String patientName;
    String patientId;
    String remoteUserName = "";
    private TextView durationView;
    private TextView stateView;
    private TextView remoteUserView;
    private ToggleButton muteButton;
    private ToggleButton videoToggleButton;
    LinearLayout notesLayout;
    String selectedPatientId;
    String patientRecordId;
    String referralRecordId;
    /**
     * The Data from sender.
     */
    String callData;
    String callType;
    String paymentPlan;
    String referralType;
    Boolean callEnded = false;
    /**
     * 0 means no remote user has been bound yet.
     */
    private int remoteUid;
    /**
     * Start date of start call
     */
    String startTimestamp;
    private ConnectionQuality connectionQuality;
    /**
     * Used only on the UI thread, since SimpleDateFormat is not thread-safe.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private boolean connected;
    String callStatus = "NONE";
    private boolean callRecordSent;

    String channelName;
    private NotificationManager notificationManager;
    private CallManager2 callRingtonePlayer;
    long lastCallDuration;
    /**
     * Whole seconds since callStartTime, updated only by formatElapsed.
     */
    long elapsedSeconds;


    /**
     * Instantiates a new Call screen activity.
     */
    public CallScreenActivity() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
    }

    /**
     * Ends the call, saves the record of an outgoing call and returns the call details.
     */
    private void endCall() {
        // callEnded is set first so the onPause that follows finish() does not post the
        // ongoing-call notification.
        callEnded = true;
        DoctorPrefs.saveBoolean(getApplicationContext(), "invideocall", false);
        DoctorPrefs.saveBoolean(getApplicationContext(), "resumevideocall", false);

        // lastCallDuration holds whole seconds as of the last timer tick, up to 500 ms behind. The
        // callDuration extra below is the "mm:ss" text from the view instead.
        lastCallDuration=elapsedSeconds;
        Intent retsetCallStatus = new Intent();
        retsetCallStatus.putExtra("callState", callState);
        retsetCallStatus.putExtra("cause", "");
        retsetCallStatus.putExtra("receiversUserName", remoteUserName);
        retsetCallStatus.putExtra("sendersUserName", DoctorPrefs.getString(getApplicationContext(), "NAME"));
        retsetCallStatus.putExtra("causeSummary", "");
        retsetCallStatus.putExtra("receiverid", receiverUserId);
        retsetCallStatus.putExtra("callDuration", durationView.getText().toString());

        retsetCallStatus.putExtra("referralRecordId", referralRecordId);
        retsetCallStatus.putExtra("callEndReason", "");
        retsetCallStatus.putExtra("recordName", patientName);
        retsetCallStatus.putExtra("callType", callType);
        retsetCallStatus.putExtra("channelName", channelName);

        // callType is non-null here because prepareCallSession replaces a null value with
        // "Incoming". Only outgoing calls save a record, and a failed save is logged so the screen
        // still closes.
        if (callType.equalsIgnoreCase("Outgoing")) {
            try {
                SimpleDateFormat simpleDateFormat =
                        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String dateStop = simpleDateFormat.format(new Date());
                ModelManager.getInstance().getCallManager().saveVideoCallRecord(getApplicationContext(), DoctorPrefs.getString(getApplicationContext(), "NAME"),
                        remoteUserName, DoctorPrefs.getString(getApplicationContext(), "USERID"), receiverUserId, referralRecordId, referralRecordId, "",
                        "", "", lastCallDuration, callStatus, "", "", startTimestamp, dateStop
                        , "", "", "", "",
                        channelName, "", patientName, "ReferralRecord", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        setResult(RESULT_OK, retsetCallStatus);
        finish();
    }

    private void hangUp() {
        worker().hangupCall(null);
        endCall();
    }

    boolean videoMuted;

    private String formatElapsed(long elapsed) {
        long readElapsed = elapsed / 1000;
        // This is the only place elapsedSeconds is updated, and the thresholds in onTimerTick and
        // lastCallDuration in endCall read it. Example: 125000 ms gives 125 s, shown as "02:05".
        // Minutes are not wrapped into hours, so 3725 s shows "62:05".
        elapsedSeconds = readElapsed;
        Log.e("Timespan", String.valueOf(readElapsed));
        long minute = readElapsed / 60;
        long second = readElapsed % 60;
        return String.format(Locale.US, "%02d:%02d", minute, second);
    }

    private void fetchVideoConstantData() {
        // OPD and patient-profile calls skip this request, and request errors are only logged.
        if (!isOpdCall()) {
            try {
                ModelManager.getInstance().getNewReferralManager().getAllVideoConstantData(getApplicationContext(), DoctorPrefs.getString(getApplicationContext(), "USERID"), referralRecordId, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private int getAppIconResId() {
        if (DoctorPrefs.getString(this, "ProfileType").equalsIgnoreCase("Patient")) {
            return R.mipmap.patient_app_new_icon;
        } else {
            return R.mipmap.doctor_app_new_icon;
        }
    }

    /**
     * Each call starts its own thread and nothing cancels earlier ones. The oldest pending thread
     * hides the bar 5 s after its own tap, even if a later tap came in between.
     */
    private void scheduleBottomLayoutHide() {
        new Thread() {
            public void run() {
                try {
                    sleep(5000);
                } catch (InterruptedException ignored) {

                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bottomLayout.setVisibility(View.GONE);
                    }
                });
            }
        }.start();
    }

    /**
     * The engine is configured before the join and the preview starts after it. An exception in
     * the try below only affects the state text and ringing, and the call stays joined.
     */
    private void startCall() {
        initRtcEngine();
        prepareCallSession();
        startLocalPreview();

        try {

            if (callType.equalsIgnoreCase("Outgoing")) {
                consentButton.show();
            } else {
                stateView.setText("Initiating");
                consentButton.hide();
            }

            if (referralType.equalsIgnoreCase("OutGoingReferral")) {
                consentButton.show();
                callRingtonePlayer.startRinging();
                stateView.setText("Ringing");
            } else if (referralType.equalsIgnoreCase("IncomingReferral")) {
                consentButton.hide();
                callRingtonePlayer.startRinging();
                stateView.setText("Ringing");
            } else if (referralType.equalsIgnoreCase("OPD")) {
                if (callType.equalsIgnoreCase("Outgoing")) {
                    callRingtonePlayer.startRinging();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A configuration failure is rethrown unchecked, so the activity fails at start instead of
     * joining without a configured engine.
     */
    private void initRtcEngine() {
        try {
            worker().configEngine(VideoEncoderConfiguration.VD_640x360, null, null);
        } catch (Exception e) {
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }


    private boolean isOpdCall() {
        try {
            // A null referralType throws before the profile check, so the result is then false
            // even for a patient profile.
            if (referralType.equalsIgnoreCase("OPD") || DoctorPrefs.getString(getApplicationContext(), "ProfileType").equalsIgnoreCase("Patient")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void prepareCallSession() {
        // A missing "CallType" extra marks the call as incoming, and the pending remote invitation
        // held in config() is answered after the join. After this point callType is never null,
        // which the later equalsIgnoreCase calls rely on.
        if (callType == null) {
            callType = "Incoming";
            worker().joinChannel(channelName, 0);
            worker().answerCall(config().remoteInvitation);
        } else {
            worker().joinChannel(channelName, 0);
        }

    }


    private void handleRemoteLeft(int uid) {
        DoctorPrefs.saveBoolean(getApplicationContext(), "invideocall", false);
        if (uid == remoteUid) {
            endCall();
        }
    }


    private void setRemoteVideoPaused(int uid, boolean paused) {
        FrameLayout container = (FrameLayout) findViewById(R.id.remoteVideo);
        SurfaceView surface = (SurfaceView) container.getChildAt(0);
        if (paused) {
            Toast.makeText(this, remoteUserName + " has paused the video ", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, remoteUserName + " has resumed the video ", Toast.LENGTH_SHORT).show();
        }
        // The toast shows for any uid, but the surface is hidden or shown only when its tag equals
        // uid. Child 0 of the container must be a SurfaceView for the cast above.
        Object tag = surface.getTag();
        if (tag != null && (int) tag == uid){
            surface.setVisibility(paused ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The local preview first fills the large container. switchToRemoteVideo later moves this same
     * surface into the small local frame.
     */
    private void startLocalPreview() {
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        remoteVideoLayout.addView(surface);
        worker().preview(true, surface, 0);
        remoteVideoLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The previous child is the local preview. It must be removed from remoteVideoLayout before it
     * can be added to localVideoLayout, since a view can have only one parent.
     */
    private void switchToRemoteVideo(int uid) {
        View prevSurface = remoteVideoLayout.getChildAt(0);
        remoteVideoLayout.removeAllViews();
        SurfaceView surface = (SurfaceView) prevSurface;
        // These z-order calls keep the small local surface drawn above the full-size remote
        // SurfaceView.
        surface.setZOrderMediaOverlay(true);
        surface.setZOrderOnTop(true);
        localVideoLayout.addView(prevSurface);
        localVideoLayout.setVisibility(View.VISIBLE);
        surface = RtcEngine.CreateRendererView(getBaseContext());
        remoteVideoLayout.addView(surface);
        // RENDER_MODE_HIDDEN fills the frame and crops whatever overflows.
        rtcEngine().setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        remoteVideoLayout.setVisibility(View.VISIBLE);
    }

    private void applyVideoProfile(
            VideoEncoderConfiguration.VideoDimensions dimensions,
            VideoEncoderConfiguration.FRAME_RATE frameRate
    ) {
        // Video is enabled before each new encoder configuration. Every change keeps the standard
        // bitrate and adaptive orientation, and only size and frame rate vary.
        rtcEngine().enableVideo();
        rtcEngine().setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                dimensions,
                frameRate,
                VideoEncoderConfiguration.STANDARD_BITRATE,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE ));
    }





    private void stopBandwidthSampling() {
        bandwidthSampler.stopSampling();
    }



    private void updateCallStatus() {
        try {
            ModelManager.getInstance().getCallManager().
                    updateCallDetails(getApplicationContext(), "Jiyyo",DoctorPrefs.getString(getApplicationContext(), "USERID"), selectedPatientId, "Pending", "End");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateCallDetailsReferral() {
        try {
            if (callType.equalsIgnoreCase("Outgoing")) {
                // Outgoing calls only. The receiver's id is sent for "OutGoingReferral", and the
                // own user id otherwise.
                String userId = null;
                if (referralType.equalsIgnoreCase("OutGoingReferral")) {
                    userId = receiverUserId;
                } else {
                    userId = DoctorPrefs.getString(getApplicationContext(), "USERID");
                }
                ModelManager.getInstance().getCallManager().updateCallDetailsReferral(getApplicationContext(), "Completed"
                        , "Jiyyo", userId, referralRecordId, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void updateTransactionDataOPD() {
        try {
            updateCallStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onTimerTick() {
        if (callStartTime > 0) {
            durationView.setText(formatElapsed(System.currentTimeMillis() - callStartTime));
        }
        // The formatElapsed call just above refreshed elapsedSeconds for this tick. While
        // callStartTime is 0 the value from the previous tick is reused. callRecordSent limits
        // this update to once per activity instance.
        if (!callRecordSent && elapsedSeconds > 30 && connected) {
            callRecordSent = true;
            if (!isOpdCall()) {
                updateCallDetailsReferral();
            } else if (callType.equalsIgnoreCase("Outgoing")) {
                updateTransactionDataOPD();
            }
        }

        // Before any remote video arrives, elapsedSeconds counts from launch. A call that shows no
        // remote video for more than 20 seconds therefore hangs itself up, cancelling the
        // invitation still ringing, once: endCall sets callEnded.
        if (elapsedSeconds > 20 && !connected && !callEnded) {
            Toast.makeText(this, "Not able to connect call", Toast.LENGTH_SHORT).show();
            hangUp();
        }
    }


    @Override
    protected void deInitUIandEvent() {
        event().removeEventHandler(this);
        DoctorPrefs.saveBoolean(getApplicationContext(), "invideocall", false);
    }

    /**
     * Show ongoing call notification.
     *
     * @param title   the title
     * @param context the context
     */
    public void showOngoingCallNotification(String title, Context context) {

        Intent intent;
        // 4478 serves both as the notification id and as the channel id. onResume and onDestroy
        // cancel this same number.
        int notId = 4478;
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context
                    .getSystemService(context.NOTIFICATION_SERVICE);
        }
        NotificationCompat.Builder builder = null;
        // On Android O and later the channel is created only once. Android keeps its importance
        // and vibration as first created, so later changes to these values do not reach a channel
        // that already exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(String.valueOf(notId));
            if (notificationChannel == null) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel channel = new NotificationChannel(String.valueOf(notId), "one", importance);
                channel.enableVibration(true);
                channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notificationManager.createNotificationChannel(channel);
            }
            builder = new NotificationCompat.Builder(context, String.valueOf(notId));

            intent = new Intent(context, CallScreenActivity.class);
            // These flags bring an existing CallScreenActivity forward instead of starting a
            // second one. onNewIntent only logs the new intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

            // setOngoing keeps the notification from being swiped away, and setAutoCancel removes
            // it when tapped.
            builder
                    .setContentTitle(title)
                    .setSmallIcon(getAppIconResId())
                    .setContentText("Touch here to resume the call")
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)

                    .setTicker(title)
                    .setOngoing(true)
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            Notification notification = builder.build();
            notificationManager.notify(notId, notification);


        } else {
            // Below Android O the channel id is ignored, and setPriority controls how prominently
            // the notification shows.
            builder = new NotificationCompat.Builder(context, String.valueOf(notId));

            intent = new Intent(context, CallScreenActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

            builder
                    .setContentTitle(title)
                    .setSmallIcon(getAppIconResId())
                    .setContentText("Touch here to resume the call")
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)

                    .setTicker(title)
                    .setOngoing(true)
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400})
                    .setPriority(Notification.PRIORITY_HIGH);

            Notification notification = builder.build();
            notificationManager.notify(notId, notification);

        }
    }

    @Override
    protected void initUIandEvent() {
        event().addEventHandler(this);
        // The in-call flag is set together with the event handler registration and cleared in
        // deInitUIandEvent.
        DoctorPrefs.saveBoolean(getApplicationContext(), "invideocall", true);
    }


    @Override
    public void onBackPressed() {
        // super is not called, so this screen stays alive with the call running behind the home
        // screen, and resumevideocall records that. Patients always get the notification, while
        // providers get it only if the call has not ended.
        if (DoctorPrefs.getString(getApplicationContext(), "ProfileType").equalsIgnoreCase("Patient")) {
            Intent intent = new Intent(CallScreenActivity.this, PatientHomeActivity.class);
            DoctorPrefs.saveBoolean(getApplicationContext(), "resumevideocall", true);
            showOngoingCallNotification("Video call is going on", getApplicationContext());
            startActivity(intent);
        } else {
            Intent intent = new Intent(CallScreenActivity.this, ProviderDashboardActivity.class);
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

        connectionClassManager=ConnectionClassManager.getInstance();
        bandwidthSampler = DeviceBandwidthSampler.getInstance();
        connectionQualityListener = new ConnectionQualityListener();

        startTimestamp = dateFormat.format(new Date());


        if (NetworkUtils.isConnectedMobile(getApplicationContext())) {
        } else if (NetworkUtils.isConnectedWifi(getApplicationContext())) {
        }

        if (NetworkUtils.isConnectedFast(getApplicationContext())) {
        } else {
        }

        // A missing extras Bundle makes the first read throw, leaving all of these fields null.
        try {
            remoteUserName = getIntent().getExtras().getString("username");
            callType = getIntent().getExtras().getString("callType");
            patientRecordId = getIntent().getExtras().getString("patientRecordId");
            callData = getIntent().getExtras().getString("data");
            getIntent().getExtras().getString("videoCallRetry");
            receiverUserId = getIntent().getExtras().getString("userIdTocallOnRetry");
            getIntent().getExtras().getString("nameOnReceiveOnRetry");
            patientName = getIntent().getExtras().getString("toPatientname");
            // "CallType" is read after "callType", so only "CallType" decides callType.
            callType = getIntent().getExtras().getString("CallType");
            channelName = getIntent().getExtras().getString("txnid");
            getIntent().getExtras().getString("timeStamp");
            referralType = getIntent().getExtras().getString("fromReferral");
            getIntent().getExtras().getString("subscriber");
            contentItems = AppUtils.splitByDelimiter(getIntent().getExtras().getString("content"));
            // The "content" extra must split into at least two items. With fewer, get(1) throws
            // and every extra read below it stays unset, because the whole block shares one catch.
            referralRecordId = contentItems.get(1);

            if (DoctorPrefs.getString(getApplicationContext(), "ProfileType").equalsIgnoreCase("Patient")) {
                selectedPatientId = DoctorPrefs.getString(getApplicationContext(), "SELECTED_PATIENT_ID");
            } else {
                selectedPatientId = getIntent().getExtras().getString("selectedPatientId");

            }

            if (!DoctorPrefs.getString(getApplicationContext(), "ProfileType").equalsIgnoreCase("Patient")) {
                String userIdno=DoctorPrefs.getString(getApplicationContext(), "idn");
            }

            if (AppUtils.isBlank(selectedPatientId)) {
            }

            if (referralType.equalsIgnoreCase("IncomingReferral")) {
                paymentPlan = getIntent().getExtras().getString("otherUserPlan");
            } else {
                paymentPlan = DoctorPrefs.getString(getApplicationContext(), "paymentplan");
            }
            if (paymentPlan.equalsIgnoreCase("null") || paymentPlan.isEmpty()) {
            } else if (paymentPlan.equalsIgnoreCase("Postpaid")) {

            } else if (paymentPlan.equalsIgnoreCase("Prepaid")) {

            }

            double doctorFee = 0.0;
            double totalFee = 0.0;
            String doctorType = "";


            try {
                doctorFee = Double.valueOf(getIntent().getExtras().getString("doctorFee"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                totalFee = Double.valueOf(getIntent().getExtras().getString("totalFee"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                doctorType = getIntent().getExtras().getString("doctorType");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        AudioManager audio = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

        callRingtonePlayer = new CallManager2(this);


        durationView = (TextView) findViewById(R.id.callDuration);
        remoteUserView = (TextView) findViewById(R.id.remoteUser);
        stateView = (TextView) findViewById(R.id.callState);

        Button hangupButton = (Button) findViewById(R.id.hangupButton);

        muteButton = (ToggleButton) findViewById(R.id.MuteButton);
        notesLayout = (LinearLayout) findViewById(R.id.notesLayout);
        takeNotesButton = (RelativeLayout) findViewById(R.id.takeNotesButton);
        editNoteBlueButton = (RelativeLayout) findViewById(R.id.editNoteBlueButton);
        editNoteSilverButton = (RelativeLayout) findViewById(R.id.editNoteSilverButton);
        changeCamViewGrey  = (RelativeLayout) findViewById(R.id.changeCamViewGrey);
        changeCamViewBlue  = (RelativeLayout) findViewById(R.id.changeCamViewBlue);

        saveButton = (Button) findViewById(R.id.saveButton);
        crossButton = (Button) findViewById(R.id.crossButton);
        notesEditText = (EditText) findViewById(R.id.notesEditText);

        videoToggleButton = (ToggleButton) findViewById(R.id.pauseAndResumeVideo);
        consentButton = (FloatingActionButton) findViewById(R.id.getConsentInfoButton);

        remoteVideoLayout = (FrameLayout) findViewById(R.id.remoteVideo);
        localVideoLayout = (FrameLayout) findViewById(R.id.localVideo);
        bottomLayout = (RelativeLayout) findViewById(R.id.bottomLayout);
        topLayout = (RelativeLayout) findViewById(R.id.topLayout);

        // The notes button is hidden when either the call data or the referral record id is
        // "none".
        if ("none".equals(callData)) {
            takeNotesButton.setVisibility(View.GONE);
        }
        if ("none".equals(referralRecordId)) {
            takeNotesButton.setVisibility(View.GONE);
        }


        remoteUserView.setText(remoteUserName);

        crossButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editNoteBlueButton.setVisibility(View.GONE);
                notesLayout.setVisibility(View.GONE);
                editNoteSilverButton.setVisibility(View.VISIBLE);

            }
        });

        topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomLayout.setVisibility(View.VISIBLE);
                scheduleBottomLayoutHide();
            }
        });

        consentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPatientInfoDialog(getApplicationContext(), patientName, serverMessage);
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save target is chosen in this order: a non-blank referralRecordId, then
                // patientRecordId for "DocToPatient", then patientId from the profile event, then
                // the selected patient. The notes panel closes even when saving throws, and the
                // error is reported.
                ModelManager m = null;
                commentReport.setComment(notesEditText.getText().toString());
                try {
                    if (!AppUtils.isBlank(referralRecordId) && referralRecordId != null) {
                        m = ModelManager.getInstance();
                        m.getGetProfileManager().addComment(getApplicationContext(), referralRecordId,
                                "", notesEditText.getText().toString(), "",
                                new ArrayList<>());
                    } else {
                        if ("DocToPatient".equals(callType)) {
                            m = ModelManager.getInstance();
                            m.getGetProfileManager().addCommentReport(getApplicationContext(), patientRecordId, null, commentReport, null);
                        } else {
                            if (patientId != null) {
                                m = ModelManager.getInstance();
                                m.getGetProfileManager().addCommentReport(getApplicationContext(), patientId, null, commentReport, null);
                            } else {
                                commentReport.setIdn(null);
                                commentReport.setUserId(selectedPatientId);
                                commentReport.setStatus(null);
                                commentReport.setName(DoctorPrefs.getString(getApplicationContext(), "SELECTED_PATIENT_NAME"));
                                // The key is read exactly as written, trailing space included.
                                String primaryPatientId = DoctorPrefs.getString(getApplicationContext(), "PRIMARY_PATIENT_ID ");
                                m = ModelManager.getInstance();
                                m.getGetProfileManager().addCommentReport(getApplicationContext(), selectedPatientId, primaryPatientId, commentReport, null);
                            }
                        }
                    }
                } catch (Exception e) {
                    AppUtils.reportError(e, getApplicationContext(), null);
                }

                editNoteBlueButton.setVisibility(View.GONE);
                notesLayout.setVisibility(View.GONE);
                editNoteSilverButton.setVisibility(View.VISIBLE);
            }
        });

        // The two camera views alternate, so each tap switches the camera exactly once.
        changeCamViewGrey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeCamViewBlue.setVisibility(View.VISIBLE);
                changeCamViewGrey.setVisibility(View.GONE);
                rtcEngine().switchCamera();
            }
        });

        changeCamViewBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeCamViewBlue.setVisibility(View.GONE);
                changeCamViewGrey.setVisibility(View.VISIBLE);
                rtcEngine().switchCamera();
            }
        });

        muteButton.setChecked(false);
        videoToggleButton.setChecked(false);

        editNoteSilverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editNoteBlueButton.setVisibility(View.VISIBLE);
                notesLayout.setVisibility(View.VISIBLE);
                editNoteSilverButton.setVisibility(View.GONE);
                notesEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInputFromWindow(notesEditText.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
            }
        });

        editNoteBlueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editNoteBlueButton.setVisibility(View.GONE);
                notesLayout.setVisibility(View.GONE);
                editNoteSilverButton.setVisibility(View.VISIBLE);
            }
        });

        hangupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hangUp();
            }
        });

        // Start the call clock only on a fresh launch.
        if (savedInstanceState == null) {
            callStartTime = System.currentTimeMillis();
        }

        muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The toggle has already flipped on click, so this branch reads the new state.
                // Checked means the microphone is muted.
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

        videoToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked means local video is stopped and the small preview hidden. videoMuted
                // mirrors this state.
                if (videoToggleButton.isChecked()) {
                    videoToggleButton.setChecked(true);
                    videoToggleButton.setBackgroundResource(R.drawable.no_video);
                    rtcEngine().muteLocalVideoStream(true);
                    localVideoLayout.setVisibility(View.GONE);
                    videoMuted = true;
                } else {
                    videoToggleButton.setChecked(false);
                    videoToggleButton.setBackgroundResource(R.drawable.video_camera_grey);
                    rtcEngine().muteLocalVideoStream(false);
                    localVideoLayout.setVisibility(View.VISIBLE);
                    videoMuted = false;
                }
            }
        });


        AppUtils.attachHideKeyboardListener(
                getWindow().getDecorView().getRootView(),
                this
        );
        fetchVideoConstantData();

        startCall();
        scheduleBottomLayoutHide();

        // This runs after startCall, so OPD calls have the final say over the notes and consent
        // button state.
        if (isOpdCall()) {
            takeNotesButton.setVisibility(View.GONE);
            consentButton.hide();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A RuntimeException from ringtone or notification cleanup is swallowed, so the engine
        // below still stops the preview and leaves the channel.
        try {
            callRingtonePlayer.stopRinging();
            callRingtonePlayer.release();
            DoctorPrefs.saveBoolean(getApplicationContext(), "resumevideocall", false);
            if (!DoctorPrefs.getBoolean(getApplicationContext(), "resumevideocall")) {
                NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(4478);
            }
        } catch (RuntimeException e) {
            // ignored
        }
        // The preview is stopped and the channel left before config() is reset.
        if (rtcEngine() != null) {
            rtcEngine().stopPreview();
            rtcEngine().leaveChannel();
            config().reset();
        }
    }

    @Subscribe
    public void onEvent(Event event) {
        switch (event.getStatus()) {
            case 1005: {
                Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            }
            case 1008: {
                // The message is JSON for GetProfileDataBean. The first payload entry's id becomes
                // patientId, which the save button prefers over the selected patient. An empty
                // payload leaves patientId unchanged.
                profileData = (GetProfileDataBean) new Gson().fromJson(event.getMessage(), GetProfileDataBean.class);
                if (profileData.getPatientInfoPayload().size() > 0) {
                    patientId = profileData.getPatientInfoPayload().get(0).getId();

                } else {
                    Toast.makeText(this, "No record found!", Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 1009: {
                Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            }
            case 52340: {
                // The message is kept for the consent button's dialog.
                serverMessage = event.getMessage();
                break;
            }
        }
    }

    @Override
    public void onExtraCallback(int type, Object... data) {
        if (EVENT_TYPE_ON_USER_VIDEO_MUTED == type) {
            setRemoteVideoPaused((int) data[0], (boolean) data[1]);
        }
    }

    @Override
    public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
        Log.i(TAG, "onFirstRemoteVideoDecoded  uid:" + uid);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the first remote user whose video is decoded is bound. remoteUid stays 0
                // until then, and later decodes return here without touching the views.
                if (remoteUid != 0) {
                    return;
                }
                remoteUid = uid;

                // Setting connected stops the 20-second auto-end in onTimerTick and allows the
                // one-off status update after 30 seconds.
                connected = true;

                switchToRemoteVideo(uid);
                callRingtonePlayer.stopRinging();
                stateView.setText("Established");
                callState = "Changed";

                // The clock and start timestamp restart at connection. The shown duration, the
                // 30-second status threshold and the saved record all count from when remote video
                // arrived, not from launch.
                callStartTime = System.currentTimeMillis();
                startTimestamp = dateFormat.format(new Date());

                stopBandwidthSampling();

            }
        });
    }

    @Override
    public void onInvitationReceived(RemoteInvitation invitation) {
        // An invitation that arrives while this screen is open is always answered with
        // {"status":1} and hung up, so a second caller is turned away and the current call
        // continues.
        invitation.setResponse("{\"status\":1}");
        worker().hangupCall(invitation);
    }


    @Override
    public void onInvitationRefused(final RemoteInvitation invitation) {
        String currentChannelId = config().channel;

        // With no current channel there is no call to end.
        if (currentChannelId == null) {
            return;
        }

        // An invitation is matched by channel id or by content equal to the current channel.
        // Refusals for any other channel are ignored.
        if (!TextUtils.equals(currentChannelId, invitation.getChannelId()) && !TextUtils.equals(currentChannelId, invitation.getContent())) {
            return;
        }

        // endCall reads and changes views, so it runs on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                endCall();
            }
        });
    }


    @Override
    public void onJoinChannelSuccess(String channel, final int uid, int elapsed) {
        Log.i(TAG, "onJoinChannelSuccess channel: " + channel + " uid: " + uid);
    }


    @Override
    public void onInvitationReceivedByPeer(LocalInvitation invitation) {
    }

    @Override
    public void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result) {
    }

    @Override
    public void onLastmileQuality(int quality) {
    }

    @Override
    public void onLoginFailed(String account, ErrorInfo errorInfo) {
    }

    @Override
    public void onLoginSuccess(String account) {
    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation invitation, String response) {
        // The null check guards against callbacks that arrive before onCreate has created the
        // player.
        if (callRingtonePlayer != null) callRingtonePlayer.release();
        Log.e("Agora", "3");
    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation invitation) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A cancelled outgoing invitation finishes the screen without endCall, so no
                // result intent is set and no call record is saved.
                finish();
            }
        });
    }

    @Override
    public void onLocalInvitationRefused(LocalInvitation invitation, final String content) {
        Log.e("Agora", "2");
        invitation.getCalleeId();

        if (callRingtonePlayer != null) callRingtonePlayer.release();

        runOnUiThread(new Runnable() {
            @Override
            public void run() {


                // The refusal text is tested by substring, so any reply containing both "status"
                // and "1" counts as busy. This matches the {"status":1} reply that
                // onInvitationReceived sends.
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
    public void onPeerOnlineStatusQueried(String peerId, boolean isOnline) {
    }

    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation invitation) {
        showLongToast("Call canceled");
        endCall();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i(TAG, "onNewIntent");
    }

    @Override
    public void onPause() {
        super.onPause();
        // The notification is posted on every pause while the call is active, including when
        // another activity covers this one. onResume removes it again.
        if (!callEnded) {
            showOngoingCallNotification("Video call is going on", getApplicationContext());
        }
        connectionClassManager.remove(connectionQualityListener);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // This runs after onCreate and onStart. Restoring callStartTime keeps the shown duration
        // continuous across recreation, since onCreate only sets it on a fresh launch.
        callStartTime = savedInstanceState.getLong("callStartTime");
        listenerAdded = savedInstanceState.getBoolean("addedListener");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The resume flag is cleared and the ongoing-call notification removed once the screen is
        // visible again. onDestroy does the same.
        DoctorPrefs.saveBoolean(getApplicationContext(), "resumevideocall", false);
        if (!DoctorPrefs.getBoolean(getApplicationContext(), "resumevideocall")) {
            NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(4478);
        }

        connectionClassManager.register(connectionQualityListener);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Preserve variables.
        outState.putLong("callStartTime", callStartTime);
        outState.putBoolean("addedListener", listenerAdded);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus registration is paired with onStop, so onEvent receives nothing while the
        // screen is stopped.
        EventBus.getDefault().register(this);
        // A new Timer is created on every start because a cancelled java.util.Timer cannot
        // schedule again. Ticks run every 500 ms until onStop. While stopped, no timeouts are
        // checked, but elapsed time comes from the wall clock, so the next tick catches up.
        timer = new Timer();
        refreshTask = new RefreshTimerTask();
        timer.schedule(refreshTask, 0, 500);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        refreshTask.cancel();
        timer.cancel();
    }

    @Override
    public void onUserOffline(final int uid, int reason) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("Agora", "4");
                // handleRemoteLeft clears the in-call flag for any uid, but ends the call only
                // when the bound remote user leaves.
                handleRemoteLeft(uid);
            }
        });

    }

    private class RefreshTimerTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onTimerTick();
                }
            });

        }
    }

    /**
     * Show patient info Dialog.
     *
     * @param context     the context
     * @param patientName the patient name
     * @param message     the message
     */
    public void showPatientInfoDialog(Context context, String patientName, String message) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(CallScreenActivity.this);
        View view;
        LayoutInflater inflater = LayoutInflater.from(CallScreenActivity.this);

        view = inflater.inflate(R.layout.cp_custom_constant_vc_data, null);
        alertDialogBuilder.setView(view);
        // The dialog is shown before its views are looked up. The transparent window background
        // lets the inflated layout's own shape show.
        final AlertDialog dialog = alertDialogBuilder.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));


        TextView patientTextView = (TextView) view.findViewById(R.id.patientTextView);


        patientTextView.setText(" नाम : " + patientName);

        CheckBox vcInstructionCheckBox = (CheckBox) view.findViewById(R.id.vc_instrcution_checkbox);
        // The checkbox is fixed as checked and disabled, so it is for display only.
        vcInstructionCheckBox.setChecked(true);
        vcInstructionCheckBox.setEnabled(false);

        RelativeLayout closeButton = (RelativeLayout) view.findViewById(R.id.closeButton);


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    /**
     * Slide down.
     *
     * @param view the view
     */
    public void slideDown(View view) {
        // setFillAfter keeps only the drawn position. The view's layout bounds and touch area stay
        // where they were.
        TranslateAnimation animate = new TranslateAnimation(0, 0, 0, view.getHeight());
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    /**
     * Slide up.
     *
     * @param view the view
     */
    public void slideUp(View view) {
        // The view is made visible first, then slides up from one view height below its position.
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(0, 0, view.getHeight(), 0);
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);

    }

    private class ConnectionQualityListener implements ConnectionClassManager.ConnectionClassStateChangeListener {

        /**
         * The engine calls are posted to the UI thread. The listener is registered in onResume and
         * removed in onPause, so the profile changes only while the screen is in the foreground.
         */
        @Override
        public void onBandwidthStateChange(final ConnectionQuality connectionQuality) {
            CallScreenActivity.this.connectionQuality = connectionQuality;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // d chooses the encoder profile. For example, d = 1200 gives 840x480 at 30
                    // fps, d = 350 gives 480x360 at 15 fps plus a low-bandwidth report, and d =
                    // 150 gives 240x240 at 7 fps. Every profile of 480x360 or smaller also
                    // reports, with a KBPS label.
                    double d = connectionClassManager.getDownloadKBitsPerSecond();
                    if (d > 1000) {
                        applyVideoProfile(VideoEncoderConfiguration.VD_840x480, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30);
                        Log.e("Speed Reduced", String.valueOf(d));
                    } else if (d < 600 && d > 500) {
                        applyVideoProfile(VideoEncoderConfiguration.VD_640x360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15);
                        Log.e("Speed Reduced", String.valueOf(d));
                    } else if (d < 500 && d > 400) {
                        applyVideoProfile(VideoEncoderConfiguration.VD_640x360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15);
                        Log.e("Speed Reduced", String.valueOf(d));
                    } else if (d < 400 && d > 300) {
                        applyVideoProfile(VideoEncoderConfiguration.VD_480x360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15);
                        Log.e("Speed Reduced", String.valueOf(d));
                        AppUtils.reportLowBandwidth(getApplicationContext(), "USER NETWORK SPEED IS - " + d + "KBP" + "S" + "Call Between : " + DoctorPrefs.getString(getApplicationContext(), "NAME") + "And " + remoteUserName);
                    } else if (d < 300 && d > 200) {
                        applyVideoProfile(VideoEncoderConfiguration.VD_424x240, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15);
                        Log.e("Speed Reduced", String.valueOf(d));
                        AppUtils.reportLowBandwidth(getApplicationContext(), "USER NETWORK SPEED IS - " + d + "KBP" + "S" + "Call Between : " + DoctorPrefs.getString(getApplicationContext(), "NAME") + "And " + remoteUserName);
                    } else if (d < 200 && d > 100) {
                        applyVideoProfile(VideoEncoderConfiguration.VD_240x240, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_7);
                        Log.e("Speed Reduced", String.valueOf(d));
                        AppUtils.reportLowBandwidth(getApplicationContext(), "USER NETWORK SPEED IS - " + d + "KBPS" + DoctorPrefs.getString(getApplicationContext(), "NAME") + "And " + remoteUserName);
                    } else if (d < 100 && d > 50) {
                        applyVideoProfile(VideoEncoderConfiguration.VD_160x120, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_7);
                        Log.e("Speed Reduced", String.valueOf(d));
                        AppUtils.reportLowBandwidth(getApplicationContext(), "USER NETWORK SPEED IS - " + d + "KBPS" + DoctorPrefs.getString(getApplicationContext(), "NAME") + "And " + remoteUserName);
                    } else if (d < 50) {
                        applyVideoProfile(VideoEncoderConfiguration.VD_120x120, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_7);
                        Log.e("Speed Reduced", String.valueOf(d));
                        AppUtils.reportLowBandwidth(getApplicationContext(), "USER NETWORK SPEED IS - " + d + "KBPS" + DoctorPrefs.getString(getApplicationContext(), "NAME") + "And " + remoteUserName);
                    }
                }
            });
        }

    }
}
