package com.calsafen.jiyyo.utility;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import com.calsafen.jiyyo.model.ModelManager;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;

/**
 * Not bindable, since onBind returns null. START_STICKY asks the system to recreate the service if
 * it is killed.
 */
public class CheckAppInstallationStatus extends Service {

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        checkInstallation(this);
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Toast.makeText(this, "Service Destroyed", Toast.LENGTH_LONG).show();
    }

    private void checkInstallation(final Context context) {


        String appType = "doctorApp";

        // If the preference is missing, the exception is caught and the type stays "doctorApp".
        // Only "Patient", in any case, switches it to "patientApp".
        String profileType = DoctorPrefs.getString(this, "APPTYPE");

        try {
            if(profileType.equalsIgnoreCase("Patient")) {
                appType = "patientApp";
            }
        } catch (Exception e)
        {
            e.printStackTrace();

        }
        try {

            // Failures here are only printed, so the service keeps running.
            ModelManager.getInstance().getLoginManager().checkAppInstallationStatus(getApplicationContext(), appType);

        } catch (Exception exception) {

            exception.printStackTrace();

        }

    }


}
