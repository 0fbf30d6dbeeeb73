package com.calsafen.jiyyo.utility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.utils.AppUtils;

public class SaveVideoCallLogs extends Worker {

    Context context;

    public SaveVideoCallLogs(Context context, WorkerParameters params) {
        super(context, params);
        this.context = context;
    }

    @NonNull
    @Override
    public Result doWork() {

        // jsonResponse is the log to save, checkpoint tells where it was recorded
        String jsonResponse = getInputData().getString("jsonResponse");
        // A missing "checkpoint" key yields 0. A missing "jsonResponse" yields null, which is
        // passed on unchanged.
        int checkpoint = getInputData().getInt("checkpoint", 0);


        // Log inside the worker
        Log.e("ERRORCHECKPAYMENT", "checkpoint 1 " + jsonResponse + "   checkpoint  " + checkpoint);

        saveLogs(context, jsonResponse, checkpoint);

        return Result.success();
    }

    /**
     * Saving happens after doWork has returned. Errors are sent to AppUtils.reportError rather
     * than only printed, and the worker result stays the same either way.
     */
    private void saveLogs(Context context, String jsonResponse, int checkpoint) {
        // Save the logs on the main thread
        new Handler(Looper.getMainLooper()).post(() -> {

            Log.e("ERRORCHECKPAYMENT", "checkpoint 2 ");

            try {
                ModelManager.getInstance().getLoginManager().saveVideoCallLogs(context, jsonResponse, checkpoint);
            } catch (Exception e) {

                AppUtils.reportError(e, context, null);
            }


        });

    }
}
