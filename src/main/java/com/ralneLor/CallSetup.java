package com.ralneLor;

import android.content.Context;

import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.views.App;

/**
 * Makes sure the app's call manager (video engine and signalling) is set up before a call screen uses
 * it, and marks the user as being in a video call.
 */
public final class CallSetup {
    private CallSetup() {
    }

    public static boolean isInitialized(Context context) {
        return ((App) context.getApplicationContext()).getAgoraManager() != null;
    }

    public static void initialize(Context context) {
        ((App) context.getApplicationContext()).initAgoraManager();
    }

    public static void onCallStarted(Context context) {
        DoctorPrefs.saveBoolean(context, "invideocall", true);
    }
}
