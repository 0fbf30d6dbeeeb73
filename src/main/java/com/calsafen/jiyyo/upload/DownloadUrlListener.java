package com.calsafen.jiyyo.upload;

import android.net.Uri;
import android.util.Log;

import com.calsafen.jiyyo.model.bean.Event;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.google.android.gms.tasks.OnSuccessListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Stores the received URI string under "user_pic" and posts Event 1002 carrying it. The else
 * branch posts Event -1 with a retry message.
 */
class DownloadUrlListener implements OnSuccessListener<Uri> {
    final UploadSuccessListener uploadSuccessListener;

    DownloadUrlListener(UploadSuccessListener uploadSuccessListener) {
        this.uploadSuccessListener = uploadSuccessListener;
    }

    @Override
    public void onSuccess(Uri uri) {
        Log.d("FireBaseFileManager", uri.toString());
        if (uri != null) {
            DoctorPrefs.saveString(uploadSuccessListener.context, "user_pic", uri
                    .toString());
            EventBus.getDefault().post(new Event(1002, uri.toString()));

        } else {
            EventBus.getDefault().post(new Event(-1, "Unable to upload the file. Please try again!"));
        }
    }
}
