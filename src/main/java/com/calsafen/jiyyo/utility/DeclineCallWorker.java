package com.calsafen.jiyyo.utility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;

public class DeclineCallWorker extends Worker {
    Context context;

    public DeclineCallWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    /**
     * Reads the "ProfileType" preference, not "APPTYPE", on the main thread. "Patient", in any
     * case, sends a patient-to-provider notice; every other value sends provider-to-provider with
     * the channel id.
     */
    private void notifyDecline(Context context, String receiverId , String channelId) {
        // Move notification to the main thread
        new Handler(Looper.getMainLooper()).post(() -> {

             String profileType = DoctorPrefs.getString(context, "ProfileType");

            if(profileType.equalsIgnoreCase("Patient")) {
                notifyPatientDecline(context, receiverId);
            } else {
                notifyProviderDecline(context, receiverId, channelId);
            }

        });

    }

    private void notifyPatientDecline(final Context context,
                                     String toId) {

        try {
            String fromUserId = DoctorPrefs.getString(context, "SELECTED_PATIENT_ID");

            // Both decline paths use the same success event code, payload type and component type.
            int successEventCode = 8751;

            int payloadType = 100, componentType = 2;

            String url = "jws/notifications/videoCallNotificationPatientToProviderNew";

            ModelManager.getInstance().getGetProfileManager()
                    .sendNotificationsVideoCallNew(getApplicationContext(),
                            fromUserId, toId, successEventCode, url, payloadType, componentType, "");

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    private void notifyProviderDecline(final Context context,
                                      String toId , String channelId) {

        try {
            int successEventCode = 8751;

            int payloadType = 100, componentType = 2;

            String url = "jws/notifications/videoCallNotificationProviderToProivderNew";

            String message;

            String userName = DoctorPrefs.getString(context, "NAME");

            // Fields are joined with "@@@@" and the channel id goes last. For name "A" and channel
            // "ch1" the result is "A@@@@test@@@@test@@@@test@@@@test@@@@ch1", which splits into
            // six parts.
            message = userName + "@@@@test@@@@test@@@@test@@@@test@@@@"
                    +channelId;
            ModelManager.getInstance().getGetProfileManager()
                    .sendNotificationsVideoCallNew(getApplicationContext(),
                            DoctorPrefs.getString(context, "USERID"), toId, successEventCode, url, payloadType,
                            componentType, message);

        } catch (Exception e) {
            e.printStackTrace();

        }

    }


    @NonNull
    @Override
    public Result doWork() {
        // getString returns null for a missing key, and null is passed on as is.
        String receiverId = getInputData().getString("receiverId");
        String channelId = getInputData().getString("channelId");

        Log.e("DeclineWorker", receiverId);
        notifyDecline(context, receiverId , channelId);

        return Result.success();
    }
}
