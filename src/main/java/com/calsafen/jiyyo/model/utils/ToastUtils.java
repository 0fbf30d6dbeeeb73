package com.calsafen.jiyyo.model.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Shows a long toast with the given message.
     */
    public static void showToast(Context activity, String message) {
        // Any failure creating or showing the toast, such as a call from a thread without a
        // Looper, is only printed.
        try {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Whether the phone has a connected network
    public static boolean isConnected(Context activity) {
        NetworkInfo info = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
