package com.calsafen.jiyyo.utility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;

public class MyWorker extends Worker {

    Context context;
    String appType;

    public MyWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.context = context;
         // Read once per worker instance. WorkManager builds a new instance for each run, so every
         // run sees the current preference.
         appType = DoctorPrefs.getString(context, "APPTYPE");

    }

    @NonNull
    @Override
    public Result doWork() {
        checkAppStatus(context);
        return Result.success();
    }

    private void checkAppStatus(Context context) {

        try {
            // A missing preference throws here and falls back to "DoctorApp". Only "Patient", in
            // any case, maps to "PatientApp". The field is overwritten with the mapped value.
            if (appType.equalsIgnoreCase("Patient")) {

                appType = "PatientApp";

            } else {

                appType = "DoctorApp";
            }

        }  catch (Exception e) {
            appType = "DoctorApp";
            e.printStackTrace();
        }

        // The status check runs later on the main thread, after doWork has already returned.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    ModelManager.getInstance().getLoginManager().checkAppInstallationStatus(context, appType);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });

    }

}
