/*
 * Handles the answer and decline actions sent from the incoming-call notification. Answer takes
 * the transaction id from the call content and opens PatientCallScreenActivity in a new task,
 * marked as coming from the notification. Decline clears all notifications and queues
 * DeclineCallWorker with the receiverId alone. After either action, and after any unrecognised
 * one, it broadcasts ACTION_CLOSE_SYSTEM_DIALOGS.
 */
package com.ralneLor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.cyleVan.CyleVan;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.utility.DeclineCallWorker;

import java.util.ArrayList;
import java.util.List;

public class NotificationReceiver extends BroadcastReceiver {

    /**
     * Takes the sixth delimiter-split part, index 5. Content with fewer than six parts throws
     * IndexOutOfBoundsException, which is not caught here or in onReceive.
     */
    private String getTransactionId(String content){
        List<String> contentParts = new ArrayList<>();
        contentParts= AppUtils.splitByDelimiter(content);
        String txnId = contentParts.get(5);
        return  txnId;
    }


    /**
     * Unlike enqueueDeclineWork in NewIncomingCallScreenActivity, this puts only receiverId into
     * the input data, with no channelId key. The CONNECTED constraint holds the work until a
     * network is available.
     */
    public void declineCall(Context context,String receiverId){
        Data.Builder inputDataBuilder = new Data.Builder();
        inputDataBuilder.putString("receiverId", receiverId);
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
     * The full content string is forwarded unchanged next to the extracted txnid. The NEW_TASK
     * flag is needed because a receiver's context is not an activity.
     */
    public void answerCall(Context context, String content){

        Intent callIntent = new Intent(context,PatientCallScreenActivity.class);
        callIntent.putExtra("txnid",getTransactionId(content));
        callIntent.putExtra("content",content);
        callIntent.putExtra("incomingCallByNotification",true);
        callIntent.putExtra("type", CyleVan.MODE_ONE);
        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // Needed when starting an activity outside an activity context
        context.startActivity(callIntent);


    }


    @Override
    public void onReceive(Context context, Intent intent) {



        // receiverId is read for every broadcast but used only on the decline path. A missing
        // extra gives null.
        String action = intent.getAction();
        String receiverId=intent.getStringExtra("receiverId");
        Log.e("ERRORCHECK","PAss");
        if ("ANSWER_ACTION".equals(action)) {
            answerCall(context,intent.getStringExtra("content"));
        } else if ("DECLINE_ACTION".equals(action)) {
            AppUtils.cancelAllNotifications(context);
            declineCall(context,receiverId);
        }

        // Runs after every action, including unrecognised ones.
        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

}
