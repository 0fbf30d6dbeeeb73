package com.calsafen.jiyyo.model.utils;

import android.content.Context;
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

    // Always reports a connection
    public static boolean isConnected(Context activity) {
        return true;
    }
}
