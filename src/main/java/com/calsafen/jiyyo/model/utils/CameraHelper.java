/*
 * Helps an activity take a photo into a MediaStore entry. createImageUri inserts an external image
 * entry with a title and description and returns its URI. The caller passes that URI to openCamera
 * as the output target. openCamera uses request code 1888 for both the capture and the permission
 * request, so the activity's callbacks must check that code.
 */
package com.calsafen.jiyyo.model.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.desmond.squarecamera.CameraActivity;

public class CameraHelper {

    public static final Uri createImageUri(Activity activity) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "Report");
        values.put(MediaStore.Images.Media.DESCRIPTION, "Uploading Report to ExampleHealth");
        // Returns whatever the resolver returns; if no row is created this is null, and openCamera
        // would then pass a null output URI.
        return activity.getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
        );
    }

    public static void openCamera(Activity activity, Uri imageUri) {
        try {
            // From API 23 the camera permission is checked at runtime before the system capture
            // intent is used. On older versions the permission is granted at install, and the
            // square camera activity is launched instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                int permission = activity.checkSelfPermission(Manifest.permission.CAMERA);
                if (permission == PackageManager.PERMISSION_GRANTED) {
                    try {
                        Intent intent =
                                new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);


                        activity.startActivityForResult(
                                intent,
                                1888
                        );
                    } catch (Exception e) {
                        AppUtils.reportError(e, activity, null);
                    }
                } else {
                    // The camera is not opened on this path; after the user answers, the
                    // activity's permission callback has to call openCamera again.
                    activity.requestPermissions(
                            new String[]{Manifest.permission.CAMERA},
                            1888
                    );
                }

            } else {
                try {

                    Intent intent =
                            new Intent(activity, CameraActivity.class);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

                    activity.startActivityForResult(
                            intent, 1888
                    );
                } catch (Exception e) {
                    AppUtils.reportError(e, activity, null);
                }

            }

        } catch (Exception e) {
            // The outer catch reports anything thrown outside the inner handlers, such as by the
            // permission check.
            AppUtils.reportError(e, activity, null);
        }
    }
}
