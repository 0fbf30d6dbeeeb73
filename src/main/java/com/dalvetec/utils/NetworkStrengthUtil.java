/*
 * Decides whether the active connection is good enough for uploads. A connected Wi-Fi network
 * always passes. Any other connected type counts as mobile and passes unless its subtype is on the
 * slow list. No connection fails.
 */
package com.dalvetec.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.dalvetec.enums.NetworkConnection;

/**
 * Tells whether the device's connection is good enough to upload offline records: any Wi-Fi
 * connection is, a mobile one only from 3G up.
 */
public class NetworkStrengthUtil {

    public static boolean hasEnoughNetworkStrenght(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like having no active network.
        NetworkInfo info = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        switch (getNetworkConnection(info)) {
            case WIFI:
                return true;
            case MOBILE:
                // info is non-null here, because getNetworkConnection returns MOBILE only for a
                // connected, non-null info.
                return !isSlowMobile(info.getSubtype());
            default:
                return false;
        }
    }

    private static NetworkConnection getNetworkConnection(NetworkInfo info) {
        if (info == null || !info.isConnected()) {
            return NetworkConnection.NO_NETWORK;
        }
        // Every connected type other than Wi-Fi is grouped as MOBILE, so it then goes through the
        // subtype check.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkConnection.WIFI : NetworkConnection.MOBILE;
    }

    private static boolean isSlowMobile(int subtype) {
        // Only these listed subtypes count as slow; any other subtype, including an unknown one,
        // is treated as fast enough.
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return true;
            default:
                return false;
        }
    }
}
