package com.calsafen.jiyyo.model;

import android.content.Context;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.calsafen.jiyyo.care_provider.ProviderViewPatientActivity;
import com.calsafen.jiyyo.care_provider.views.billing.OkHttpHandler;
import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.network.base.InternetUtils;
import com.calsafen.jiyyo.upload.FileUploader;
import com.calsafen.jiyyo.utility.ApiManager;
import com.calsafen.jiyyo.utility.LocalMarker;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.firebase.storage.FirebaseStorage;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

import org.greenrobot.eventbus.EventBus;

/**
 * Upload helpers for provider files. Both entry points hand the file to FileUploader under
 * "providers", keyed by the USERID preference.
 */
public class FileUploadManager extends InternetUtils{

    private static final String TAG = FileUploadManager.class.getSimpleName();

    /**
     * Creates a Retrofit LocalMarker service for the given base url.
     */
    public static LocalMarker getFileService(String url) {
        return ApiManager.getRetrofit(url).create(LocalMarker.class);
    }

    public static void uploadFile(final Context context, final String filePath, final CircularProgressView mProgress) throws FileNotFoundException {
        final OkHttpHandler OkHttpHandler = new OkHttpHandler(context);

        // Two-minute timer (120000 ms, with 1000 ms ticks that do nothing). When it finishes it
        // cancels the OkHttpHandler task unless ProviderViewPatientActivity.dontShowTimer is set.
        // It starts before the internet check, so it also runs when no upload happens.
        CountDownTimer timer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (ProviderViewPatientActivity.dontShowTimer) {
                    android.util.Log.e("check","done Uploading");
                }else{
                    OkHttpHandler.cancel(true);
                }
            }
        }.start();
        // With no connection this only hides the progress view and returns; no event is posted.
        if (isInternetNotAvailable(context)) {
            if(mProgress != null)
                mProgress.setVisibility(View.GONE);
            return;
        }

        RequestParams params = new RequestParams();
        params.put("userId", DoctorPrefs.getString(context, "USERID"));
        params.put("file", new File(filePath));

        File file = new File(filePath);

        // These checks only log. The upload proceeds even when the file is missing or unreadable.
        Log.e("FilePath", "File : " + file.getPath());
        if (!file.exists())
            Log.e("FileError", "File doesnt exists : " + file.getPath());
        if (!file.canExecute())
            Log.e("FileError", "File cant be executed: " + file.getPath());
        if (!file.canRead())
            Log.e("FileError", "File cant be read: " + file.getPath());


        Uri fileUri = Uri.fromFile(file);
        FirebaseStorage  reference = FileUploader.getStorage(context);
        FileUploader fileUploader = new FileUploader();
        fileUploader.uploadFile(fileUri,  context, reference.getReference(), "providers",DoctorPrefs.getString(context, "USERID"), file.getName());

    }

    /**
     * Uri variant. It has no timeout timer, and when offline it reports through EventBus instead
     * of returning silently.
     */
    public static void uploadFile(final Context context, final Uri fileUri,  final CircularProgressView mProgress) throws FileNotFoundException {


        if (isInternetNotAvailable(context)) {
            if(mProgress != null)
                mProgress.setVisibility(View.GONE);
            File file = new File(fileUri.getPath());
            // A Handler on the main looper makes the post below happen on the main thread.
            Handler mainHandler = new Handler(context.getMainLooper());

            Runnable myRunnable = new Runnable() {
                @Override
                public void run() {
                    // Event code 1002 is posted with the file path as its text.
                    EventBus.getDefault().post(new Event(1002, file.toString()));
                }
            };

            mainHandler.post(myRunnable);

            return;
        }


        RequestParams params = new RequestParams();
        params.put("userId", DoctorPrefs.getString(context, "USERID"));
        params.put("file", new File(fileUri.getPath()));
        File file = new File(fileUri.getPath());

        Log.e("FilePath", "File : " + file.getPath());
        if (!file.exists())
            Log.e("FileError", "File doesnt exists : " + file.getPath());
        if (!file.canExecute())
            Log.e("FileError", "File cant be executed: " + file.getPath());
        if (!file.canRead())
            Log.e("FileError", "File cant be read: " + file.getPath());


        FirebaseStorage  reference = FileUploader.getStorage(context);
        FileUploader fileUploader = new FileUploader();
        fileUploader.uploadFile(fileUri,  context, reference.getReference(), "providers",DoctorPrefs.getString(context, "USERID"), file.getName());

    }

}
