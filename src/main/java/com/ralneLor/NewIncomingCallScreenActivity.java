/*
 * Shows an incoming video call screen that rings, can appear over the lock screen, and waits for
 * the user to answer or decline. onCreate parses the call details from intent extras, starts
 * ringing through CallManager2 and arms a one-shot 20-second timeout. Answer forwards the details
 * to PatientCallScreenActivity. Decline and timeout both stop ringing and route by the stored
 * ProfileType, and decline also queues DeclineCallWorker. A cancellation from the caller arrives
 * either through the invitation callbacks or as an EventBus event with status 1437. Either way it
 * stops ringing, cancels the timeout and closes the screen.
 */
package com.ralneLor;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.cyleVan.AgoraBaseActivity;
import com.cyleVan.CyleVan;
import com.cyleVan.CallConfig.CallEventListener;
import com.calsafen.jiyyo.care_provider.ProviderDashboardActivity;
import com.calsafen.jiyyo.localTransactionIds.Transactiondb;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.utility.DeclineCallWorker;
import com.calsafen.jiyyo.utility.PermissionUtils;
import com.calsafen.jiyyo.views.patient.PatientHomeActivity;
import com.jiyyo.lyfe.R;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewIncomingCallScreenActivity extends AgoraBaseActivity implements CallEventListener {

    TextView remoteUserView;
    TextView infoView;
    TextView patientNameView;
    /**
     * These stay "no" unless the intent extras overwrite them. transactionId is later sent to the
     * decline worker as channelId.
     */
    String transactionId="no";
    String timeStamp="no";
    String username;
    String subscriber;
    String content;
    private String receiverId;
    /**
     * Holds the delimiter-split "content" extra. Index 0 is the caller name shown on screen, 1 is
     * the id looked up by PaymentCheckTask, 2 is the referral kind, 3 is the charge and 4 is the
     * patient name.
     */
    private List<String> contentParts = new ArrayList<>();
    SimpleDateFormat dateFormat ;
    /**
     * Stored as yyyy-MM-dd HH:mm:ss so that Timestamp.valueOf in PaymentCheckTask can parse it
     * back.
     */
    private String startTime;
    private String fromReferral;
    private String charge;
    private String patientName;

    /**
     * 10080 minutes is 7 × 24 × 60, which is the seven-day window quoted in the charge notice.
     */
    private int windowMinutes=10080;
    /**
     * A single Timer holds the auto-timeout. Once cancel() has run it accepts no new tasks, and
     * schedule would then throw IllegalStateException.
     */
    Timer timer=new Timer();
    /**
     * True when the screen was opened from the notification. A provider leaving the screen is then
     * sent to the dashboard in a fresh task instead of simply finishing.
     */
    private boolean incomingByNotification=false;
    /**
     * Created in intView. The timeout task and the decline path both use it, so it must be set
     * before either can run.
     */
    private CallManager2 callManager;


    /**
     * Removes this activity from the event() dispatcher that initUIandEvent registered it with, so
     * the invitation callbacks below stop arriving.
     */
    @Override
    protected void deInitUIandEvent() {
        event().removeEventHandler(this);
    }

    @Override
    protected void initUIandEvent() {
        event().addEventHandler(this);
    }

    /**
     * setContentView must come before intView, because intView looks up the buttons and text
     * views. The timeout is armed last, once callManager exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.incoming);
        intView();
        showOverLockScreen();
        scheduleAutoTimeout();
    }


    /**
     * When permissions are missing it returns without stopping the ringer or leaving the screen.
     * Otherwise every parsed call detail is forwarded, and this screen finishes so it is not left
     * under the call screen.
     */
    private void startPatientCall(){
        if (!PermissionUtils.checkVideoCallPermissionsWithDialog(this,false)){return;}

        callManager.stopRinging();
        Intent patientIntent=new Intent(this, PatientCallScreenActivity.class);
        patientIntent.putExtra("txnid",transactionId);
        patientIntent.putExtra("timeStamp",timeStamp);
        patientIntent.putExtra("subscriber",subscriber);
        patientIntent.putExtra("receiverId",receiverId);
        patientIntent.putExtra("username",username);
        patientIntent.putExtra("incomingCallByNotification",incomingByNotification);
        patientIntent.putExtra("fromReferral",fromReferral);
        patientIntent.putExtra("content",content);
        patientIntent.putExtra("type",CyleVan.MODE_ONE);
        startActivity(patientIntent);
        finish();
    }

    /**
     * Both buttons cancel the timeout first, so the 20-second task cannot navigate away after the
     * user has already chosen.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.answerButton: {
                    cancelTimer();

                    startPatientCall();

                    break;
                }
                case R.id.declineButton: {
                    cancelTimer();
                    openHomeScreen();

                    break;
                }
            }
        }
    };


    /**
     * Order matters: ringing stops, the decline work is queued with receiverId and transactionId,
     * and only then does the screen navigate. Patients go to PatientHomeActivity in a new cleared
     * task. Providers go to the dashboard only when launched from the notification, and otherwise
     * the screen just finishes.
     */
    private void openHomeScreen(){
        callManager.stopRinging();
        enqueueDeclineWork(NewIncomingCallScreenActivity.this,receiverId);
        // equalsIgnoreCase means "patient" in any letter case takes the patient branch.
        if (DoctorPrefs.getString(getApplicationContext(), "ProfileType").equalsIgnoreCase("Patient")){

            Intent intent=new Intent(this, PatientHomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            startActivity(intent);
        }
        else {
            if(incomingByNotification) {
                Intent mIntent=new Intent(this, ProviderDashboardActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mIntent);

            }else{finish();}

        }
    }

    /**
     * Fires once, 20000 ms (20 s) after onCreate, on the Timer's own background thread rather than
     * the UI thread. It makes the same routing choice as openHomeScreen but does not queue the
     * decline work.
     */
    private void scheduleAutoTimeout(){
        try{
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    callManager.stopRinging();
                    if (DoctorPrefs.getString(getApplicationContext(), "ProfileType").equalsIgnoreCase("Patient")){

                        Intent intent=new Intent(NewIncomingCallScreenActivity.this, PatientHomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);

                    }
                    else {
                        if(incomingByNotification) {
                            Intent mIntent=new Intent(NewIncomingCallScreenActivity.this, ProviderDashboardActivity.class);
                            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(mIntent);

                        }else{finish();}

                    }
                }
            },20000);
        }catch(Exception e){e.printStackTrace();}


    }


    /**
     * Example: a fromReferral of "opd" or "OPD" is free, and any patient profile is free whatever
     * the referral. The result is used only to hide the patient-name label.
     */
    private boolean isFreeCall(){

        if (fromReferral.equalsIgnoreCase("OPD") || DoctorPrefs.getString(getApplicationContext(), "ProfileType").equalsIgnoreCase("Patient")){
            return true;
        }
        else {
            return false;
        }

    }




    /**
     * The database lookup runs in doInBackground, off the UI thread. onPostExecute then runs on
     * the UI thread and shows the charge notice unless the same id was stored within windowMinutes
     * of startTime.
     */
    private class PaymentCheckTask extends AsyncTask<String, String, String> {
        String storedTxnId;
        boolean paidRecently=false;
        @Override
        protected void onPreExecute() {
        }
        @Override
        protected String doInBackground(String... params) {

            try {
                // If the lookup throws, for example because no row is found, the exception is
                // logged and storedTxnId stays null. The comparison below is then false and
                // paidRecently stays false.
                if (Transactiondb.getInstance(getApplicationContext()).daoAccessTransactionIds().findByTransactionId(params[0]).getTransactionId()==null){
                    storedTxnId="none";
                }
                else{
                    storedTxnId=Transactiondb.getInstance(getApplicationContext()).daoAccessTransactionIds().findByTransactionId(params[0]).getTransactionId();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Example: if minutesBetween yields 4320 (three days), that is within 10080, so
            // paidRecently is true and no notice is shown. A value of 11520 (eight days) exceeds
            // the window and the notice appears. Exactly 10080 still counts as paid.
            if (params[0].equalsIgnoreCase(storedTxnId)){
                long differenceInMinutes = AppUtils.minutesBetween(Timestamp.valueOf(startTime), Timestamp.valueOf(Transactiondb.getInstance(getApplicationContext()).daoAccessTransactionIds().findByTransactionId(params[0]).getTimestamp()));
                if (differenceInMinutes>windowMinutes){
                    paidRecently=false;
                }
                else {
                    paidRecently=true;
                }
            }
            else {paidRecently=false;}


            return params[0];
        }
        @Override
        protected void onProgressUpdate(String... text) {

        }
        @Override
        protected void onPostExecute(String result) {

            if (paidRecently){
                Log.e("Under n minutes","user have already paid once");
            }
            else {
                infoView.setVisibility(View.VISIBLE);
                // The charge is inserted exactly as parsed from contentParts index 3.
                infoView.setText("This call will be charged ₹ "+charge+" if successfull and you can make multiple calls on this patient without being charged extra for next 7 days");

            }

        }
    }







    /**
     * Everything after the ringer starts sits inside one try, so the first failure skips the rest
     * of the parse. Example: if content splits into only three parts, get(3) throws, charge and
     * patientName stay null, and incomingByNotification keeps its false default.
     */
    private void intView(){
        Log.e("Agora", "0");

        try {
            // A failure to clear notifications is logged and does not stop the screen from setting
            // up.
            AppUtils.cancelAllNotifications(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        dateFormat= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        startTime= dateFormat.format(new Date());

        Button answer=(Button)findViewById(R.id.answerButton);
        answer.setOnClickListener(clickListener);
        Button decline=(Button)findViewById(R.id.declineButton);
        decline.setOnClickListener(clickListener);
        remoteUserView=(TextView) findViewById(R.id.remoteUser);
        infoView=(TextView) findViewById(R.id.infoTextView);
        patientNameView=(TextView)findViewById(R.id.patientNameTextView);
        // Ringing starts before the extras are parsed, so even a parse failure leaves the phone
        // ringing until answer, decline or timeout.
        callManager=new CallManager2(this);
        callManager.startRinging();


        try {
            content = getIntent().getExtras().getString("content");
            contentParts= AppUtils.splitByDelimiter(content);
            username = contentParts.get(0);
            subscriber=getIntent().getExtras().getString("subscriber");
            timeStamp=getIntent().getExtras().getString("timeStamp");
            transactionId=getIntent().getExtras().getString("txnid");
            receiverId=getIntent().getExtras().getString("receiverId");

            remoteUserView.setText(username);

            fromReferral = contentParts.get(2);
            charge=contentParts.get(3);
            patientName=contentParts.get(4);

            // The payment check runs only for an IncomingReferral when the stored plan is not the
            // text "null", not empty and not Postpaid.
            if  (fromReferral.equalsIgnoreCase("IncomingReferral")){
                String paymentPlan = DoctorPrefs.getString(getApplicationContext(),"paymentplan");

                    if  (!paymentPlan.equalsIgnoreCase("null") && !paymentPlan.isEmpty() && !paymentPlan.equalsIgnoreCase("Postpaid")){
                        new PaymentCheckTask().execute(contentParts.get(1));
                    }
                else{

                        Log.e("PostPaid","Acccount is Postpaid");


                   }
            }

            // The label text is always set and then hidden for free calls.
            patientNameView.setText("Patient name :"+patientName);
            if (isFreeCall()){
                patientNameView.setVisibility(View.GONE);
            }



           try{
               // A missing key gives false, and the inner try keeps a failure here from being
               // lumped with the parse errors above.
               incomingByNotification = getIntent().getExtras().getBoolean("incomingCallByNotification",false);

           }
           catch (Exception e){
               e.printStackTrace();
           }





        }
        catch (Exception e){
            e.printStackTrace();
        }

    }




    /**
     * On API 27 and later the activity's own methods show it over the lock screen and turn the
     * screen on. Older versions use window flags, which also keep the screen on. On API 26 and
     * later the keyguard is asked to dismiss with a null callback, so the outcome is not observed.
     */
    private void showOverLockScreen() {
        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {

                this.setShowWhenLocked(true);

                this.setTurnScreenOn(true);

            } else {

                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED

                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                KeyguardManager keyguardMgr = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);

                keyguardMgr.requestDismissKeyguard(this, null);

            }

        }catch (Exception e){e.printStackTrace();}
    }




    /**
     * The work is handed to WorkManager, so it outlives this activity. Because of the CONNECTED
     * constraint it waits until a network is available before DeclineCallWorker runs.
     */
    public void enqueueDeclineWork(Context context,String receiverId) {
        // Create input data with receiverId and channelId
        Data.Builder inputDataBuilder = new Data.Builder();
        inputDataBuilder.putString("receiverId", receiverId);
        inputDataBuilder.putString("channelId",transactionId);

        Data inputData = inputDataBuilder.build();

        // Create a constraints object to ensure the work is run when there's network connectivity
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED); // Ensure there's a network connection
        Constraints constraints = constraintsBuilder.build();

        // Create the OneTimeWorkRequest
        WorkRequest.Builder<OneTimeWorkRequest.Builder, OneTimeWorkRequest> workRequestBuilder = new OneTimeWorkRequest.Builder(DeclineCallWorker.class);
        workRequestBuilder.setInputData(inputData);
        workRequestBuilder.setConstraints(constraints);
        OneTimeWorkRequest declineWorkRequest = workRequestBuilder.build();

        // Enqueue the work
        WorkManager.getInstance(context).enqueue(declineWorkRequest);
    }



    /**
     * A failure in config().reset() is logged, and finish() still runs.
     */
    public void exitCall() {
        try {
            config().reset();

        } catch (Exception e) {
            e.printStackTrace();
        }

        finish();

    }

    /**
     * Timer.cancel discards the pending timeout, and calling it again has no further effect.
     */
    public void cancelTimer() {
        try {
            timer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //Agora

    @Override
    public void onExtraCallback(final int type, final Object... data) {

    }

    /**
     * These callbacks are left empty. This screen acts only on the invitation events further down.
     */
    @Override
    public void onLastmileQuality(final int quality) {
    }

    @Override
    public void onLastmileProbeResult(final IRtcEngineEventHandler.LastmileProbeResult result) {
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {}

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    @Override
    public void onUserOffline(int uid, int reason) {
    }

    @Override
    public void onLoginSuccess(String accountName) {

    }

    @Override
    public void onLoginFailed(String accountName, ErrorInfo errorInfo) {

    }

    @Override
    public void onPeerOnlineStatusQueried(String accountName, boolean status) {

    }

    @Override
    public void onInvitationReceivedByPeer(LocalInvitation invitation) {
    }

    /**
     * A second invitation that arrives while this screen is up is answered with {"status":1} and
     * hung up through worker(). That same body is what onLocalInvitationRefused reads as a busy
     * line.
     */
    @Override
    public void onInvitationReceived(RemoteInvitation invitation) {
        Log.e("Agora", "5");
        invitation.setResponse("{\"status\":1}");
        worker().hangupCall(invitation);
    }

    @Override
    public void onInvitationRefused(RemoteInvitation invitation) {
        Log.e("Agora", "6");
        showLongToast("Call canceledR");

    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation invitation, String response) {
        if (callManager!=null){
            callManager.stopRinging();
        }
        Log.e("Agora", "3");


    }

    /**
     * Any response containing both "status" and "1", such as {"status":1}, is shown as busy, and
     * anything else is shown as a rejection. The screen finishes in either case.
     */
    @Override
    public void onLocalInvitationRefused(LocalInvitation invitation, String response) {
        Log.e("Agora", "2");
        String calleeId = invitation.getCalleeId();

        if (callManager!=null){
            callManager.stopRinging();
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (response.contains("status") && response.contains("1")) {
                    showLongToast("line busy for " + calleeId);
                } else {
                    showLongToast(calleeId + " reject your call");
                }
                finish();
            }
        });
    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation invitation) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("Agora", "4");
                finish();
            }
        });
    }


    /**
     * The work is posted to the UI thread. It shows a toast, stops ringing, cancels the timeout,
     * and then lets exitCall reset the config and finish.
     */
    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation invitation) {
        String account = config().account;
        Log.e("Agora", "7");

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                showLongToast("Call canceled");
                callManager.stopRinging();
                cancelTimer();
                exitCall();
            }
        });

    }

    /**
     * event handler
     *
     * @param event message event
     */


    //EventBus
    @Subscribe
    public void onEvent(Event event) {

        // Status -1 shows the event's message, and 1437 closes the screen. Every other status is
        // ignored, including the 3594 that PhoneStatReceiver posts.
        switch (event.getStatus()) {
            // show the message carried by the event
            case -1:
                Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
                break;

            // the call was cancelled
            case 1437:

                // The new thread only hops straight back to the UI thread. Unlike
                // onRemoteInvitationCanceled, this path finishes without resetting config().
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callManager.stopRinging();
                                cancelTimer();
                                Toast.makeText(NewIncomingCallScreenActivity.this, "Call cancelled", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });

                    }
                }).start();


                break;

        }
    }



    /**
     * Registration happens only in onStart, so after a pause followed by a resume without a stop,
     * EventBus events are not delivered until the next onStart.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Left empty so the back key does nothing: the user must answer, decline or wait for the
     * timeout.
     */
    @Override
    public void onBackPressed() {

    }
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

}
