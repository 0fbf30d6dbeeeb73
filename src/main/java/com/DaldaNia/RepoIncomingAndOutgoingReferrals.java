package com.DaldaNia;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.DaldaNia.Model.DateUtilsJiyyo;
import com.DaldaNia.Model.ProviderReferralResponseOutGoing;
import com.DaldaNia.dao.IncomingReferralsDao;
import com.DaldaNia.dao.OutgoingReferralsDao;
import com.calsafen.jiyyo.care_provider.ProviderReferralActivity;
import com.calsafen.jiyyo.care_provider.ProviderViewReferralDetailsActivity;
import com.calsafen.jiyyo.care_provider.bean.ProviderReferralResponse;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.ExtensionKt;
import com.calsafen.jiyyo.utility.DoNotDisturbButtonReceiver;
import com.calsafen.jiyyo.utility.PrescriptionNotRequiredButtonReceiver;
import com.calsafen.jiyyo.views.App;
import com.jiyyo.lyfe.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Repository over the incoming and outgoing referral DAOs. Every public method starts an
 * AsyncTask; on the default executor these run one at a time in submission order. Read results are
 * not returned. They are posted on the default EventBus from onPostExecute on the main thread,
 * under the event codes used below.
 */
public class RepoIncomingAndOutgoingReferrals extends RepoBase{
    private IncomingReferralsDao incomingReferralsDao;
    private OutgoingReferralsDao outgoingReferralsDao;

    {
        incomingReferralsDao = dbJiyyoRoom.incomingReferralsDao();
    }

    {
        outgoingReferralsDao = dbJiyyoRoom.outgoingReferralsDao();
    }

    /**
     * Shared by all instances and tasks. It holds whichever content intent was built last.
     */
    static PendingIntent pendingIntent;
    /**
     * Cached on first use from the context of that call.
     */
    private static NotificationManager notifManager;
    private static final String TAG = "incomingReferralsDao";

    public RepoIncomingAndOutgoingReferrals(Context context) {
        super(context);
    }

    public void insertIncomingReferrals(List<ProviderReferralResponse> list) {
        insertLog(list);
    }

    public void deleteIncomingReferral(String id) {
        new RepoIncomingAndOutgoingReferrals.deleteIncomingReferral(incomingReferralsDao).execute(id);
    }

    public void deleteAllIncomingReferrals() {
        new RepoIncomingAndOutgoingReferrals.deleteAllIncomingReferral(incomingReferralsDao).execute();
    }

    public void deleteOutgoingReferral(String id) {
        new RepoIncomingAndOutgoingReferrals.deleteOutgoingReferral(outgoingReferralsDao).execute(id);
    }

    public void deleteAllOutgoingReferrals() {
        new RepoIncomingAndOutgoingReferrals.deleteAllOutgoingReferral(outgoingReferralsDao).execute();
    }

    public void insertOutgoingReferral(List<ProviderReferralResponseOutGoing> list) {
        // As with incoming inserts, an empty list throws here before the task starts. Event 1202
        // is posted after all rows are inserted.
        new InsertOutgoingAsyncTask(getContext(), outgoingReferralsDao, list).execute(list.get(0));
    }

    public void getIncomingReferrals(int limit, int offset,String queryinput) {
        new RepoIncomingAndOutgoingReferrals.getIncomingReferrals(incomingReferralsDao,limit,offset,queryinput).execute();
    }

    public void getOutgoingReferrals(int limit,
                                     int offset,
                                     String queryinput) {
        new RepoIncomingAndOutgoingReferrals.getOutgoingReferrals(outgoingReferralsDao,limit,offset,queryinput).execute();
    }

    public void getIncomingReferralsCount(String queryInput) {
        new RepoIncomingAndOutgoingReferrals.GetIncomingReferralCountAsyncTask(incomingReferralsDao, queryInput).execute();
    }

    public void getOutgoingReferralsCount(String queryInput) {
        new RepoIncomingAndOutgoingReferrals.GetOutgoingReferralCountAsyncTask(outgoingReferralsDao, queryInput).execute();
    }

    public void updateVideoCallTriedValue(String id) {
        new RepoIncomingAndOutgoingReferrals.updateVideoCallTriedValue(incomingReferralsDao).execute(id);
    }

    public void updatePrescriptionNotRequiredValue(String id) {
        new RepoIncomingAndOutgoingReferrals.updatePrescriptionNotRequiredValue(incomingReferralsDao).execute(id);
    }

    public void insertLog(List<ProviderReferralResponse> list) {
        // list.get(0) throws IndexOutOfBoundsException on an empty list before any task starts.
        new RepoIncomingAndOutgoingReferrals.InsertAsyncTask(getContext(), incomingReferralsDao, list).execute(list.get(0));
    }

    /**
     * Runs the checkIfVideoCallTried task for one referral id. The context argument is not used
     * for the notification; the application context from App is used instead.
     */
    public void checkIfVideoCallTried(Context context,String id){
        new checkIfVideoCallTried(context,incomingReferralsDao).execute(id);

    }

    public void checkIfVideoCallCompletedAndPrescriptionSent(Context context,String id){
        new checkIfVideoCallTriedAndPrescriptionSent(context,incomingReferralsDao).execute(id);

    }

    /**
     * Checks whether a referral whose video call was already tried still needs a prescription. If
     * so, schedules the prescription reminder and shows the prescription notification.
     */
    private static class checkIfVideoCallTriedAndPrescriptionSent extends AsyncTask<String, String, String> {
        private IncomingReferralsDao incomingReferralsDao;
        private boolean isVideoCallTried;
        /**
         * Defaults to "" so that if the status query throws, the "Pending" check below fails and
         * no notification is shown.
         */
        private String lastConsultationStatus = "";
        private boolean prescriptionNotRequired;
        private String creationDate;
        private checkIfVideoCallTriedAndPrescriptionSent(Context context,IncomingReferralsDao incomingReferralsDao ) {
            this.incomingReferralsDao = incomingReferralsDao;

        }

        @Override
        protected String doInBackground(String... params) {
            isVideoCallTried = incomingReferralsDao.isVideoCallTried(params[0]);
            try {
                lastConsultationStatus = incomingReferralsDao.lastConsultationStatus(params[0]);
                // A referral with no recorded status is treated as Pending, so it still qualifies
                // for the prescription reminder.
                if (lastConsultationStatus == null){
                    lastConsultationStatus = "Pending";
                }
                creationDate = incomingReferralsDao.getCreationDate(params[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Kept in its own try so a failure here does not skip the reads above. On failure
                // the flag stays false, which lets the notification go out.
                prescriptionNotRequired = incomingReferralsDao.prescriptionNotRequired(params[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return params[0];
        }

        @Override
        protected void onPostExecute(String s) {
            try {
                // Nothing happens unless isUpdateTimeMoreThenFourHours returns false for the
                // creation date. If that read failed, creationDate is null and the outcome rests
                // on that method; any exception is reported below.
                if(!DateUtilsJiyyo.isUpdateTimeMoreThenFourHours(creationDate)) {
                    Log.e("DeclineWorkerVid2", String.valueOf(isVideoCallTried));
                    if (isVideoCallTried) {
                        // All three must hold: call tried, status Pending (case-insensitive),
                        // prescription required. The notification task is then started with
                        // isVideoCallNotification false.
                        if(lastConsultationStatus.equalsIgnoreCase("Pending")){
                            if(!prescriptionNotRequired) {
                                AppUtils.schedulePrescriptionIfAllowed(App.getInstance().appContext, s);
                                new getIncomingReferralDataByIdAndGenerateNotification(App.getInstance().appContext, incomingReferralsDao, s,false).execute(s);
                            }
                        }
                    }

                }
            } catch (Exception e) {
                AppUtils.reportError(e,App.getInstance().appContext, null);
            }


            }
        }


    /**
     * Decides which reminder a referral needs. If no video call has been tried, it schedules one
     * and shows the video-call notification. Otherwise it only schedules the prescription
     * reminder, without a notification.
     */
    private static class checkIfVideoCallTried extends AsyncTask<String, String, String> {
        private IncomingReferralsDao incomingReferralsDao;
        private ProviderReferralResponse providerReferralResponses;
        private boolean isVideoCallTried;
        private String creationDate;
        private checkIfVideoCallTried(Context context,IncomingReferralsDao incomingReferralsDao ) {
            // Starts as an empty instance so the getId() check still works if the DAO reads throw.
            // If getIncomingReferral returns null instead, getId() throws and the outer catch
            // reports it.
            providerReferralResponses = new  ProviderReferralResponse();
            this.incomingReferralsDao = incomingReferralsDao;
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                isVideoCallTried = incomingReferralsDao.isVideoCallTried(params[0]);
                creationDate = incomingReferralsDao.getCreationDate(params[0]);
                providerReferralResponses = incomingReferralsDao.getIncomingReferral(params[0]);
            }
            catch (Exception e) {
               AppUtils.reportError(e,App.getInstance().appContext, null);
            }
            return  params[0];
        }

        @Override
        protected void onPostExecute(String s) {
            try {
                if (providerReferralResponses.getId() == null) {
                    Log.e("ERRORPRINT", "Record not found");
                } else {
                    try {
                        if(!DateUtilsJiyyo.isUpdateTimeMoreThenFourHours(creationDate)) {
                            Log.e("DeclineWorkerVid", String.valueOf(isVideoCallTried));
                            // Only this branch shows a notification; the else branch schedules
                            // silently.
                            if(!isVideoCallTried) {
                                AppUtils.scheduleVideoCallIfAllowed(App.getInstance().appContext,s);
                                    new getIncomingReferralDataByIdAndGenerateNotification(App.getInstance().appContext, incomingReferralsDao, s, true).execute(s);

                            }
                            else{
                                AppUtils.schedulePrescriptionIfAllowed(App.getInstance().appContext,s);
                            }
                        }
                    }
                    catch (Exception e) {
                        AppUtils.reportError(e,App.getInstance().appContext, null);
                    }
                }
            } catch (Exception e) {
                AppUtils.reportError(e,App.getInstance().appContext, null);
            }
        }
    }

    /**
     * Loads the referral by id and shows either the video-call notification (with SEND MESSAGE and
     * DO NOT DISTURB actions) or the prescription notification (with PRESCRIPTION NOT REQUIRED).
     */
    private static class getIncomingReferralDataByIdAndGenerateNotification extends AsyncTask<String, Void, ProviderReferralResponse> {
        private IncomingReferralsDao incomingReferralsDao;
        private String Id;
        private boolean isVideoCallNotification = false;
        ProviderReferralResponse providerReferralResponses ;
        private getIncomingReferralDataByIdAndGenerateNotification(Context context,IncomingReferralsDao incomingReferralsDao, String id,boolean isVideoCallNotification) {
            this.incomingReferralsDao = incomingReferralsDao;
            this.Id = id;
            this.isVideoCallNotification = isVideoCallNotification;
        }

        @Override
        protected ProviderReferralResponse doInBackground(String... params) {
            try {
                 // This placeholder is replaced by the DAO result. If the read throws, the
                 // placeholder is returned, and onPostExecute sees a null id.
                 providerReferralResponses = new ProviderReferralResponse();
                providerReferralResponses = incomingReferralsDao.getIncomingReferral(Id);
            }
            catch (Exception e) {
               AppUtils.reportError(e,App.getInstance().appContext, null);
            }

            return providerReferralResponses;
        }

        @Override
        protected void onPostExecute(ProviderReferralResponse providerReferralResponse) {
            try {
                if(isVideoCallNotification){
                    Intent intent = new Intent(App.getInstance().appContext, ProviderReferralActivity.class);
                    intent.putExtra("SHOW_TAB_INDEX","0");
                    intent.putExtra("referrer","referrer");
                    intent.putExtra("notification","yes");
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    // The content intent is stored in the shared static field. Request code 0 does
                    // not collide with the SEND MESSAGE intent, because that one targets a
                    // different activity.
                    pendingIntent = PendingIntent.getActivity(App.getInstance().appContext, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                    // A null id means the record was not found; no notification is posted in that
                    // case.
                    if(providerReferralResponse.getId()==null) {
                        Log.e("ERRORCHECK", "no data found");
                    }
                    else{
                        generateNotification(App.getInstance().appContext, providerReferralResponse.getId(), DoctorPrefs.getString(App.getInstance().appContext, "VIDEO_CALL_PENDING_TITLE"),AppUtils.getConfigFormatted(providerReferralResponse.getPatientName(), "VIDEO_CALL_PENDING_MESSAGE"), pendingIntent);
                    }
                }
                else{
                    Intent intent = new Intent(App.getInstance().appContext, ProviderViewReferralDetailsActivity.class);
                    intent.putExtra("check", providerReferralResponse.getId());
                    intent.putExtra("referrer", "referrer");
                    intent.putExtra("notification", "yes");
                    intent.putExtra("isPrescriptionNotRequired", false);
                    intent.putExtra("recordType", "Referral");
                    intent.putExtra("referralType", "Incoming");
                    // SHOW_TAB_INDEX is put as an int here but as a String in the video-call
                    // branch, so the receiving activity must read it with the getter that matches
                    // each path.
                    intent.putExtra("SHOW_TAB_INDEX",3);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    // Assigning the static field here is what gives the prescription notification
                    // its content intent. The request code differs from the PRESCRIPTION NOT
                    // REQUIRED button's, so the two PendingIntents stay distinct.
                    pendingIntent = PendingIntent.getActivity(App.getInstance().appContext, Integer.valueOf(ExtensionKt.getAllDigits(providerReferralResponse.getId())), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

                    generateNotificationWithActionButton(App.getInstance().appContext, providerReferralResponse.getId(), DoctorPrefs.getString(App.getInstance().appContext, "PRESCRIPTION_PENDING_TITLE"),AppUtils.getConfigFormatted(providerReferralResponse.getPatientName(), "PRESCRIPTION_PENDING_MESSAGE"));
                }
            } catch (Exception e) {
                AppUtils.reportError(e,App.getInstance().appContext, null);
            }

        }
    }

    /**
     * Shows the video-call-pending notification. The passed pendingIntent opens the referral list;
     * the actions open the referral details or broadcast DO NOT DISTURB.
     */
    private static void generateNotification(Context context,String id, String title, String description, PendingIntent pendingIntent) {
        // The notification id comes from the digits of the record id, so a second notify for the
        // same referral replaces the earlier notification. Both generators derive it the same way,
        // so a prescription notification replaces that referral's video-call one. Integer.valueOf
        // throws NumberFormatException if the returned string is empty or exceeds int range (above
        // 2147483647). Every caller runs inside a try whose catch reports the error.
        int notificationId = Integer.valueOf(ExtensionKt.getAllDigits(id));
        if (notifManager == null) {
            notifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        //Suppose used to open when send message is clicked when notification appears
        Intent intentWithFlag = new Intent(context, ProviderViewReferralDetailsActivity.class);
        intentWithFlag.putExtra("check", id);
        intentWithFlag.putExtra("referrer", "referrer");
        intentWithFlag.putExtra("notification", "yes");
        intentWithFlag.putExtra("recordType", "Referral");
        intentWithFlag.putExtra("isFromVideoCallPendingNotification", true);
        intentWithFlag.putExtra("referralType", "Incoming");
        intentWithFlag.putExtra("SHOW_TAB_INDEX",0);
        intentWithFlag.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // The request code is the notification id, so each referral gets its own PendingIntent
        // carrying its own "check" id. FLAG_ONE_SHOT lets it fire only once.
        PendingIntent sendMessagePendingInternt = PendingIntent.getActivity(context, notificationId, intentWithFlag, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        //Suppose used to open when DO NOT DISTURB is clicked when notification appears
        Intent doNotDisturbIntent = new Intent(context, DoNotDisturbButtonReceiver.class);
        doNotDisturbIntent.setAction("DO_NOT_DISTURB_BUTTON");
        doNotDisturbIntent.putExtra("recordId", id);

        // This broadcast targets a different receiver class than the one in
        // generateNotificationWithActionButton, and uses the notification id as its request code.
        PendingIntent doNotDisturbButtonPendingIntent = PendingIntent.getBroadcast(context, notificationId, doNotDisturbIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder notificationBuilder;


        // On Android O and later, sound, vibration and importance come from the channel. The
        // channel is only created when missing, so changing these settings here does not affect a
        // channel already created on the device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The same channel id is passed to the pre-O builder below, where it is ignored.
            String channelId = "4483";
            NotificationChannel channel = notifManager.getNotificationChannel(channelId);
            Uri defaultSoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.jiyyo_ringtone);
            if (channel == null) {
                channel = new NotificationChannel(channelId, "notificationsNew", NotificationManager.IMPORTANCE_HIGH);
                channel.enableVibration(true);
                channel.enableLights(true);
                channel.setSound(defaultSoundUri,
                        new AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                .build());
                // Vibration patterns alternate off and on durations in milliseconds, starting with
                // a delay. This one waits 100, vibrates 200, waits 300, and so on, totalling 2800
                // ms.
                long[] vibrationPattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
                channel.setVibrationPattern(vibrationPattern);
                notifManager.createNotificationChannel(channel);
            }
            // On this path the channel governs sound and vibration, and the builder's setVibrate
            // value has no effect on O and later.
            notificationBuilder = new NotificationCompat.Builder(context, channelId);
            notificationBuilder
                    .setContentTitle(title)
                    .setSmallIcon(AppUtils.getAppIconResource(context))
                    .setContentText(description)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentIntent(pendingIntent)
                    .addAction(R.drawable.freshchat_ic_message_status_sent, "SEND MESSAGE", sendMessagePendingInternt)
                    .addAction(R.drawable.ic_prescription_hint, "DO NOT DISTURB", doNotDisturbButtonPendingIntent)
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        } else {
            Uri defaultSoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.jiyyo_ringtone);
            notificationBuilder = new NotificationCompat.Builder(context, "4483");
            notificationBuilder.setContentTitle(title)
                    .setSmallIcon(AppUtils.getAppIconResource(context))
                    .setContentText(description)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .addAction(R.drawable.freshchat_ic_message_status_sent, "SEND MESSAGE", sendMessagePendingInternt)
                    .addAction(R.drawable.ic_prescription_hint, "DO NOT DISTURB", doNotDisturbButtonPendingIntent)
                    .setTicker(title)
                    .setSound(defaultSoundUri)
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400})
                    .setPriority(Notification.PRIORITY_HIGH);


        }

        Notification notification = notificationBuilder.build();
        notifManager.notify(notificationId, notification);
    }


    /**
     * Builds and shows the prescription-pending notification for the given id. It uses the static
     * pendingIntent as the content intent rather than taking one as a parameter, so the caller
     * must assign that field first, as the non-video branch of
     * getIncomingReferralDataByIdAndGenerateNotification does just before calling this.
     */
    private static void generateNotificationWithActionButton(Context context,String id, String title, String description) {
        int notificationId = Integer.valueOf(ExtensionKt.getAllDigits(id));
        if (notifManager == null) {
            notifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        // Suppose used to open when PRESCRIPTION NOT REQUIRED is clicked when notification appears
        Intent intent = new Intent(context, ProviderViewReferralDetailsActivity.class);
        intent.putExtra("check",id);
        intent.putExtra("isPrescriptionNotRequired",true);
        intent.putExtra("referrer","referrer");
        intent.putExtra("notification","yes");
        intent.putExtra("recordType","Referral");
        intent.putExtra("referralType","Incoming");
        intent.putExtra("SHOW_TAB_INDEX",3);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        PendingIntent prescriptionNotRequiredPendingIntent = PendingIntent.getActivity(context, -notificationId, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Intent doNotDisturbIntent = new Intent(context, PrescriptionNotRequiredButtonReceiver.class);
        doNotDisturbIntent.setAction("PRESCRIPTION_NOT_REQUIRED_BUTTON");
        doNotDisturbIntent.putExtra("recordId", id);

        PendingIntent.getBroadcast(context, 12345, doNotDisturbIntent,PendingIntent.FLAG_UPDATE_CURRENT);


        NotificationCompat.Builder notificationBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "4493";
            NotificationChannel channel = notifManager.getNotificationChannel(channelId);
            Uri defaultSoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.jiyyo_ringtone);
            if (channel == null) {
                channel = new NotificationChannel(channelId, "notificationsActionButton", NotificationManager.IMPORTANCE_HIGH);
                channel.enableVibration(true);
                channel.enableLights(true);
                channel.setSound(defaultSoundUri,
                        new AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                .build());
                long[] vibrationPattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
                channel.setVibrationPattern(vibrationPattern);
                notifManager.createNotificationChannel(channel);
            }
            notificationBuilder = new NotificationCompat.Builder(context, channelId);
            notificationBuilder
                    .setContentTitle(title)
                    .setSmallIcon(AppUtils.getAppIconResource(context))
                    .setContentText(description)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentIntent(pendingIntent)
                    .addAction(R.drawable.ic_prescription_hint, "PRESCRIPTION NOT REQUIRED", prescriptionNotRequiredPendingIntent)
                    .setTicker(title)
                    .setSound(defaultSoundUri)
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        } else {
            Uri defaultSoundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.jiyyo_ringtone);
            notificationBuilder = new NotificationCompat.Builder(context, "4493");
            notificationBuilder.setContentTitle(title)
                    .setSmallIcon(AppUtils.getAppIconResource(context))
                    .setContentText(description)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .addAction(R.drawable.ic_prescription_hint, "PRESCRIPTION NOT REQUIRED", prescriptionNotRequiredPendingIntent)
                    .setContentIntent(pendingIntent)
                    .setTicker(title)
                    .setSound(defaultSoundUri)
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400})
                    .setPriority(Notification.PRIORITY_HIGH);


        }

        Notification notification = notificationBuilder.build();
        notifManager.notify(notificationId, notification);
    }

    /**
     * Inserts each list element in order with a separate DAO call, then posts event 1201. The
     * execute argument is ignored; the rows come from the list given to the constructor.
     */
    private static class InsertAsyncTask extends AsyncTask<ProviderReferralResponse, Void, ProviderReferralResponse> {
        private IncomingReferralsDao incomingReferralsDao;
        List<ProviderReferralResponse> providerReferralResponseList;

        private InsertAsyncTask(Context context, IncomingReferralsDao incomingReferralsDao, List<ProviderReferralResponse> providerReferralResponseList) {
            this.incomingReferralsDao = incomingReferralsDao;
            this.providerReferralResponseList = providerReferralResponseList;
        }

        @Override
        protected ProviderReferralResponse doInBackground(ProviderReferralResponse... referralResponse) {
            for (int i = 0; i < providerReferralResponseList.size(); i++) {
                incomingReferralsDao.insertIncomingReferrals(providerReferralResponseList.get(i));
            }
            // Reached only when the list is non-empty, since the caller already read element 0.
            return providerReferralResponseList.get(0);
        }

        @Override
        protected void onPostExecute(ProviderReferralResponse referralResponse) {
            // Each referral stored on the phone gets its later check for a video call (the local reminder).
            for (ProviderReferralResponse referral : providerReferralResponseList) {
                AppUtils.scheduleVideoCallIfAllowed(App.getInstance().appContext, referral.getId());
            }
            EventBus.getDefault().post(new Event(1201, ""));
        }
    }

    private static class InsertOutgoingAsyncTask extends AsyncTask<ProviderReferralResponseOutGoing, Void, ProviderReferralResponseOutGoing> {
        private OutgoingReferralsDao outgoingReferralsDao;
        List<ProviderReferralResponseOutGoing> providerReferralResponseOutGoings;

        private InsertOutgoingAsyncTask(Context context, OutgoingReferralsDao outgoingReferralsDao, List<ProviderReferralResponseOutGoing> providerReferralResponseOutGoings) {
            this.outgoingReferralsDao = outgoingReferralsDao;
            this.providerReferralResponseOutGoings = providerReferralResponseOutGoings;
        }

        @Override
        protected ProviderReferralResponseOutGoing doInBackground(ProviderReferralResponseOutGoing... outGoings) {
            for (int i = 0; i < providerReferralResponseOutGoings.size(); i++) {
                outgoingReferralsDao.insertOutgoingReferrals(providerReferralResponseOutGoings.get(i));
            }
            return providerReferralResponseOutGoings.get(0);
        }

        @Override
        protected void onPostExecute(ProviderReferralResponseOutGoing outgoings) {
            EventBus.getDefault().post(new Event(1202, ""));
        }
    }

    private static class getIncomingReferrals extends AsyncTask<String, Void, List<ProviderReferralResponse>> {
        private IncomingReferralsDao incomingReferralsDao;
        private int offset, limit;
        private String queryinput;

        private getIncomingReferrals(IncomingReferralsDao incomingReferralsDao, int limit, int offset,String queryinput) {
            this.incomingReferralsDao = incomingReferralsDao;
            this.limit = limit;
            this.offset = offset;
            this.queryinput = queryinput;
        }

        @Override
        protected List<ProviderReferralResponse> doInBackground(String... params) {
            List<ProviderReferralResponse> providerReferralResponses = new ArrayList<>();
            // An empty query selects the unfiltered overload. A null query throws
            // NullPointerException on the background thread.
            return queryinput.isEmpty() ? incomingReferralsDao.getIncomingReferrals(limit, offset) : incomingReferralsDao.getIncomingReferrals(limit, offset, queryinput);
        }

        @Override
        protected void onPostExecute(List<ProviderReferralResponse> providerReferralResponses) {
            // The page is delivered under event 1204. Subscribers tell it apart from the outgoing
            // page by that code.
            EventBus.getDefault().post(new Event(1204, providerReferralResponses, 0, 0));
        }
    }

    private static class getOutgoingReferrals extends AsyncTask<String, Void, List<ProviderReferralResponse>> {
        private OutgoingReferralsDao outgoingReferralsDao;
        private int offset, limit;
        private String queryinput;

        private getOutgoingReferrals(OutgoingReferralsDao outgoingReferralsDao, int limit, int offset,String queryinput) {
            this.outgoingReferralsDao = outgoingReferralsDao;
            this.limit = limit;
            this.offset = offset;
            this.queryinput = queryinput;
        }

        @Override
        protected List<ProviderReferralResponse> doInBackground(String... params) {
            List<ProviderReferralResponse> providerReferralResponses = new ArrayList<>();
            // Same rule as the incoming page. The result is delivered under event 1206.
            return queryinput.isEmpty() ?
                    outgoingReferralsDao.getOutgoingReferrals(limit, offset) :
                    outgoingReferralsDao.getOutgoingReferrals(limit, offset, queryinput);
        }

        @Override
        protected void onPostExecute(List<ProviderReferralResponse> providerReferralResponses) {
            EventBus.getDefault().post(new Event(1206, providerReferralResponses, 0, 0));
        }
    }

    /**
     * Sets the video-call-tried flag to true for the given id. Nothing is posted on completion, so
     * callers get no signal when it is done. The same holds for the other update and delete tasks
     * below.
     */
    private static class updateVideoCallTriedValue extends AsyncTask<String, String, String> {
        private IncomingReferralsDao incomingReferralsDao;

        private updateVideoCallTriedValue(IncomingReferralsDao incomingReferralsDao) {
            this.incomingReferralsDao = incomingReferralsDao;
        }

        @Override
        protected String doInBackground(String... params) {
            incomingReferralsDao.updateVideoCallTriedValue(params[0],true);
            return "";
        }

        @Override
        protected void onPostExecute(String hospitalId) {
        }
    }

    /**
     * Sets the prescription-not-required flag to true. This flag is read by
     * checkIfVideoCallTriedAndPrescriptionSent to suppress the prescription notification.
     */
    private static class updatePrescriptionNotRequiredValue extends AsyncTask<String, String, String> {
        private IncomingReferralsDao incomingReferralsDao;

        private updatePrescriptionNotRequiredValue(IncomingReferralsDao incomingReferralsDao) {
            this.incomingReferralsDao = incomingReferralsDao;
        }

        @Override
        protected String doInBackground(String... params) {
            incomingReferralsDao.updatePrescriptionNotRequiredValue(params[0],true);
            return "";
        }

        @Override
        protected void onPostExecute(String hospitalId) {
        }
    }

    private static class deleteIncomingReferral extends AsyncTask<String, String, String> {
        private IncomingReferralsDao incomingReferralsDao;

        private deleteIncomingReferral(IncomingReferralsDao incomingReferralsDao) {
            this.incomingReferralsDao = incomingReferralsDao;
        }

        @Override
        protected String doInBackground(String... params) {
            incomingReferralsDao.deleteSingleRow(params[0]);
            return "";
        }

        @Override
        protected void onPostExecute(String hospitalId) {
        }
    }

    private static class deleteAllIncomingReferral extends AsyncTask<String, String, String> {
        private IncomingReferralsDao incomingReferralsDao;

        private deleteAllIncomingReferral(IncomingReferralsDao incomingReferralsDao) {
            this.incomingReferralsDao = incomingReferralsDao;
        }

        @Override
        protected String doInBackground(final String... params) {
            incomingReferralsDao.deleteAllRows();
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
        }
    }

    private static class deleteOutgoingReferral extends AsyncTask<String, String, String> {
        private OutgoingReferralsDao outgoingReferralsDao;

        private deleteOutgoingReferral(OutgoingReferralsDao outgoingReferralsDao) {
            this.outgoingReferralsDao = outgoingReferralsDao;
        }

        @Override
        protected String doInBackground(String... params) {
            outgoingReferralsDao.deleteSingleRow(params[0]);
            return "";
        }

        @Override
        protected void onPostExecute(String hospitalId) {
        }
    }

    private static class deleteAllOutgoingReferral extends AsyncTask<String, String, String> {
        private OutgoingReferralsDao outgoingReferralsDao;

        private deleteAllOutgoingReferral(OutgoingReferralsDao outgoingReferralsDao) {
            this.outgoingReferralsDao = outgoingReferralsDao;
        }

        @Override
        protected String doInBackground(String... params) {
            outgoingReferralsDao.deleteAllRows();
            return "";
        }

        @Override
        protected void onPostExecute(String hospitalId) {
        }
    }

    private static class GetIncomingReferralCountAsyncTask extends AsyncTask<String, Void, Integer> {

        private IncomingReferralsDao dao;
        private String queryInput;

        private GetIncomingReferralCountAsyncTask(IncomingReferralsDao dao, String queryInput) {
            this.dao = dao;
            this.queryInput = queryInput;
        }

        @Override
        protected Integer doInBackground(String... params) {
            return dao.getIncomingReferralsCount(queryInput);
        }

        @Override
        protected void onPostExecute(Integer result) {
            // The count is sent as a String. Incoming uses event 9589 and outgoing uses 95897, so
            // subscribers must tell them apart by code.
            EventBus.getDefault().post(new Event(9589, String.valueOf(result)));
        }

    }

    private static class GetOutgoingReferralCountAsyncTask extends AsyncTask<String, Void, Integer> {

        private OutgoingReferralsDao dao;
        private String queryInput = "";

        private GetOutgoingReferralCountAsyncTask(OutgoingReferralsDao dao, String queryInput) {
            this.dao = dao;
            this.queryInput = queryInput;
        }

        @Override
        protected Integer doInBackground(String... params) {
            return dao.getOutgoingReferralsCount(queryInput);
        }

        @Override
        protected void onPostExecute(Integer result) {
            EventBus.getDefault().post(new Event(95897, String.valueOf(result)));
        }

    }
}
