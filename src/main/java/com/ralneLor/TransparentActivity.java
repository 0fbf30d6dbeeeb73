/*
 * A short-lived activity that, for any profile other than Patient, logs the stored USERID into the
 * app-wide AgoraManager and then closes itself after one second. The patient branch reads USERNAME
 * and makes no login call.
 */
package com.ralneLor;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.cyleVan.CallConfig.AgoraManager;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.views.App;
import com.calsafen.jiyyo.views.BasePermissionActivity;
import com.jiyyo.lyfe.R;

public class TransparentActivity extends BasePermissionActivity {




    /**
     * Assumes the Application object is the app's App class, since the cast would throw otherwise.
     */
    protected final AgoraManager getAppComponent() {
        return ((App) getApplication()).getAgoraManager();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparent);


        AgoraManager mManager;
        if (DoctorPrefs.getString(getApplicationContext(), "ProfileType").equalsIgnoreCase("Patient")){
            String mUserId= DoctorPrefs.getString(getApplicationContext(), "USERNAME");
        }
        else{
            mManager=getAppComponent();
            String mUserId= DoctorPrefs.getString(this, "USERID");

            mManager.login(mUserId);
        }




        // new Handler() binds to the calling thread's looper, the main thread here. The finish
        // runs 1000 ms later, whether or not the login has completed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                TransparentActivity.this.finish();

            }
        }, 1000);

    }

    /**
     * Intentionally empty; this screen has no clickable views to handle.
     */
    @Override
    public void onClick(View v) {

    }
}
