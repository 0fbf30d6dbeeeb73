package com.calsafen.jiyyo.utility;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

/**
 * In-app update prompt. The store that would offer a newer version is a host service that is not
 * here, so the installed version is the newest one: startUpdate reports the installed version code
 * and zero days of staleness to the version listener and starts no download.
 */
public class UpdateManager {

    private static final String TAG = "UpdateManager";

    public interface DownloadListener {
        void onDownloadProgress(long bytesDownloaded, long totalBytesToDownload);

        void onDownloadCompleted();
    }

    public interface UpdateVersionListener {
        void onReceiveVersionCode(int code);

        void onReceiveStalenessDays(int days);
    }

    private final Activity activity;
    private int mandatory;
    private UpdateVersionListener versionListener;
    private DownloadListener downloadListener;

    private UpdateManager(Activity activity) {
        this.activity = activity;
    }

    public static UpdateManager from(Activity activity) {
        return new UpdateManager(activity);
    }

    /** 1 asks for an immediate (blocking) update, anything else for a flexible one. */
    public UpdateManager setMandatory(int mandatory) {
        this.mandatory = mandatory;
        return this;
    }

    public UpdateManager setVersionListener(UpdateVersionListener versionListener) {
        this.versionListener = versionListener;
        return this;
    }

    public UpdateManager setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
        return this;
    }

    public void startUpdate() {
        int installed = installedVersionCode();
        Log.d(TAG, "No newer version offered; installed " + installed + ", "
                + (mandatory == 1 ? "immediate" : "flexible") + " update not needed");
        if (versionListener != null) {
            versionListener.onReceiveVersionCode(installed);
            versionListener.onReceiveStalenessDays(0);
        }
    }

    private int installedVersionCode() {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? (int) info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    @Override
    public String toString() {
        return "UpdateManager{mandatory=" + mandatory + ", versionListener=" + (versionListener != null)
                + ", downloadListener=" + (downloadListener != null) + "}";
    }
}
