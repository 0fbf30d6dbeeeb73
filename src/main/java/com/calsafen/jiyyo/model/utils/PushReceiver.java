/*
 * Broadcast receiver that opens the incoming-call screen when the app is in the foreground. When
 * the intent carries a message extra, onReceive copies its payload and callerId into fields. It
 * then checks foreground state with ForegroundCheckTask. If the app is in front, it starts
 * NewIncomingCallScreenActivity with the payload, the caller id and the sixth field split from the
 * payload. Without a message extra, the fields keep the values from an earlier broadcast to the
 * same instance.
 */
package com.calsafen.jiyyo.model.utils;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.cyleVan.CyleVan;
import com.ralneLor.NewIncomingCallScreenActivity;

import java.util.ArrayList;
import java.util.List;

public class PushReceiver extends BroadcastReceiver {
    /**
     * Both start as "" and persist between broadcasts delivered to the same receiver instance.
     */
    String payload = "", callerId = "";

    private String extractTxnId(String payload) {
        String txnId = "";

        try {

            List<String> splitList = new ArrayList<String>();
            // The transaction id is element 5, the sixth field. A shorter list throws, the
            // exception is caught, and "" is returned.
            splitList = AppUtils.splitByDelimiter(payload);
            txnId = splitList.get(5);
        } catch (Exception e) {

            e.printStackTrace();
        }
        return txnId;
    }


    public boolean isAppInForeground(Context context) {

        boolean isInForeground = false;

        try {
            // get() waits for the background task's result, so the caller is blocked until the
            // process list has been read. Any exception counts as not in the foreground.
            isInForeground = new ForegroundCheckTask().execute(context).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isInForeground;
    }


    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getStringExtra("message") != null) {

            payload = intent.getStringExtra("payload");
            callerId = intent.getStringExtra("callerId");

        }

        boolean appInForeGround = isAppInForeground(context);
        if (appInForeGround) {
            Intent intent1 = new Intent(context, NewIncomingCallScreenActivity.class);
            intent1.putExtra("txnid", extractTxnId(payload));
            intent1.putExtra("content", payload);
            intent1.putExtra("receiverId", callerId);
            intent1.putExtra("type", CyleVan.MODE_ONE);

            // Needed because a receiver's context is not an activity, and starting an activity
            // from it requires a new task.
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
        }

    }


    class ForegroundCheckTask extends AsyncTask<Context, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Context... params) {
            // Uses the application context so the check does not keep a reference to the
            // receiver's context.
            final Context context = params[0].getApplicationContext();
            return isProcessForeground(context);
        }

        private boolean isProcessForeground(Context context) {
            ActivityManager activityManager =
                    (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
            if (processInfos == null) {
                return false;
            }

            String mainProcess = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
                // Only the process named after the package counts, and only at foreground
                // importance. Visible or service importance gives false.
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && processInfo.processName.equals(mainProcess)) {
                    return true;
                }
            }
            return false;
        }
    }
}
