/*
 * Classifies the device's current network connection through the system ConnectivityManager. The
 * three isConnected checks each fetch the active network with getActiveNetwork, return false when
 * it is null or not connected, and then test its type. isFastNetwork turns a type and subtype pair
 * into a fast-or-slow answer: wifi is always fast, and a mobile connection is fast only for the
 * subtypes listed as true. Nothing is cached, so every call queries the system again.
 */
package com.ralneLor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtils {

    /**
     * Example: a connected mobile network that reports LTE returns true, while one that reports
     * EDGE or GPRS returns false.
     */
    public static boolean isConnectedFast(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return (info != null && info.isConnected() && isFastNetwork(info.getType(), info.getSubtype()));
    }

    public static boolean isConnectedWifi(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI);
    }

    public static boolean isConnectedMobile(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE);
    }

    /**
     * Returns null when the device has no active network, which is why every caller checks for
     * null before reading the result.
     */
    public static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    /**
     * Both arguments are expected to come from NetworkInfo.getType and getSubtype. Any type other
     * than wifi or mobile returns false.
     */
    public static boolean isFastNetwork(int type, int subType) {
        if (type == ConnectivityManager.TYPE_WIFI) {
            return true;
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            // The subtype is consulted only for mobile connections. Any subtype not named in a
            // case, and UNKNOWN, falls through to false, so it counts as slow.
            switch (subType) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    return false;
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    return false;
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    return false;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    return true;
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    return true;
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    return false;
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    return true;
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    return true;
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    return true;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    return true;
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    return true;
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    return true;
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return true;
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return false;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return true;
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    return false;
                default:
                    return false;
            }
        } else {
            return false;
        }
    }
}
