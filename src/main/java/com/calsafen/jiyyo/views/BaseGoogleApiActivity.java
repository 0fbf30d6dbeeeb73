package com.calsafen.jiyyo.views;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class BaseGoogleApiActivity extends BasePermissionActivity implements
        GoogleApiClient.b,GoogleApiClient.c_2, ActivityCompat.OnRequestPermissionsResultCallback {

    protected GoogleApiClient mGoogleApiClient;



    /**
     * This activity is passed to both b and c on the builder. The built client is kept in
     * mGoogleApiClient so subclasses can use it after d() is called.
     */
    protected void connectToGoogle(Activity activity){
        GoogleApiClient.Builder apiClient = new GoogleApiClient.Builder(activity);
        apiClient.b(this);
        apiClient.c(this);
        apiClient.a(com.google.android.gms.location.c_2.c);
        mGoogleApiClient = apiClient.d();
        mGoogleApiClient.d();
    }


}
