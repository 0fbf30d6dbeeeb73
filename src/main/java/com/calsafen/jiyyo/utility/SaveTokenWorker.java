package com.calsafen.jiyyo.utility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.calsafen.jiyyo.model.ModelManager;

public class SaveTokenWorker extends Worker {

    Context context;

    public SaveTokenWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.context = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        Log.e("SaveTokenWorker", "token 1");
        scheduleTokenSave(context);
        return Result.success();
    }

    /**
     * Posted to the main thread, so doWork returns before the token is saved. A save failure is
     * printed and never reaches WorkManager.
     */
    private void scheduleTokenSave(Context context) {
        // Save the token on the main thread
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.e("SaveTokenWorker", "token 2");
            saveToken(context);
        });


    }

    /**
     * Public so the save can also be called directly, without scheduling it.
     */
    public void saveToken(final Context context) {

        try {
            ModelManager.getInstance().getNotificationManager().saveDeviceToken(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
