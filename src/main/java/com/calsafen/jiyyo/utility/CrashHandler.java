package com.calsafen.jiyyo.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.bellador.WifiDirectMessageManager;
import com.jiyyo.lyfe.R;

import java.util.Arrays;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final Activity activity;
    private final Context context;

    public CrashHandler(Activity activity, Context context, Class<?> cls) {
        this.context = context;
        this.activity = activity;
    }

    public static void install(Activity activity, Context context, Class<?> cls) {
        // Replaces the process-wide default handler, so this handler sees every uncaught exception
        // on every thread.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(activity, context, cls));
    }

    public static void restartApp(Activity act) {
        // The flag is saved before the relaunch so that the next start can tell it follows a
        // crash.
        DoctorPrefs.saveBoolean(act, "APP_CRASHED_FLAG", true);
        Intent mStartActivity = act.getBaseContext().getPackageManager().getLaunchIntentForPackage(act.getBaseContext().getPackageName());
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        act.startActivity(mStartActivity);
        act.finish();
    }

    @Override
    public void uncaughtException(final Thread t, final Throwable error) {
        // Looper.prepare is needed because code that posts to a Handler or shows a Toast fails on
        // a thread without a Looper.
        Thread logOnServer = new Thread() {
            public void run() {
                Looper.prepare();
                AppUtils.reportUncaught(context, error);
                Looper.loop();
            }
        };
        logOnServer.start();

        final String message = activity.getResources().getString(R.string.uncaughtExceptionCrashMessage);
        if (AppUtils.alwaysSupported()) {
            Log.d("ERROR", "---------"+"Oops! something bad has happened, It was beyond the control of the mankind! GOD is the only Savior. As human, we can only restart the app!.");
            Log.d("ERROR", "---------"+error.getMessage());
            Log.d("ERROR", "--------"+error.getCause());
            Log.d("ERROR", "--------"+Arrays.toString(error.getStackTrace()));
        }
        Thread showMessageToUser = new Thread() {
            public void run() {
                Looper.prepare();
                AppUtils.showLongToast(activity, message);
                if (DoctorPrefs.getString(activity, "WI_FI_DIRECT_ROLE").equalsIgnoreCase("Server")) {
                    WifiDirectMessageManager.sendMessage(1, "MAIN_SERVER_CRASHED", "Server", activity);
                }
                Looper.loop();
            }
        };
        showMessageToUser.start();
        // The six-second wait gives the report and toast threads time to run before the app
        // relaunches and the process exits.
        try { Thread.sleep(6 * 1000); } catch (InterruptedException ignored) {}
        restartApp(activity);
        System.exit(0);
    }
}
