package com.calsafen.jiyyo.utility;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * This class is built directly with a Context, and the constructor fetches a location at once.
 * onLocationChanged only stops the updates, so the stored coordinates change only when getLocation runs again.
 */
public class GpsLocationService extends Service implements LocationListener {
    private final Context context;
    boolean gpsEnabled = false;
    boolean networkEnabled = false;
    boolean canGetLocation = false;
    Location lastLocation;
    double latitude;
    double longitude;
    protected LocationManager locationManager;


    /**
     * This is static and shared by all instances. This class sets it only when the user opens the
     * location settings screen.
     */
    public static boolean settingsOpened = false;

    public GpsLocationService(Context context) {
        this.context = context;
        getLocation();
    }

    /**
     * A true result means only that a provider is enabled, not that a location fix exists.
     */
    public boolean isLocationAvailable() {
        return this.canGetLocation;
    }

    /**
     * Function to get latitude
     */
    public double getLatitude() {
        if (lastLocation != null) {
            latitude = lastLocation.getLatitude();
        }
        return latitude;
    }

    /**
     * Returns null while permission is missing. After the user grants it, the caller has to call
     * this again, because nothing here retries.
     */
    public Location getLocation() {
        try {
            if (ContextCompat.checkSelfPermission(this.context,
                    Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this.context,
                            Manifest.permission.ACCESS_COARSE_LOCATION) !=
                            PackageManager.PERMISSION_GRANTED) {
                // The cast requires context to be an Activity. Any other Context throws inside the
                // try, and the method then returns the previous lastLocation. The result arrives
                // at that Activity with request code 99.
                ActivityCompat.requestPermissions((Activity) context, new
                        String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION}, 99);
                return null;
            }
            locationManager = (LocationManager) context
                    .getSystemService(LOCATION_SERVICE);

            // getting GPS status
            gpsEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);

            // getting network status
            networkEnabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (!gpsEnabled && !networkEnabled) {
                this.canGetLocation = false;
            } else {
                this.canGetLocation = true;
                // First get location from Network Provider
                if (networkEnabled) {
                    // Updates are requested at most once every 60000 ms and after at least 10 m of
                    // movement.
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            60000L,
                            10.0F, this);
                    if (locationManager != null) {
                        lastLocation = locationManager
                                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (lastLocation != null) {
                            latitude = lastLocation.getLatitude();
                            longitude = lastLocation.getLongitude();
                        }
                    }
                }
                // if GPS Enabled get lat/long using GPS Services
                if (gpsEnabled) {
                    // GPS is consulted only when the network provider gave no last-known location,
                    // so a network fix takes precedence.
                    if (lastLocation == null) {
                        locationManager.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER,
                                60000L,
                                10.0F, this);
                        if (locationManager != null) {
                            lastLocation = locationManager
                                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (lastLocation != null) {
                                latitude = lastLocation.getLatitude();
                                longitude = lastLocation.getLongitude();
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return lastLocation;
    }

    public double getLongitude() {
        if (lastLocation != null) {
            longitude = lastLocation.getLongitude();
        }
        return longitude;
    }

    /**
     * Must be called with a Context that can show dialogs, such as an Activity.
     */
    public void showSettingsAlert() {
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.context);
            alertDialog.setTitle("Location Settings");
            alertDialog
                    .setMessage("Location is not enabled. Do you want to go to settings to enable Location?");

            alertDialog.setPositiveButton("Settings",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new
                                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            settingsOpened = true;
                            context.startActivity(intent);
                        }
                    });
            alertDialog.setNegativeButton("Cancel",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        locationManager.removeUpdates(this);
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public IBinder onBind(Intent arg0) {
        // Returns null, so this service cannot be bound.
        return null;
    }
}
