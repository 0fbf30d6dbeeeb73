package com.calsafen.jiyyo.upload;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.calsafen.jiyyo.model.bean.Event;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import org.greenrobot.eventbus.EventBus;

public class FileUploader {


    /**
     * Every call runs the FirebaseApp step with the given context before returning the storage
     * instance for the fixed bucket URL.
     */
    public static FirebaseStorage getStorage(Context context) {
        FirebaseApp.initializeApp(context);
        return FirebaseStorage.getInstance("gs://storage-bucket.example");
    }

    /**
     * The stored path is user_id/images/<name>/<ext>, so the extension becomes the last path
     * segment: "u1", "scan", "jpg" gives "u1/images/scan/jpg". A null imageUri only shows a toast;
     * no Event is posted and no listener is attached.
     */
    public void uploadFile(Uri imageUri, Context context, StorageReference storageReference, String user_id, String imageUri_sName_without_Ext, String ext) {
        if (imageUri != null) {
            final StorageReference fileRef = storageReference.child(user_id + "/images/" + imageUri_sName_without_Ext + "/" + ext);
            UploadTask uploadTask = fileRef.putFile(imageUri);
            uploadTask
                    .addOnSuccessListener(new UploadSuccessListener(this, fileRef, context));
            uploadTask
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception exception) {
                            // Event 14302 with an empty payload goes out before the toast, so
                            // subscribers learn of the failure without relying on the UI.
                            EventBus.getDefault().post(new Event(14302, ""));
                            Toast.makeText(context, exception
                                    .getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });

            uploadTask.addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {


                @Override
                public void onProgress(UploadTask.TaskSnapshot snapshot) {
                    // This is a percentage from 0 to 100 sent as a string. For example, getBytesTransferred() of 512
                    // over getTotalByteCount() of 2048 gives 25.0, posted as "25.0".
                    double progress = (100.0 * snapshot.getBytesTransferred()) / snapshot.getTotalByteCount();
                    EventBus.getDefault().post(new Event(14102, String.valueOf(progress)));
                }
            });

        } else {
            Toast.makeText(context, "Error: File Not Found", Toast.LENGTH_LONG).show();
        }
    }


}
