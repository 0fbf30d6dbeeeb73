package com.calsafen.jiyyo.upload;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

/**
 * Runs after a successful upload and chains DownloadUrlListener onto the uploaded file's
 * reference. The fileUploader argument is not kept.
 */
class UploadSuccessListener implements OnSuccessListener<UploadTask.TaskSnapshot> {
    final StorageReference storageReference;
    final Context context;

    UploadSuccessListener(FileUploader fileUploader, StorageReference storageReference, Context context) {
        this.storageReference = storageReference;
        this.context = context;
    }

    @Override
    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
        storageReference
                .getDownloadUrl()
                .addOnSuccessListener(new DownloadUrlListener(UploadSuccessListener.this));
        // This toast appears at once, before the chained listener has run.
        Toast.makeText(context, "File Uploaded ", Toast.LENGTH_LONG).show();
    }


}
