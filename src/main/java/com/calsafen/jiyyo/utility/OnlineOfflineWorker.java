package com.calsafen.jiyyo.utility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;

public class OnlineOfflineWorker extends Worker {
    Context context;

    public OnlineOfflineWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    /**
     * The availability call is posted, so doWork does not wait for it. Its errors are only
     * printed.
     */
    private void setDoctorOnline(Context context) {
        // Update availability on the main thread
        new Handler(Looper.getMainLooper()).post(() -> {

            try {

                ModelManager.getInstance().getLoginManager().setDoctorAvailability(context, true, 0);

            } catch (Exception exception) {
                exception.printStackTrace();
            }

        });

    }

    @NonNull
    @Override
    public Result doWork() {
        // Only when the stored "DOCTOR_AVAILBALE" flag is false is availability set to true; the
        // key must keep this exact spelling. Both branches return the same result.
        if(!DoctorPrefs.getBoolean(context, "DOCTOR_AVAILBALE")) {
            setDoctorOnline(context);
            return Result.success();
        } else {
            return Result.success();
        }

    }
}
