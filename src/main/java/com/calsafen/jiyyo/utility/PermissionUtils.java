package com.calsafen.jiyyo.utility;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.jiyyo.lyfe.R;

/**
 * Static helpers for runtime permission groups. Each check method returns true only when every
 * permission in its group is granted. Otherwise it stores a denied flag in DoctorPrefs, starts a
 * system request and returns false, so the user's answer arrives later in the activity's
 * onRequestPermissionsResult.
 */
public class PermissionUtils {
    /**
     * Checking also requests: a false result means the system prompt for location, camera,
     * internet and storage has already been asked for.
     */
    public static boolean checkBasicPermissions(Activity activity) {
        // ~ Check for BASIC PERMISSIONS
        boolean checkGPSFine = true;
        boolean checkGPSCoarse = true;
        boolean checkCamera = true;
        boolean checkInternet = true;
        boolean checkReadStorage = true;
        boolean checkWriteStorage = true;

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            checkGPSFine = false;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            checkGPSCoarse = false;
        }

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            checkCamera = false;
        }

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.INTERNET)
                != PackageManager.PERMISSION_GRANTED) {
            checkInternet = false;
        }

        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            checkReadStorage = false;
        }
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            checkWriteStorage = false;
        }

        // One missing permission fails the whole group, and the request then asks for all six
        // again. The system does not prompt again for the ones already granted.
        if (!checkGPSFine || !checkGPSCoarse || !checkCamera || !checkReadStorage || !checkWriteStorage || !checkInternet) {
            // Written before the request so the WithDialog variants can read it as soon as this
            // method returns.
            DoctorPrefs.saveBoolean(activity, "PERMISSION_DENIED", true);
            requestBasicPermissions(activity);
            return false;
        }

        // Cleared on success so the key reflects the latest check.
        DoctorPrefs.saveBoolean(activity, "PERMISSION_DENIED", false);
        return true;
    }

    /**
     * Same pattern for BLUETOOTH and BLUETOOTH_ADMIN, with the result kept under its own key.
     */
    public static boolean checkBluetoothPermissions(Activity activity) {
        // ~ Check for BLUETOOTH PERMISSIONS
        boolean checkWriteBluetooth = true;
        boolean checkReadBluetooth = true;
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
            checkWriteBluetooth = false;
        }
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.BLUETOOTH_ADMIN) != PackageManager.PERMISSION_GRANTED) {
            checkReadBluetooth = false;
        }

        if (!checkWriteBluetooth || !checkReadBluetooth) {
            DoctorPrefs.saveBoolean(activity, "BLUETOOTH_PERMISSION_DENIED", true);
            requestBluetoothPermissions(activity);
            return false;
        }

        DoctorPrefs.saveBoolean(activity, "BLUETOOTH_PERMISSION_DENIED", false);
        return true;
    }

    /**
     * Checks READ_CONTACTS and WRITE_CONTACTS, but the request it triggers also asks for
     * RECORD_AUDIO.
     */
    public static boolean checkContactsPermissions(Activity activity) {
        // ~ Check for CONTACTS PERMISSIONS
        boolean checkWriteCalender = true;
        boolean checkReadCalender = true;
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            checkWriteCalender = false;
        }
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            checkReadCalender = false;
        }

        if (!checkWriteCalender || !checkReadCalender) {
            DoctorPrefs.saveBoolean(activity, "READ_WRITE_CONTACTS_DENIED", true);
            requestContactsPermissions(activity);
            return false;
        }

        DoctorPrefs.saveBoolean(activity, "READ_WRITE_CONTACTS_DENIED", false);
        return true;
    }

    /**
     * Checks ACCESS_NETWORK_STATE and ACCESS_WIFI_STATE under the NETWORK_PERMISSION_DENIED key.
     */
    public static boolean checkNetworkPermissions(Activity activity) {
        // ~ Check for NETWORK PERMISSIONS
        boolean checkWriteCalender = true;
        boolean checkReadCalender = true;
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
            checkWriteCalender = false;
        }
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {
            checkReadCalender = false;
        }

        if (!checkWriteCalender || !checkReadCalender) {
            DoctorPrefs.saveBoolean(activity, "NETWORK_PERMISSION_DENIED", true);
            requestNetworkPermissions(activity);
            return false;
        }

        DoctorPrefs.saveBoolean(activity, "NETWORK_PERMISSION_DENIED", false);
        return true;
    }

    /**
     * The result for READ_PHONE_STATE and SYSTEM_ALERT_WINDOW is kept under the
     * SMS_PERMISSION_DENIED key.
     */
    public static boolean checkPhoneAndOverlayPermissions(Activity activity) {
        // ~ Check for PHONE STATE AND OVERLAY PERMISSIONS
        boolean checkSms = true;
        boolean checkOverLay = true;
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            checkSms = false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? !Settings.canDrawOverlays(activity)
                : ContextCompat.checkSelfPermission(activity,
                Manifest.permission.SYSTEM_ALERT_WINDOW) != PackageManager.PERMISSION_GRANTED) {
            checkOverLay = false;
        }

        if (!checkSms || !checkOverLay) {
            DoctorPrefs.saveBoolean(activity, "SMS_PERMISSION_DENIED", true);
            requestPhoneAndOverlayPermissions(activity);
            return false;
        }

        DoctorPrefs.saveBoolean(activity, "SMS_PERMISSION_DENIED", false);
        return true;
    }

    /**
     * Seven permissions for calls. The request shares code 110 with the basic and contacts groups.
     */
    public static boolean checkVideoCallPermissions(Activity activity) {
        // ~ Check for VIDEO CALL PERMISSIONS
        boolean checkRecordAudio = true;
        boolean checkCamera = true;
        boolean checkWriteStorage = true;
        boolean checkReadStorage = true;
        boolean checkInternet = true;
        boolean checkNetworkState = true;
        boolean checkPhoneState = true;

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            checkRecordAudio = false;
        }

        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            checkWriteStorage = false;
        }

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.INTERNET)
                != PackageManager.PERMISSION_GRANTED) {
            checkInternet = false;
        }

        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            checkReadStorage = false;
        }

        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
            checkNetworkState = false;
        }

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            checkCamera = false;
        }

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            checkPhoneState = false;
        }

        // Any one of the seven missing fails the check and triggers a request for all of them.
        if (!checkRecordAudio || !checkCamera || !checkReadStorage || !checkWriteStorage || !checkInternet || !checkNetworkState || !checkPhoneState) {
            DoctorPrefs.saveBoolean(activity, "VIDEO_CALL_PERMISSION_DENIED", true);
            requestVideoCallPermissions(activity);
            return false;
        }

        DoctorPrefs.saveBoolean(activity, "VIDEO_CALL_PERMISSION_DENIED", false);
        return true;
    }

    // 0 = granted, 1 = denied with rationale, 2 = denied without rationale
    public static int getPermissionStatus(Activity activity, String androidPermissionName) {
        if (ContextCompat.checkSelfPermission(activity, androidPermissionName) == PackageManager.PERMISSION_GRANTED) {
            return 0;
        }
        // The rationale flag is also false before a permission has ever been requested. A
        // never-asked permission therefore reports 2, just like one denied with "don't ask again".
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, androidPermissionName)) {
            return 2;
        }
        return 1;
    }

    /**
     * Below API 23 permissions are granted at install, so these methods return true without
     * checking. From 23 on, the check may itself start a request. The settings dialog is offered
     * only when at least one permission reports status 2 and an earlier check had already asked,
     * so a never-asked permission (also status 2) gets only the system prompt.
     */
    public static boolean checkBluetoothPermissionsWithDialog(Activity activity, boolean showDialog) {
        // Read before the check, which sets it whenever it asks.
        boolean askedBefore = DoctorPrefs.getBoolean(activity, "BLUETOOTH_PERMISSION_DENIED");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkBluetoothPermissions(activity)) {
            // The request started by the check is asynchronous. These statuses reflect the state
            // before the user answers the prompt.
            if (getPermissionStatus(activity, Manifest.permission.BLUETOOTH) == 2
                    || getPermissionStatus(activity, Manifest.permission.BLUETOOTH_ADMIN) == 2) {
                // The flag as it was before this check: false the first time, which suppresses
                // the dialog, and so does showDialog being false.
                showPermissionDeniedDialog(activity, askedBefore, showDialog, activity.getResources().getString(R.string.permissionDeniedMessage));
            }
            return false;
        }
        return true;
    }

    public static boolean checkContactsPermissionsWithDialog(Activity activity, boolean showDialog) {
        boolean askedBefore = DoctorPrefs.getBoolean(activity, "READ_WRITE_CONTACTS_DENIED");
        // Returns false whenever a contacts permission is missing, whether or not the dialog
        // appears.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkContactsPermissions(activity)) {
            if (getPermissionStatus(activity, Manifest.permission.READ_CONTACTS) == 2
                    || getPermissionStatus(activity, Manifest.permission.ACCESS_FINE_LOCATION) == 2
                    || getPermissionStatus(activity, Manifest.permission.WRITE_CONTACTS) == 2) {
                showPermissionDeniedDialog(activity, askedBefore, showDialog, activity.getResources().getString(R.string.permissionDeniedMessage));
            }
            return false;
        }
        return true;
    }

    public static boolean checkNetworkPermissionsWithDialog(Activity activity, boolean showDialog) {
        boolean askedBefore = DoctorPrefs.getBoolean(activity, "NETWORK_PERMISSION_DENIED");
        // A false result here means both the network request and, possibly, the dialog are already
        // on their way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkNetworkPermissions(activity)) {
            if (getPermissionStatus(activity, Manifest.permission.ACCESS_NETWORK_STATE) == 2 || getPermissionStatus(activity, Manifest.permission.ACCESS_WIFI_STATE) == 2) {
                showPermissionDeniedDialog(activity, askedBefore, showDialog, activity.getResources().getString(R.string.permissionDeniedMessage));
            }
            return false;
        }
        return true;
    }

    public static boolean checkBasicPermissionsWithDialog(Activity activity, boolean showDialog) {
        // The dialog is given the PERMISSION_DENIED flag as it was before the check stores it.
        boolean askedBefore = DoctorPrefs.getBoolean(activity, "PERMISSION_DENIED");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkBasicPermissions(activity)) {
            if (getPermissionStatus(activity, Manifest.permission.INTERNET) == 2
                    || getPermissionStatus(activity, Manifest.permission.ACCESS_FINE_LOCATION) == 2
                    || getPermissionStatus(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == 2
                    || getPermissionStatus(activity, Manifest.permission.CAMERA) == 2
                    || getPermissionStatus(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 2
                    || getPermissionStatus(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == 2) {
                showPermissionDeniedDialog(activity, askedBefore, showDialog, activity.getResources().getString(R.string.permissionDeniedMessage));
            }
            return false;
        }
        return true;
    }

    public static boolean checkVideoCallPermissionsWithDialog(Activity activity, boolean showDialog) {
        boolean askedBefore = DoctorPrefs.getBoolean(activity, "VIDEO_CALL_PERMISSION_DENIED");
        // The message is read from resources only when the dialog may be shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkVideoCallPermissions(activity)) {
            if (getPermissionStatus(activity, Manifest.permission.RECORD_AUDIO) == 2
                    || getPermissionStatus(activity, Manifest.permission.ACCESS_FINE_LOCATION) == 2
                    || getPermissionStatus(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == 2
                    || getPermissionStatus(activity, Manifest.permission.CAMERA) == 2
                    || getPermissionStatus(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 2
                    || getPermissionStatus(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == 2
                    || getPermissionStatus(activity, Manifest.permission.ACCESS_NETWORK_STATE) == 2
                    || getPermissionStatus(activity, Manifest.permission.READ_PHONE_STATE) == 2) {
                String message = activity.getResources().getString(R.string.permissionDeniedMessage);
                showPermissionDeniedDialog(activity, askedBefore, showDialog, message);
            }
            return false;
        }
        return true;
    }


    /**
     * Opens this app's page in system settings, where the user can grant permissions the runtime
     * prompt no longer offers. FLAG_ACTIVITY_NEW_TASK starts it outside the caller's task.
     */
    public static void openAppSettings(final Activity activity) {

        Intent i = new Intent();
        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package scheme with the app's own package name selects which app's details page
        // opens.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setData(uri);
        activity.startActivity(i);
    }

    /**
     * Request code 110 is shared with the contacts and video call requests. A result handler must
     * tell them apart by the permissions array, not by the code alone.
     */
    public static void requestBasicPermissions(final Activity activity) {

        // Both branches make the same request
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.INTERNET)
                && ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                && ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                && ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)
                && ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {

            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.INTERNET, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    110);
        } else {

            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.INTERNET, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 110);
        }
    }

    /**
     * Bluetooth results come back with request code 110131.
     */
    public static void requestBluetoothPermissions(final Activity activity) {

        // Both branches make the same request
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.BLUETOOTH)
                && ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.BLUETOOTH_ADMIN)) {

            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN},
                    110131);
        } else {

            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN},
                    110131);
        }
    }

    /**
     * Asks for RECORD_AUDIO along with both contacts permissions, under code 110.
     */
    public static void requestContactsPermissions(final Activity activity) {

        // Both branches make the same request
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)) {

            ActivityCompat.requestPermissions(activity, new String[]{
                            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_CONTACTS,
                            Manifest.permission.WRITE_CONTACTS},
                    110);
        } else {

            ActivityCompat.requestPermissions(activity, new String[]{
                            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_CONTACTS,
                            Manifest.permission.WRITE_CONTACTS},
                    110);
        }
    }

    /**
     * Network results come back with request code 110130.
     */
    public static void requestNetworkPermissions(final Activity activity) {

        // Both branches make the same request
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_NETWORK_STATE)
                && ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_WIFI_STATE)) {

            ActivityCompat.requestPermissions(activity, new String[]{
                            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE},
                    110130);
        } else {

            ActivityCompat.requestPermissions(activity, new String[]{
                            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE},
                    110130);
        }
    }

    /**
     * Phone and overlay results come back with request code 110120.
     */
    public static void requestPhoneAndOverlayPermissions(final Activity activity) {

        // Both branches make the same request
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_PHONE_STATE)
                && ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.SYSTEM_ALERT_WINDOW)) {

            ActivityCompat.requestPermissions(activity, new String[]{
                            Manifest.permission.READ_PHONE_STATE, Manifest.permission.SYSTEM_ALERT_WINDOW},
                    110120);
        } else {

            ActivityCompat.requestPermissions(activity, new String[]{
                            Manifest.permission.READ_PHONE_STATE, Manifest.permission.SYSTEM_ALERT_WINDOW},
                    110120);
        }
    }

    /**
     * Seven permissions under code 110, the same code as the basic and contacts requests.
     */
    public static void requestVideoCallPermissions(final Activity activity) {

        // Both branches make the same request
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)) {

            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.INTERNET, Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    110);
        } else {

            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.INTERNET, Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE}, 110);
        }
    }

    /**
     * Does nothing when the stored flag is null or false, or when showDialog is false. YES sends
     * the user to the app settings page. NO only closes the dialog; either way the caller has
     * already returned false.
     */
    private static void showPermissionDeniedDialog(final Activity activity, Boolean permissionDenied, boolean showDialog, String message) {
        if (permissionDenied != null) {
            if (permissionDenied && showDialog) {
                final AlertDialog dialog;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // Title, message and buttons are set on the created dialog before it is shown.
                dialog = builder.create();
                dialog.setTitle(activity.getString(com.jiyyo.lyfe.R.string.app_name));
                dialog.setMessage(message);
                dialog.setButton(Dialog.BUTTON_POSITIVE, "YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openAppSettings(activity);
                    }
                });
                dialog.setButton(Dialog.BUTTON_NEGATIVE, "NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                dialog.show();
            }
        }
    }

}
