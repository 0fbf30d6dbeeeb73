package com.calsafen.jiyyo.utility;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

/**
 * Sends the user to the app's store page to install a newer release. The caller hears about the
 * installed version through the version listener and gets the store's answer in
 * onActivityResult with REQUEST_CODE. The download itself is done by the store, which reports no
 * progress back to the app.
 */
public class UpdateManager {

    public static final int REQUEST_CODE = 781;
    private static final String TAG = UpdateManager.class.getSimpleName();

    private final Activity activity;
    /** 1: the update is required (the caller starts it again if the user comes back without it). */
    private int mandatory;
    private UpdateVersionListener versionListener;
    private DownloadListener downloadListener;

    private UpdateManager(Activity activity) {
        this.activity = activity;
    }

    public static UpdateManager from(Activity activity) {
        return new UpdateManager(activity);
    }

    public void setMandatory(int mandatory) {
        this.mandatory = mandatory;
    }

    public void setVersionListener(UpdateVersionListener versionListener) {
        this.versionListener = versionListener;
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void startUpdate() {
        String packageName = activity.getPackageName();
        if (versionListener != null) {
            try {
                PackageInfo info = activity.getPackageManager().getPackageInfo(packageName, 0);
                versionListener.onReceiveVersionCode(info.versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e(TAG, "Package not found", e);
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }
        Log.d(TAG, "Starting " + (mandatory == 1 ? "mandatory" : "optional") + " update");
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public interface UpdateVersionListener {
        void onReceiveVersionCode(int code);

        void onReceiveStalenessDays(int days);
    }

    public interface DownloadListener {
        void onDownloadProgress(long bytesDownloaded, long totalBytesToDownload);

        void onDownloadCompleted();
    }
}
