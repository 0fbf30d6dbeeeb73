package com.calsafen.jiyyo.views;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class BaseGoogleApiActivity extends BasePermissionActivity implements
        GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener, ActivityCompat.OnRequestPermissionsResultCallback {

    protected GoogleApiClient mGoogleApiClient;



    /**
     * This activity is passed to both addConnectionCallbacks and addOnConnectionFailedListener on
     * the builder. The built client is kept in mGoogleApiClient so subclasses can use it after
     * connect() is called.
     */
    protected void connectToGoogle(Activity activity){
        GoogleApiClient.Builder apiClient = new GoogleApiClient.Builder(activity);
        apiClient.addConnectionCallbacks(this);
        apiClient.addOnConnectionFailedListener(this);
        apiClient.addApi(com.google.android.gms.location.LocationServices.API);
        mGoogleApiClient = apiClient.build();
        mGoogleApiClient.connect();
    }


}
