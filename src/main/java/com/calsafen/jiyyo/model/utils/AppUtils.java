/*
 * Static helpers used across the app for messages and dialogs, error reporting, the signed-in
 * user's saved role and mode, text, number and date formatting, navigation, images and uploads,
 * payments, scanner set-up and scheduled work; the class holds no instance state. The error
 * methods meet in reportError, handleError and reportException, and alerts go out through
 * sendAlert, which builds a JSON body and hands it to postJson without waiting for the reply. Some
 * of these methods also save the application context in appContext, and the helpers that take no
 * context read it, so they return empty or default results until then. Home-page configuration
 * JSON is flattened once by configGroups for every lookup, and saveAppConfig stores values that
 * formatConfiguredMessage reads back later. A picked or captured image goes from
 * handleCameraResult to handleCapturedImage, then compressImageIfNeeded, then FileUploadManager,
 * and every screen start goes through startIntent.
 */
package com.calsafen.jiyyo.model.utils;

import com.calsafen.jiyyo.care_provider.pojo_class.OpdManageRefferalModel;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.calsafen.jiyyo.care_provider.pojo_class.TimeBookAppointmentPojoClass;
import com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models.Answers;
import com.calsafen.jiyyo.patientlist.ApiResponse;
import com.calsafen.jiyyo.patientlist.ConfigGroup;
import com.calsafen.jiyyo.patientlist.ListItem;
import com.calsafen.jiyyo.patientlist.PayloadItem;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jiyyo.lyfe.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.mantra.mfs100.MFS100;
import com.razorpay.Checkout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import okhttp3.Response;

/**
 * Helpers shared by the whole app: messages and dialogs, error reporting, the signed-in user's
 * role and mode (from the "DoctPref" values the login code saves), navigation, text, number and
 * date helpers, ids, the home-page configuration and a few device services.
 *
 * Screens and workers are named by class name, not by class literal, so that this class does not
 * depend on the screens that use it.
 */
public class AppUtils {

    private static final String TAG = "AppUtils";

    /**
     * Screens and the worker are kept as class-name strings and reached through setClassName,
     * ComponentName or Class.forName, so this class compiles without them. Renaming or moving one
     * of those classes is therefore not caught at build time: the mistake shows only when the
     * intent starts or the work request is built, as an ActivityNotFoundException or a reported
     * ClassNotFoundException.
     */
    static final String PATIENT_HOME = "com.calsafen.jiyyo.views.patient.PatientHomeActivity";
    static final String PATIENT_PERMISSIONS = "com.calsafen.jiyyo.patient_data.newHomeScreen.OneTimePermissionsActivity";
    static final String PATIENT_SLIDING_SCREEN = "com.calsafen.jiyyo.patient_data.Patient_Sliding_ScreenActivity";
    static final String PATIENT_LOGIN = "com.calsafen.jiyyo.patient_data.LoginActivity";
    static final String PROVIDER_SLIDING_SCREEN = "com.calsafen.jiyyo.care_provider.Provider_Sliding_ScreenActivity";
    static final String SAVE_TOKEN_WORKER = "com.calsafen.jiyyo.utility.SaveTokenWorker";

    /**
     * isFirstRun saves its flag under this prefix followed by the caller's key, so the key
     * "Permissions" becomes FIRST_RUN_DONE_Permissions and each key keeps its own one-time flag,
     * independent of the others.
     */
    private static final String FIRST_RUN_PREFIX = "FIRST_RUN_DONE_";
    /**
     * Requires a local part of letters, digits and ._%+-, then an @, then a domain with at least
     * one dot that ends in two or more letters; a text with no dot after the @, or with a
     * one-letter ending, fails. isValidEmail trims the text before matching, so surrounding spaces
     * do not matter.
     */
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /**
     * Ten digits whose first is 6 to 9, optionally preceded by 91 or +91. isValidPhone removes
     * spaces and dashes before matching, so a number written in groups with +91 in front still
     * passes, while a ten-digit number starting with 5, or one with a leading 0, does not.
     */
    private static final Pattern PHONE = Pattern.compile("^(\\+?91)?[6-9][0-9]{9}$");

    /** An empty date text (the forms' models carry "" for dates not set) is read as no date. */
    private static final Gson GSON = new GsonBuilder().serializeNulls()
            .registerTypeAdapter(java.util.Date.class, (com.google.gson.JsonDeserializer<java.util.Date>) (json, type, context) ->
                    json.isJsonPrimitive() && json.getAsString().isEmpty() ? null : new Gson().fromJson(json, java.util.Date.class))
            .create();

    /** The application context, kept from the first call that passes a context. */
    private static Context appContext;

    /**
     * Keeps the application context rather than the passed screen, so this static field never
     * holds on to an Activity. The first non-null context wins and later calls change nothing.
     * Only the error, alert and payment-recording methods call this, so appContext stays null
     * until one of them has run in the process; the helpers that read it then return empty or
     * default results.
     */
    private static Context remember(Context context) {
        if (context != null && appContext == null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return context;
    }

    /**
     * Runs the task at once when already on the main thread, otherwise posts it to the main
     * looper. A posted task runs later, so code that follows a call made from a background thread
     * must not assume the view change or the request has already happened.
     */
    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * Visibility changes have to happen on the main thread, hence runOnMain. A null view is
     * ignored, so callers without a progress indicator can simply pass null.
     */
    private static void hideProgress(final View progressView) {
        if (progressView != null) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    progressView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Renders the whole trace, causes included, as text for the exception log and the alerts; a
     * null throwable gives an empty text instead of failing.
     */
    private static String stackTrace(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    // ---------------------------------------------------------------- errors and reports

    public static void reportError(Throwable e, Context context, View progressView) {
        // The context is recorded first, so even when this is the first error of the process the
        // context-free helpers have an application context afterwards.
        remember(context);
        Log.e(TAG, "Error: " + (e == null ? "" : e.getMessage()), e);
        hideProgress(progressView);
        // Offline the error goes to the exception log in Room, which the sync sends as an alert.
        if (context != null && com.calsafen.jiyyo.network.base.InternetUtils.isInternetNotAvailable(context, false)) {
            // The log entry is named after the context's class, so a screen gives its own class
            // name and an application context gives the application class; the stored text is the
            // trace from stackTrace, empty when e is null. When the device is online nothing is
            // stored or sent from here: the error is only logged and the progress hidden.
            new com.DaldaNia.VMJiyyoExceptionLog(context).insertJiyyoExceptionLog(context.getClass().getSimpleName(), stackTrace(e));
        }
    }

    /**
     * Both names lead to reportError, so they also hide the progress and store the error offline
     * when there is no connection.
     */
    public static void handleException(Throwable e, Context context, View progressView) {
        reportError(e, context, progressView);
    }

    public static void logException(Throwable e, Context context, View progressView) {
        reportError(e, context, progressView);
    }

    /**
     * Unlike reportError it never stores the error offline. The log line joins the message and the
     * exception text with ": ", so the message "Login" and a timeout exception give "Login: "
     * followed by the timeout text, while a null message leaves the exception text alone.
     */
    public static void handleError(Throwable e, Context context, View progressView, String message) {
        remember(context);
        Log.e(TAG, (message == null ? "" : message + ": ") + (e == null ? "" : e.getMessage()), e);
        hideProgress(progressView);
    }

    /**
     * logFailure and reportRequestError both lead to handleError, so neither stores the error
     * offline or sends an alert.
     */
    public static void logFailure(Throwable e, Context context, View progressView, String message) {
        handleError(e, context, progressView, message);
    }

    public static void reportRequestError(Throwable e, Context context, View progressView, String message) {
        handleError(e, context, progressView, message);
    }

    /**
     * Only logs: there is no progress view to hide, no offline store and no alert, which is why
     * the helpers further down use it inside their catch blocks.
     */
    public static void reportException(Context context, Throwable e) {
        remember(context);
        Log.e(TAG, "Exception: " + (e == null ? "" : e.getMessage()), e);
    }

    /**
     * Shares its name with the three-argument logException but behaves like reportException: it
     * only logs.
     */
    public static void logException(Context context, Throwable e) {
        reportException(context, e);
    }

    /** An uncaught exception goes to the server as an alert, with its stack trace. */
    public static void reportUncaught(Context context, Throwable error) {
        // Logged first, so the trace is on the device even if the alert cannot be sent. The
        // alert's subject ends with deviceInfo, giving text of the form "Uncaught exception
        // <maker> <model> (Android <release>, API <level>)", and its message is the full trace.
        reportException(context, error);
        sendAlert(context, "Uncaught exception " + deviceInfo(), stackTrace(error));
    }

    /** A failed API call: logged and sent to the server as an alert. */
    public static void reportApiError(Context context, String message) {
        remember(context);
        Log.e(TAG, message == null ? "" : message);
        // A null message is logged as an empty line; in the alert body JSONObject.put with a null
        // value leaves the "message" field out altogether.
        sendAlert(context, "API error", message);
    }

    public static void reportIssue(Context context, String subject, String message) {
        sendAlert(context, subject, message);
    }

    /**
     * These wrappers only fix the alert's subject and pass the text unchanged as its message, so a
     * null text is likewise dropped from the body.
     */
    public static void reportLowBandwidth(Context context, String message) {
        sendAlert(context, "Low bandwidth", message);
    }

    public static void logCallSummary(Context context, String summary) {
        sendAlert(context, "Call summary", summary);
    }

    /**
     * An error reply from the server: its message (the "message" field, or the text itself)
     * is shown to the user.
     */
    public static void handleErrorResponse(Context context, String response) {
        remember(context);
        Log.e(TAG, "Error response: " + response);
        // The reply is logged before this check, so it reaches the log even when nothing is shown;
        // without a context, or with a blank reply, no toast appears.
        if (context == null || isBlank(response)) {
            return;
        }
        String message = response;
        // A JSON object reply gives its "message" field, of any type and made text by
        // String.valueOf, or failing that "errorMessage". A reply that is a JSON array or plain
        // text is not an object and stays as it is. Example: {"message":["Invalid OTP"]} yields
        // the text ["Invalid OTP"], which stripJsonDecorations turns into Invalid OTP.
        try {
            JSONObject json = new JSONObject(response);
            if (json.has("message")) {
                message = String.valueOf(json.get("message"));
            } else if (json.has("errorMessage")) {
                message = json.getString("errorMessage");
            }
        } catch (JSONException e) {
            // not JSON: the text itself is the message
        }
        showShortToast(context, stripJsonDecorations(message));
    }

    /** Sends an alert (subject and text, with the user and the device) to jws/data/sendAlert. */
    public static void sendAlert(Context context, String subject, String message) {
        remember(context);
        // Without a context there is no address and no saved user to build the body from, so the
        // alert is dropped without any message.
        if (context == null) {
            return;
        }
        // Any failure while building or sending the body is only logged; the alert is not retried
        // or stored.
        try {
            JSONObject body = new JSONObject();
            body.put("subject", subject);
            body.put("message", message);
            // The user fields come from the values the login saved. After signOut these are empty
            // strings, so an alert still goes out, just without a user attached.
            body.put("userId", DoctorPrefs.getString(context, "USERID"));
            body.put("idn", DoctorPrefs.getString(context, "idn"));
            body.put("userName", DoctorPrefs.getString(context, "USERNAME"));
            body.put("deviceInfo", deviceInfo());
            // postJson does not wait for the reply: the status is only logged, so the caller never
            // learns whether the alert arrived.
            postJson(context, "jws/data/sendAlert", body);
        } catch (Exception e) {
            Log.e(TAG, "sendAlert failed", e);
        }
    }

    private static void postJson(Context context, String path, JSONObject body) {
        // The path is turned into a full address by ApiUrls.buildUrl, and the body is sent as
        // UTF-8 JSON text.
        final String url = ApiUrls.buildUrl(context, path);
        final StringEntity entity = new StringEntity(body.toString(), "UTF-8");
        // The request is started on the main thread and its handler is bound to the main looper,
        // so the callbacks run there even when the alert was raised from a worker thread.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                new AsyncHttpClient().post(context, url, entity, "application/json", new AsyncHttpResponseHandler(Looper.getMainLooper()) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        Log.d(TAG, "POST " + url + " -> " + statusCode);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        Log.e(TAG, "POST " + url + " failed: " + statusCode);
                    }
                });
            }
        });
    }

    // ---------------------------------------------------------------- messages and dialogs

    public static void showSnackbar(View view, String message) {
        // A snackbar needs a view to attach to, so without one the message is dropped; a null
        // message gives an empty bar rather than an error.
        if (view == null) {
            return;
        }
        Snackbar.make(view, message == null ? "" : message, Snackbar.LENGTH_LONG).show();
    }

    public static void showMessage(View view, String message) {
        showSnackbar(view, message);
    }

    public static void showMessageOnView(View view, String message) {
        showSnackbar(view, message);
    }

    public static void showMessage(Context context, String message) {
        showLongToast(context, message);
    }

    public static void showLongToast(Context context, String message) {
        if (context != null) {
            ToastUtils.showToast(context, message);
        }
    }

    public static void showShortToast(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, String message) {
        showShortToast(context, message);
    }

    /**
     * The resource text takes the feature name as its format argument. With no context
     * showShortToast does nothing, so the empty text is never actually shown.
     */
    public static void showFeatureMessage(Context context, String feature) {
        showShortToast(context, context == null ? "" : context.getString(R.string.feature_not_available, feature));
    }

    /**
     * Shared by the simple dialogs. It returns null without showing anything when there is no
     * context or the screen is already finishing, because a dialog cannot be attached to a closing
     * window. The dialog cannot be cancelled with Back or an outside touch, so OK is the only way
     * out; without a listener OK just dismisses it.
     */
    private static AlertDialog showDialog(Context context, String title, String message, DialogInterface.OnClickListener onOk) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(android.R.string.ok, onOk != null ? onOk : new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Returns the shown dialog; the callers in this class ignore the value.
        return builder.show();
    }

    /**
     * showAlert, showMessageDialog and showConfirmDialog all give the same untitled dialog with a
     * single OK button.
     */
    public static void showAlert(Context context, String message) {
        showDialog(context, null, message, null);
    }

    public static void showMessageDialog(Context context, String message) {
        showDialog(context, null, message, null);
    }

    public static void showConfirmDialog(Context context, String message) {
        showDialog(context, null, message, null);
    }

    /**
     * The title comes from the success_title string. The null check avoids reading a resource
     * without a context; showDialog then refuses the missing context anyway.
     */
    public static void showSuccessAlert(Context context, String message) {
        showDialog(context, context == null ? null : context.getString(R.string.success_title), message, null);
    }

    public static void showAlertDialog(Context context, String message) {
        showAlertDialog(context, message, false);
    }

    /** With finishOnOk, OK also closes the screen that showed the dialog. */
    public static void showAlertDialog(final Context context, String message, boolean finishOnOk) {
        // Finishing the screen needs an Activity, so with any other context, or without
        // finishOnOk, OK only dismisses the dialog.
        DialogInterface.OnClickListener onOk = null;
        if (finishOnOk && context instanceof Activity) {
            onOk = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    ((Activity) context).finish();
                }
            };
        }
        showDialog(context, null, message, onOk);
    }

    /**
     * Both titled variants take the message before the title, the reverse of showDialog's own
     * argument order.
     */
    public static void showTitledDialog(Context context, String message, String title) {
        showDialog(context, title, message, null);
    }

    public static void showAlertWithTitle(Context context, String message, String title) {
        showDialog(context, title, message, null);
    }

    /** Asks for confirmation, then clears the signed-in user and returns to the sliding screen. */
    public static void showSignOutDialog(final Context context) {
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(R.string.sign_out_confirm)
                .setPositiveButton(R.string.confirm_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Signing out comes before the next screen starts, so that screen already
                        // sees the cleared values. NEW_TASK with CLEAR_TASK drops every screen of
                        // the old task, so Back cannot return to a signed-in screen; the finish
                        // also closes this one when the context is an Activity.
                        signOut(context);
                        Intent intent = new Intent().setClassName(context, PATIENT_SLIDING_SCREEN);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }
                })
                .setNegativeButton(R.string.confirm_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /** Clears what the login saved: the identity and session values and the "loginPrefs". */
    static void signOut(Context context) {
        // Identity keys are set to empty strings and the flags to false rather than removed, so
        // later reads see empty values. The separate "loginPrefs" file is then cleared with
        // commit, which writes before returning, so a screen started right after sees it empty.
        // Other DoctorPrefs keys are not touched by these two loops.
        String[] identity = {"USERID", "USERNAME", "USERTYPE", "PROFILESTATUS", "user_pic", "user_pic_url",
                "SELECTED_PATIENT_ID", "SELECTED_PATIENT_NAME", "SELECTED_PATIENT_GENDER ", "patient_pic_url",
                "PHONENUMBER", "NAME", "GENDER", "ProfileType", "ProfileSubType", "idn", "PRIMARY_PATIENT_ID ",
                "PRIMARY_PATIENT_NAME ", "PRIMARY_PATIENT_PIC_URL ", "PRIMARY_PATIENT_USER_NAME ",
                "PRIMARY_PATIENT_GENDER ", "DIAGNOSIS_TYPE", "SYMPTOMS_TYPE", "userResponse", "usernamemain",
                "passwordmain", "SELECTED_USER_VIEW", "projectcode", "ICMR_PROJECT_CODE"};
        for (String key : identity) {
            DoctorPrefs.saveString(context, key, "");
        }
        String[] flags = {PreferenceKeys.IS_LOGGED_IN, PreferenceKeys.LOGGEDIN, PreferenceKeys.IS_SESSION_ACTIVE,
                PreferenceKeys.IS_PROFILE_COMPLETED, PreferenceKeys.IS_VERIFIED, PreferenceKeys.IS_SETUP_DONE};
        for (String key : flags) {
            DoctorPrefs.saveBoolean(context, key, false);
        }
        context.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /** Shows the permission instructions (image from the settings) and offers the app settings. */
    public static void showAllowPermissionsPopup(final Context context, String imageUrl) {
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.allow_permissions_title)
                .setMessage(context.getString(R.string.allow_permissions_message))
                .setPositiveButton(R.string.open_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's own page in the system settings, where the user grants
                        // permissions; NEW_TASK lets the start work from a context that is not an
                        // Activity.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        Log.d(TAG, "permission instructions image: " + imageUrl);
    }

    /** Offers to sign up (the patient registration screen) to a guest. */
    public static void showSignUpPrompt(final Context context) {
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(R.string.sign_up_prompt)
                .setPositiveButton(R.string.sign_up, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent().setClassName(context,
                                "com.calsafen.jiyyo.patient_data.PatientRegisterActivity"));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Offers the audio call to the given number (a phone call through the dialer). */
    public static void showAudioCallDialog(final Context context, final String phoneNumber, String referralId) {
        if (context == null) {
            return;
        }
        // The number, or an empty text when it is blank or "null", fills the confirmation message.
        // Yes goes through dialNumber, which only opens the dialer, so the user still presses call
        // there; a missing number gives a toast.
        new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.audio_call_confirm, valueOrDefault(phoneNumber, "")))
                .setPositiveButton(R.string.confirm_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialNumber(context, phoneNumber);
                    }
                })
                .setNegativeButton(R.string.confirm_no, null)
                .show();
        Log.d(TAG, "audio call offered for referral " + referralId);
    }

    /** Refund request for a remote consultation: confirmed by the user, then sent as an alert. */
    public static void showRefundDialog(final Context context, final String patientName, final String transaction) {
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.refund_confirm, valueOrDefault(patientName, "")))
                .setPositiveButton(R.string.confirm_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // No refund is made from here: Yes sends an alert whose subject names the
                        // patient and whose message is the transaction text, then confirms to the
                        // user with a toast. No only closes the dialog.
                        sendAlert(context, "Refund requested for " + patientName, transaction);
                        showShortToast(context, context.getString(R.string.refund_requested));
                    }
                })
                .setNegativeButton(R.string.confirm_no, null)
                .show();
    }

    /** Asks the user to rate the app in the store. */
    public static void showRatingDialog(final Context context) {
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(R.string.rate_app_prompt)
                .setPositiveButton(R.string.confirm_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The market: address passes through openUrl unchanged; when no installed
                        // app can handle it, openUrl shows the no_app_to_open toast instead.
                        openUrl("market://details?id=" + context.getPackageName(), context);
                    }
                })
                .setNegativeButton(R.string.confirm_no, null)
                .show();
    }

    // ---------------------------------------------------------------- text

    public static boolean isBlank(String value) {
        // Trims before checking, so a text of only spaces counts as blank, unlike isEmpty.
        return value == null || value.trim().isEmpty();
    }

    /**
     * Goes by the object's toString, so an object whose text is only spaces also counts as blank.
     */
    public static boolean isBlank(Object value) {
        return value == null || isBlank(value.toString());
    }

    /**
     * No trimming here: a text of spaces is not empty, although isBlank calls it blank.
     */
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNullOrEmpty(String value) {
        return isEmpty(value);
    }

    public static boolean isNullOrBlank(String value) {
        return isBlank(value);
    }

    /** Blank, or the text "null" that the server sends for a missing value. */
    public static boolean isEmptyValue(String value) {
        // The trim runs only after isBlank has ruled out null. " NULL " counts as empty too,
        // because the comparison ignores case and surrounding spaces.
        return isBlank(value) || "null".equalsIgnoreCase(value.trim());
    }

    /**
     * Both default methods treat "null" as missing, so a field the server sent as "null" is
     * replaced as well. emptyToDash only checks for blank text and would show "null" as it is.
     */
    public static String defaultIfBlank(String value, String defaultValue) {
        return isEmptyValue(value) ? defaultValue : value;
    }

    public static String valueOrDefault(String value, String defaultValue) {
        return isEmptyValue(value) ? defaultValue : value;
    }

    public static String emptyToDash(String value) {
        return isBlank(value) ? "-" : value;
    }

    /** Removes the JSON brackets and quotes the server wraps its messages in: ["Done"] gives Done. */
    public static String stripJsonDecorations(String message) {
        if (message == null) {
            return "";
        }
        // Every [, ] and double quote is removed wherever it stands, not just at the ends, so a
        // message with quoted words loses those quotes too; trimming happens after removal. A null
        // message gives an empty text.
        return message.replaceAll("[\\[\\]\"]", "").trim();
    }

    /** A server message made readable: decorations removed and escaped line breaks turned into lines. */
    public static String formatMessage(String message) {
        // Order matters: decorations go first, then each literal backslash-and-n pair becomes a
        // real line break, so a message sent with escaped line breaks shows on separate lines.
        return stripJsonDecorations(message).replace("\\n", "\n");
    }

    /** A list the server sends as ["a","b"] shown as "a, b". */
    public static String formatText(String text) {
        // ["a"," b",""] loses its brackets and quotes, splits on commas into a, " b" and an empty
        // part, and gives "a, b" once blank parts are dropped and the rest trimmed. A comma inside
        // one item splits that item in two.
        if (isEmptyValue(text)) {
            return "";
        }
        List<String> parts = new ArrayList<>();
        for (String part : stripJsonDecorations(text).split(",")) {
            if (!isBlank(part)) {
                parts.add(part.trim());
            }
        }
        return joinWithComma(parts);
    }

    /**
     * Removes one surrounding pair of quotes only when both ends carry one, then turns each
     * escaped quote inside into a plain one. Unlike the other text helpers, null stays null.
     */
    public static String stripQuotes(String text) {
        if (text == null) {
            return null;
        }
        String result = text.trim();
        if (result.length() >= 2 && result.startsWith("\"") && result.endsWith("\"")) {
            result = result.substring(1, result.length() - 1);
        }
        return result.replace("\\\"", "\"");
    }

    /**
     * The suffix is added after maxLength characters, so the result can be up to three characters
     * longer than maxLength; a text already short enough comes back unchanged.
     */
    public static String ellipsize(String text, int maxLength) {
        return truncateWithSuffix(text, maxLength, "...");
    }

    /**
     * maxLength must not be negative: a negative limit is always exceeded and substring then
     * throws. A null text gives an empty text.
     */
    public static String truncate(String text, int maxLength) {
        if (text == null) {
            return "";
        }
        return text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    public static String truncateWithSuffix(String text, int maxLength, String suffix) {
        if (text == null) {
            return "";
        }
        return text.length() > maxLength ? text.substring(0, maxLength) + suffix : text;
    }

    /** The first word of a name, at most 8 characters. */
    public static String firstWord8(String name) {
        // Takes the first run of non-space characters of the trimmed name and keeps at most 8 of
        // them: "Abcdefghij Xyz" gives "Abcdefgh".
        if (isBlank(name)) {
            return "";
        }
        return truncate(name.trim().split("\\s+")[0], 8);
    }

    /**
     * Only the first character changes and the text is not trimmed, so " ab" stays " ab"; a blank
     * text gives an empty one.
     */
    public static String capitalize(String text) {
        if (isBlank(text)) {
            return "";
        }
        return text.substring(0, 1).toUpperCase(Locale.ROOT) + text.substring(1);
    }

    /** A role written by the server ("PATIENT", "care_provider") as a word: "Patient", "Care provider". */
    public static String normalizeUserRole(String role) {
        if (isEmptyValue(role)) {
            return "";
        }
        // Underscores become spaces and the whole text is lower-cased before capitalize, so
        // "CARE_PROVIDER" gives "Care provider".
        return capitalize(role.trim().replace('_', ' ').toLowerCase(Locale.ROOT));
    }

    /** The text as the server reads it (the UTF-8 bytes taken as ISO-8859-1). */
    public static String toIso88591(String text) {
        if (text == null) {
            return "";
        }
        // Each UTF-8 byte becomes one character: plain ASCII text is unchanged, while a character
        // that takes two bytes in UTF-8, such as é, becomes two characters.
        return new String(text.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
    }

    public static String encodeText(String text) {
        if (text == null) {
            return "";
        }
        try {
            // Form encoding: a space becomes + and & becomes %26, so "a b&c" gives a+b%26c. UTF-8
            // is always supported, so the fallback to the raw text is not expected to run.
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /** The age joined to its unit: 34 and "years" give "34 years"; no age gives "". */
    public static String ageWithUnit(String age, String ageString) {
        // Both parts are trimmed. A unit that is blank or "null" leaves just the age, while an age
        // that is "null" gives an empty text even when a unit is given.
        if (isEmptyValue(age)) {
            return "";
        }
        return isEmptyValue(ageString) ? age.trim() : age.trim() + " " + ageString.trim();
    }

    /** Id, age and sex of a patient in one line: "P12 | 34 years | Male". */
    public static String joinAddressParts(String uid, String age, String ageString, String sex) {
        // Parts that are blank or "null" are left out together with their separator: no id, age 34
        // in years and a sex of "null" give just "34 years".
        List<String> parts = new ArrayList<>();
        if (!isEmptyValue(uid)) {
            parts.add(uid.trim());
        }
        String fullAge = ageWithUnit(age, ageString);
        if (!fullAge.isEmpty()) {
            parts.add(fullAge);
        }
        if (!isEmptyValue(sex)) {
            parts.add(sex.trim());
        }
        return join(parts, " | ");
    }

    public static String formatPersonalInfo(String uid, String age, String ageString, String sex) {
        return joinAddressParts(uid, age, ageString, sex);
    }

    /**
     * The separator goes only between parts, so an empty list gives an empty text and a single
     * part has no separator. A null part is appended as the text "null".
     */
    private static String join(List<String> parts, String separator) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(part);
        }
        return builder.toString();
    }

    public static String joinWithComma(List<String> items) {
        if (items == null) {
            return "";
        }
        return join(items, ", ");
    }

    /** The answers the user selected, comma separated. */
    public static String joinSelectedAnswers(List<Answers> answers) {
        // Keeps only the answers flagged as selected, in list order, joined by a bare comma with
        // no space, unlike joinWithComma. Null entries are skipped, and a null list gives an empty
        // text.
        List<String> selected = new ArrayList<>();
        if (answers != null) {
            for (Answers answer : answers) {
                if (answer != null && answer.selected_answer) {
                    selected.add(answer.getAnswer());
                }
            }
        }
        return join(selected, ",");
    }

    public static List<String> splitCommaSeparated(String text) {
        List<String> parts = new ArrayList<>();
        if (text != null) {
            // The -1 limit keeps empty parts, trailing ones included: "a,,b," gives a, an empty
            // part, b and another empty part, and an empty text gives one empty item. Only null
            // gives an empty list.
            for (String part : text.split(",", -1)) {
                parts.add(part.trim());
            }
        }
        return parts;
    }

    /** A push payload or message made of values separated by "@@@@", "|" or ",". */
    public static List<String> splitByDelimiter(String text) {
        List<String> parts = new ArrayList<>();
        if (text == null) {
            return parts;
        }
        // One delimiter is chosen for the whole text: "@@@@" first, then "|", else a comma, so
        // "a|b,c" gives a and "b,c". The bar is escaped because split takes a regular expression.
        String delimiter = text.contains("@@@@") ? "@@@@" : text.contains("|") ? "\\|" : ",";
        for (String part : text.split(delimiter, -1)) {
            parts.add(part.trim());
        }
        return parts;
    }

    /** The values of a message such as ["Name","Male","ENT","url"] or "Name@@@@Male@@@@ENT@@@@url". */
    public static List<String> parseValues(String message) {
        List<String> values = new ArrayList<>();
        if (message == null) {
            return values;
        }
        // The @@@@ form is split as it is, keeping empty parts and without trimming, unlike
        // splitByDelimiter.
        if (message.contains("@@@@")) {
            return new ArrayList<>(Arrays.asList(message.split("@@@@", -1)));
        }
        try {
            // A JSON array written as a quoted string first loses its outer quotes and escapes;
            // the array's items are then read as text, so numbers come back as their written form.
            JSONArray array = new JSONArray(message.trim().startsWith("\"") ? stripQuotes(message) : message);
            for (int i = 0; i < array.length(); i++) {
                values.add(array.getString(i));
            }
            return values;
        } catch (JSONException e) {
            // Anything that is not a JSON array, such as the plain text a, b, falls back to
            // removing brackets and quotes and splitting on commas with trimming, which gives a
            // and b.
            return splitCommaSeparated(stripJsonDecorations(message));
        }
    }

    public static String[] toStringArray(List<String> list) {
        return list == null ? new String[0] : list.toArray(new String[0]);
    }

    public static Map<String, Integer> jsonToMap(String json) {
        return parseStringIntMap(json);
    }

    public static Map<String, Integer> stringToMap(String json) {
        return parseStringIntMap(json);
    }

    /** A JSON object of names to whole numbers (e.g. the fee of each doctor); empty when unreadable. */
    public static Map<String, Integer> parseStringIntMap(String json) {
        // Blank and "null" give a new empty map without parsing.
        if (isEmptyValue(json)) {
            return new HashMap<>();
        }
        try {
            // Gson reads each value as an Integer, so {"a":500} gives a=500. A single value that
            // is not a whole number, such as 500.5, fails the whole parse, and the catch returns
            // an empty map. The returned HashMap belongs to the caller, who may change it.
            Map<String, Integer> map = GSON.fromJson(json, new TypeToken<HashMap<String, Integer>>() {
            }.getType());
            return map == null ? new HashMap<String, Integer>() : map;
        } catch (RuntimeException e) {
            Log.e(TAG, "not a name-to-number map: " + json, e);
            return new HashMap<>();
        }
    }

    /** The state names of the cities JSON (a list of objects with "state", or a list of names). */
    public static ArrayList<String> parseStateNames(String json) {
        ArrayList<String> names = new ArrayList<>();
        if (isBlank(json)) {
            return names;
        }
        try {
            // A JSON object is expected to hold the list under "states"; a text starting with
            // anything other than { is read as the list itself.
            JSONArray array = json.trim().startsWith("{") ? new JSONObject(json).getJSONArray("states") : new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                Object entry = array.get(i);
                // An object entry gives its "state", else its "name", else an empty text; any
                // other entry gives its text. Blank names are skipped and repeats dropped, keeping
                // the first order: [{"state":"A"},{"state":"A"},{"name":"B"}] gives A and B.
                String name = entry instanceof JSONObject
                        ? ((JSONObject) entry).optString("state", ((JSONObject) entry).optString("name"))
                        : String.valueOf(entry);
                if (!isBlank(name) && !names.contains(name)) {
                    names.add(name);
                }
            }
        } catch (JSONException e) {
            // Unreadable JSON is only logged; the names read before the failure are still
            // returned.
            Log.e(TAG, "cities JSON not readable", e);
        }
        return names;
    }

    /** The bundled list of cities and states (assets/cities.json). */
    public static String readCitiesJson(Context context) {
        // The stream is closed by try-with-resources. A missing or unreadable asset gives an empty
        // text, which parseStateNames turns into an empty list.
        try (InputStream in = context.getAssets().open("cities.json")) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e(TAG, "cities.json not readable", e);
            return "";
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // read returns -1 at the end of the stream; each positive count is copied out and the
        // buffer reused for the next read.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static int colorFromName(String color) {
        return parseColor(color);
    }

    /** A colour given as "#rrggbb" or a colour name; grey when it cannot be read. */
    public static int parseColor(String color) {
        if (isEmptyValue(color)) {
            return Color.GRAY;
        }
        String value = color.trim();
        // Bare hex of 6 or 8 digits gets its # first, so "FF0000" works; with 8 digits
        // Color.parseColor reads alpha first, then red, green and blue. Colour names go straight
        // to parseColor, and unreadable text such as "#xyz" ends in grey.
        if (!value.startsWith("#") && value.matches("[0-9a-fA-F]{6}|[0-9a-fA-F]{8}")) {
            value = "#" + value;
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return Color.GRAY;
        }
    }

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /** An Indian mobile number: ten digits starting with 6 to 9, with or without +91. */
    public static boolean isValidPhone(String phone) {
        return phone != null && PHONE.matcher(phone.trim().replace(" ", "").replace("-", "")).matches();
    }

    // ---------------------------------------------------------------- numbers and prices

    public static Gson createGson() {
        // Hands out the shared instance with the empty-date rule and null serialisation; a Gson
        // instance may be shared between threads.
        return GSON;
    }

    /**
     * Returns a boxed Double. A missing field, or text that is not a number, gives 0.0, so an
     * empty fee field counts as zero.
     */
    public static Double parseDoubleFromEdit(EditText editText) {
        if (editText == null) {
            return 0.0;
        }
        return parseDoubleOrZero(editText.getText().toString());
    }

    /**
     * Numbers are converted directly; any other value goes through its trimmed text, so "12.5"
     * gives 12.5, while "1,000" or an empty text gives 0.0.
     */
    public static double parseDoubleOrZero(Object value) {
        if (value == null) {
            return 0.0;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /**
     * A Number is cut to its whole part, so 12.9 gives 12, but the text "12.9" fails
     * Integer.parseInt and gives the default.
     */
    public static int parseIntOrDefault(Object value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** A consultation fee as a number: "Fee not specified" or empty is 0, "₹ 500" is 500. */
    public static double parseFee(String fee) {
        if (isEmptyValue(fee)) {
            return 0.0;
        }
        // Every character other than digits and dots is dropped before parsing, so "1,200.50"
        // becomes 1200.50. A result with two dots fails parsing and gives 0.
        String digits = fee.replaceAll("[^0-9.]", "");
        if (digits.isEmpty()) {
            return 0.0;
        }
        try {
            return Double.parseDouble(digits);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /** The credits used for a fee: never more than the fee or the balance. */
    public static double max(double a, double b) {
        return Math.min(a, b);
    }

    /** A typed age as a number; text that is not a whole number gives Integer.MAX_VALUE, which no age check takes. */
    public static int parseAgeOrInvalid(String age) {
        // The text is not trimmed: " 34" and null both fail parsing and give Integer.MAX_VALUE.
        try {
            return Integer.parseInt(age);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    /** What is left to pay after the wallet: a - b, never below 0. */
    public static double positiveDifference(double a, double b) {
        // A fee of 500 with 650 in the wallet gives 0 rather than -150; with 200 in the wallet it
        // gives 300.
        return Math.max(a - b, 0.0);
    }

    public static boolean isNotPositive(double value) {
        return value <= 0;
    }

    /**
     * The part of the wallet that may be used: percent of the amount, raised to min and capped at
     * max, and never more than the amount itself.
     */
    public static double clampedPercent(double amount, double percent, double min, double max) {
        // The floor is applied before the cap, so when min exceeds max the cap wins, and the final
        // limit to the amount beats both. Example: 1000 at 10% with min 50 and max 80 gives 100,
        // capped to 80; an amount of 30 gives 3, raised to 50, then cut to 30.
        double usable = amount * percent / 100.0;
        if (usable < min) {
            usable = min;
        }
        if (usable > max) {
            usable = max;
        }
        return Math.min(usable, amount);
    }

    /** "discount,tax" for a lab test: the discount percent of the cost and the tax percent of what remains. */
    public static String computeSplit(double cost, double discountPercent, double taxPercent) {
        // Tax is taken on the cost left after the discount, and each part is rounded to two
        // places. A cost of 1000 at 10% discount and 18% tax gives a discount of 100.0 and a tax
        // of 162.0, returned as "100.0,162.0" in Java's double text.
        double discount = round2(cost * discountPercent / 100.0);
        double tax = round2((cost - discount) * taxPercent / 100.0);
        return discount + "," + tax;
    }

    private static double round2(double value) {
        // Half-up rounding on the value times 100: 12.3456 becomes 1234.56, rounds to 1235, and
        // gives 12.35.
        return Math.round(value * 100.0) / 100.0;
    }

    // ---------------------------------------------------------------- dates and ids

    public static String todayDateString() {
        // Locale.ENGLISH keeps the digits and layout fixed whatever the device language. A new
        // formatter per call means no SimpleDateFormat, which is not thread-safe, is shared
        // between threads. isApiCallAllowed compares these texts, so changing the pattern changes
        // what its saved values mean.
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime());
    }

    public static String getDateOneWeekAhead() {
        Calendar calendar = Calendar.getInstance();
        // Adding to the day of month carries into the next month and year as needed.
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(calendar.getTime());
    }

    public static Timestamp nowTimestamp() {
        return new Timestamp(System.currentTimeMillis());
    }

    /** Whole minutes between two times, whichever comes first. */
    public static long minutesBetween(Timestamp a, Timestamp b) {
        // Either order gives the same positive result, and the remainder is dropped, so 119
        // seconds count as 1 minute. Neither timestamp may be null.
        return Math.abs(b.getTime() - a.getTime()) / 60000L;
    }

    /** Half-hour appointment slots from 09:00 to 20:30. */
    public static List<TimeBookAppointmentPojoClass> getTimeSlots() {
        List<TimeBookAppointmentPojoClass> slots = new ArrayList<>();
        // Counts minutes from 540, which is 09:00, up to but not including 1260, which is 21:00,
        // in steps of 30. That gives 24 slots, the last being 08:30 PM.
        for (int minutes = 9 * 60; minutes < 21 * 60; minutes += 30) {
            int hour = minutes / 60;
            String suffix = hour < 12 ? "AM" : "PM";
            // Noon has hour 12, which is 0 modulo 12, so it is shown as 12: 750 minutes gives
            // "12:30 PM" and 780 gives "01:00 PM".
            int shown = hour % 12 == 0 ? 12 : hour % 12;
            slots.add(new TimeBookAppointmentPojoClass(String.format(Locale.ENGLISH, "%02d:%02d %s", shown, minutes % 60, suffix)));
        }
        return slots;
    }

    /**
     * A random version-4 UUID in its 36-character form with dashes; generateUuid and
     * generateUniqueId return the same kind of value.
     */
    public static String newRandomUuid() {
        return UUID.randomUUID().toString();
    }

    public static String generateUuid() {
        return newRandomUuid();
    }

    public static String generateUniqueId() {
        return newRandomUuid();
    }

    /**
     * The same UUID without dashes: 32 lower-case hex digits. generateId, generateRecordId,
     * generateLocalFileId and generateTransactionId all return this form.
     */
    public static String newUuidNoDashes() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String generateId() {
        return newUuidNoDashes();
    }

    public static String generateRecordId() {
        return newUuidNoDashes();
    }

    public static String generateLocalFileId() {
        return newUuidNoDashes();
    }

    public static String generateTransactionId() {
        return newUuidNoDashes();
    }

    /** A short id for offline bills and prescriptions: 12 hex digits. */
    public static String generateShortId() {
        // The first 12 hex digits of a dashless UUID all come from random bits, because the fixed
        // version digit is the 13th, so the id carries 48 random bits.
        return newUuidNoDashes().substring(0, 12);
    }

    public static String generateUpperCaseId() {
        return generateShortId().toUpperCase(Locale.ROOT);
    }

    // ---------------------------------------------------------------- the signed-in user

    public static boolean hasUserId(Context context) {
        // A blank USERID means no one is signed in, which is also what signOut leaves behind.
        return !isBlank(DoctorPrefs.getString(context, "USERID"));
    }

    /** This device's push registration token saved at login, else the device id. */
    public static String getAuthToken(Context context) {
        // A token saved as blank or "null" counts as missing, and the device's ANDROID_ID is
        // returned instead.
        String token = DoctorPrefs.getString(context, "fcmRegID");
        return isEmptyValue(token) ? getDeviceId(context) : token;
    }

    public static boolean isPatientProfile(Context context) {
        return "Patient".equalsIgnoreCase(DoctorPrefs.getString(context, "ProfileType"));
    }

    /** The view the provider chose in Settings (Referral, telmed, pharmacy, lab, OPD). */
    public static void saveSelectedUserView(Context context, String view) {
        DoctorPrefs.saveString(context, "SELECTED_USER_VIEW", view == null ? "" : view);
    }

    /**
     * The expected view is the receiver of equalsIgnoreCase, so a missing saved value simply
     * compares false; the match ignores case.
     */
    private static boolean selectedView(Context context, String view) {
        return view.equalsIgnoreCase(DoctorPrefs.getString(context, "SELECTED_USER_VIEW"));
    }

    public static boolean isLabUser(Context context) {
        return selectedView(context, "lab");
    }

    public static boolean isPharmacyUser(Context context) {
        return selectedView(context, "pharmacy");
    }

    public static boolean isTelmedUser(Context context) {
        return selectedView(context, "telmed");
    }

    public static boolean isTelemedUser(Context context) {
        return isTelmedUser(context);
    }

    public static boolean isReferralUser(Context context) {
        return selectedView(context, "Referral");
    }

    /** A user of a project (the "projectcode" saved at login). */
    public static boolean isProjectUser(Context context) {
        // Any saved project code other than a blank text or "null" counts.
        return !isEmptyValue(DoctorPrefs.getString(context, "projectcode"));
    }

    public static boolean isHelpageProject(Context context) {
        return "Helpage".equalsIgnoreCase(DoctorPrefs.getString(context, "projectcode"));
    }

    /** A research user: the ICMR project code (or the project code saved at login) is a research code. */
    public static boolean isResearchProjectUser(Context context) {
        // The research code wins when it is set; only when it is blank is the general project code
        // checked against the research codes listed in PreferenceKeys.
        String code = DoctorPrefs.getString(context, "ICMR_PROJECT_CODE");
        if (isBlank(code)) {
            code = DoctorPrefs.getString(context, "projectcode");
        }
        return !isBlank(code) && PreferenceKeys.ICMR_PROJECT_CODES.contains(code);
    }

    /** The signed-in user is in the ICMR users list the app downloaded. */
    public static boolean isIcmrUserActivity(Context context) {
        return isIcmrUser(context, DoctorPrefs.getString(context, "USERNAME"));
    }

    public static boolean isClientCodeUser(Context context) {
        return isIcmrUserActivity(context);
    }

    /** The named user is in the ICMR users list the app downloaded (ICMRUtil). */
    public static boolean isIcmrUser(Context context, String userName) {
        // A blank name answers false without any lookup; otherwise the user counts when the
        // downloaded-list lookup returns an entry for that name.
        return !isBlank(userName)
                && com.calsafen.jiyyo.care_provider.questionnaire.icmr.ICMRUtil.getICMRUser(context, userName) != null;
    }

    /** A user of the ICMR portal, who fills the portal's questionnaire forms. */
    public static boolean isPortalUser(Context context, String userName) {
        return isIcmrUser(context, userName);
    }

    /** A medical officer (ProfileSubType), whose menu is limited. */
    public static boolean isLimitedUser(Context context) {
        // The saved ProfileSubType is compared ignoring case, so any capitalisation of the subtype
        // matches.
        return "MedicalOfficer".equalsIgnoreCase(DoctorPrefs.getString(context, "ProfileSubType"));
    }

    /** Voice and speech input are offered to sign-ins by phone number, not to project accounts. */
    public static boolean isSupportedFormat(String userName) {
        // A sign-in name shaped like a mobile number, by isValidPhone's rules, qualifies; an email
        // address or a project account name does not.
        return isValidPhone(userName);
    }

    public static boolean isOfflineMode(Context context) {
        // Only a saved APPLICATION_MODE of "Offline", in any case, means offline; a missing or
        // other value means online. isOfflineEnabled and isLocalMode give the same answer.
        return "Offline".equalsIgnoreCase(DoctorPrefs.getString(context, "APPLICATION_MODE"));
    }

    public static boolean isOfflineEnabled(Context context) {
        return isOfflineMode(context);
    }

    public static boolean isLocalMode(Context context) {
        return isOfflineMode(context);
    }

    /**
     * True only the first time it is asked for this key (the answer is recorded), so a one-time
     * screen or offer is shown once.
     */
    public static boolean isFirstRun(Context context, String key) {
        // Asking changes the answer: the flag is saved before returning true, so a second call
        // with the same key gives false even if the first caller never showed its screen.
        // openPermissionsOrHome uses the key "Permissions".
        String prefKey = FIRST_RUN_PREFIX + key;
        if (DoctorPrefs.getBoolean(context, prefKey)) {
            return false;
        }
        DoctorPrefs.saveBoolean(context, prefKey, true);
        return true;
    }

    /** At most one call of this kind per day. */
    public static boolean isApiCallAllowed(Context context, String apiName) {
        // Today's dd/MM/yyyy text is stored under LAST_CALL_DAY_ followed by the name. The first
        // ask of a day returns true and records it; later asks that day return false, even if the
        // allowed call then failed. A change of the device date starts a new day.
        String key = "LAST_CALL_DAY_" + apiName;
        String today = todayDateString();
        if (today.equals(DoctorPrefs.getString(context, key))) {
            return false;
        }
        DoctorPrefs.saveString(context, key, today);
        return true;
    }

    // ---------------------------------------------------------------- server and home-page configuration

    public static String getBaseUrl() {
        return CloudinaryConfig.baseUrl();
    }

    /**
     * A screen opened from a notification may run in a fresh process: the server address this build
     * uses is put in the setting, so every client made from here on reaches the same server.
     */
    public static void configureFlavorUrls() {
        // System properties belong to the process, so this has to run in each new process; an
        // address that is already set is left as it is.
        if (System.getProperty("jiyyo.server.url") == null) {
            System.setProperty("jiyyo.server.url", CloudinaryConfig.BASE_URL);
        }
    }

    /**
     * The base address as ApiUrls builds it, with an empty path added.
     */
    public static String getServerUrl(Context context) {
        return ApiUrls.buildUrl(context, "");
    }

    /**
     * Flattens the config lists of every payload item, in order, into one list. Blank JSON gives
     * an empty list, but malformed JSON makes Gson throw, and only saveAppConfig and
     * saveConfigValue catch that.
     */
    private static List<ConfigGroup> configGroups(String json) {
        List<ConfigGroup> groups = new ArrayList<>();
        if (isBlank(json)) {
            return groups;
        }
        ApiResponse response = GSON.fromJson(json, ApiResponse.class);
        if (response != null && response.getPayload() != null) {
            for (PayloadItem item : response.getPayload()) {
                if (item != null && item.getConfig() != null) {
                    groups.addAll(item.getConfig());
                }
            }
        }
        return groups;
    }

    /** The items of one group of the home-page configuration (by its configKey or label). */
    public static ArrayList<ListItem> getConfigList(String json, String key) {
        ArrayList<ListItem> items = new ArrayList<>();
        for (ConfigGroup group : configGroups(json)) {
            // A group matches when either its configKey or its label equals the key, ignoring
            // case. The items of every matching group are added in order, and a null key matches
            // nothing.
            if (key != null && (key.equalsIgnoreCase(group.getConfigKey()) || key.equalsIgnoreCase(group.getLabel()))
                    && group.getData() != null) {
                items.addAll(group.getData());
            }
        }
        return items;
    }

    /**
     * The item's description when it has text, else its label.
     */
    private static String itemValue(ListItem item) {
        return isBlank(item.getDescription()) ? item.getLabel() : item.getDescription();
    }

    /** The value of the first item of a configuration group; "" when there is none. */
    public static String getConfigFirst(String json, String key) {
        List<ListItem> items = getConfigList(json, key);
        // A first value that is blank or "null" also gives an empty text.
        return items.isEmpty() ? "" : valueOrDefault(itemValue(items.get(0)), "");
    }

    /** The title of a configuration group (by its configKey or label); "" when there is none. */
    public static String getConfigValue(String json, String key) {
        for (ConfigGroup group : configGroups(json)) {
            // Returns the first matching group's label, not any item's value, so asking by label
            // gives back that same label.
            if (key != null && (key.equalsIgnoreCase(group.getConfigKey()) || key.equalsIgnoreCase(group.getLabel()))) {
                return valueOrDefault(group.getLabel(), "");
            }
        }
        return "";
    }

    /**
     * Hides the home screen's old change-location button; the city is changed from the city row
     * (changeLocationButton2) instead.
     */
    public static void hideLocationUI(Context context) {
        // Works only with an Activity whose layout has changeLocationButton; with any other
        // context, or without the button, nothing happens.
        if (context instanceof Activity) {
            View button = ((Activity) context).findViewById(R.id.changeLocationButton);
            if (button != null) {
                button.setVisibility(View.GONE);
            }
        }
    }

    /** The value of the item with the given label in a configuration group; "" when absent. */
    public static String findConfigValue(String json, String label, String groupKey) {
        for (ListItem item : getConfigList(json, groupKey)) {
            // Only the description is returned, without getConfigFirst's fall-back to the label;
            // the first item with a matching label wins.
            if (label != null && label.equalsIgnoreCase(item.getLabel())) {
                return valueOrDefault(item.getDescription(), "");
            }
        }
        return "";
    }

    /** Saves every configuration group's first value under its configKey. */
    public static void saveAppConfig(Context context, String json) {
        try {
            for (ConfigGroup group : configGroups(json)) {
                // Groups without a key or without items are skipped, and when two groups share a
                // key the later one's value overwrites the earlier. A parse failure is reported
                // and nothing at all is saved, since the groups are read before the loop starts.
                if (!isBlank(group.getConfigKey()) && group.getData() != null && !group.getData().isEmpty()) {
                    DoctorPrefs.saveString(context, group.getConfigKey(), valueOrDefault(itemValue(group.getData().get(0)), ""));
                }
            }
        } catch (RuntimeException e) {
            reportException(context, e);
        }
    }

    private static void saveConfigValue(Context context, String json, String key) {
        try {
            String value = getConfigFirst(json, key);
            // An empty value is not saved, so a configuration without this key keeps the value
            // saved earlier.
            if (!value.isEmpty()) {
                DoctorPrefs.saveString(context, key, value);
            }
        } catch (RuntimeException e) {
            reportException(context, e);
        }
    }

    public static void saveNotificationSettingsImage(Context context, String json) {
        saveConfigValue(context, json, "PERMISSION_SETTINGS_INTRUCTIONS_IMAGE");
    }

    public static void saveShareAppDescription(Context context, String json) {
        saveConfigValue(context, json, "SHARE_APP_DESCRIPTION");
    }

    public static void saveShareAppImage(Context context, String json) {
        saveConfigValue(context, json, "SHARE_APP_IMAGE");
    }

    public static void savePrescriptionContactDetails(Context context, String json) {
        saveConfigValue(context, json, "PRESCRIPTION_CONTACT_DETAILS");
    }

    /** A message kept in the configuration with the value put in for "%s" (or after it). */
    public static String formatConfiguredMessage(String key, String value) {
        // The template is a saved value, for example one that saveAppConfig stored, read through
        // appContext; before appContext is known, or without a template, the value alone is
        // returned. Every "%s" is replaced literally rather than through String.format: "Fee is
        // %s" and 500 give "Fee is 500", while a template "Fee" gives "Fee 500".
        String template = appContext == null ? "" : DoctorPrefs.getString(appContext, key);
        if (isBlank(template)) {
            return valueOrDefault(value, "");
        }
        return template.contains("%s") ? template.replace("%s", valueOrDefault(value, "")) : template + " " + valueOrDefault(value, "");
    }

    /**
     * Takes the value first and the key second, the reverse of formatConfiguredMessage's order.
     */
    public static String getConfigFormatted(String value, String key) {
        return formatConfiguredMessage(key, value);
    }

    /** Names of the kinds of medical report a patient can add (16 of them, one per button). */
    public static List<String> getReportTypes() {
        // A new modifiable list on each call, so a caller may change it without affecting other
        // callers.
        return new ArrayList<>(Arrays.asList("Prescription", "Blood Test", "Urine Test", "X-Ray", "MRI", "CT Scan",
                "Ultrasound", "ECG", "Discharge Summary", "Vaccination", "Biopsy", "Eye Test", "Dental", "Insurance",
                "Bill", "Other"));
    }

    /** Replies a doctor can send with one tap. */
    public static List<String> getPreConfiguredMessages() {
        // Reads the string array through appContext, so the list is empty until one of the methods
        // that call remember has run in this process.
        Context context = appContext;
        if (context == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.preconfigured_messages)));
    }

    /** Settings a new account starts with in offline data capture. */
    public static HashMap<String, String> defaultCaptureSettings() {
        // The values are the texts "true" and "false", not booleans, and each call returns a new
        // map.
        HashMap<String, String> settings = new HashMap<>();
        settings.put("symptoms", "true");
        settings.put("diagnosis", "true");
        settings.put("medicines", "true");
        settings.put("tests", "true");
        settings.put("vitals", "true");
        settings.put("billing", "false");
        return settings;
    }

    // ---------------------------------------------------------------- questionnaires

    private static boolean anyStatus(Map<String, String> status, String value) {
        // True when at least one value equals the given status ignoring case; a null map or null
        // values never match.
        if (status == null) {
            return false;
        }
        for (String s : status.values()) {
            if (value.equalsIgnoreCase(s)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isQuestionnaireStatusEmpty(Map<String, String> status) {
        return status == null || status.isEmpty();
    }

    public static boolean allQuestionnairesSubmitted(Map<String, String> status) {
        // An empty or null map does not count as all submitted; {a: Submitted, b: Partial} stops
        // at b and gives false.
        if (isQuestionnaireStatusEmpty(status)) {
            return false;
        }
        for (String s : status.values()) {
            if (!"Submitted".equalsIgnoreCase(s)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isQuestionnaireSubmitted(Map<String, String> status) {
        // True when any one questionnaire is submitted, so for the same map it can be true
        // together with isQuestionnairePartial.
        return anyStatus(status, "Submitted");
    }

    public static boolean isQuestionnairePartial(Map<String, String> status) {
        // A draft counts as partial.
        return anyStatus(status, "Partial") || anyStatus(status, "Draft");
    }

    public static boolean isQuestionnaireDisabled(Map<String, String> status) {
        return anyStatus(status, "Disabled");
    }

    // ---------------------------------------------------------------- device

    public static String getDeviceId(Context context) {
        // A null from the system becomes an empty text.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String deviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " (Android " + Build.VERSION.RELEASE + ", API " + Build.VERSION.SDK_INT + ")";
    }

    /** The build properties an emulator reports. */
    public static boolean isEmulator() {
        // True as soon as any one build value matches one of these patterns; only the brand and
        // device check needs both values to start with "generic".
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk")
                || Build.PRODUCT.contains("emulator")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }

    public static String getLocalIpAddress(boolean useIPv4) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // Loopback addresses are skipped, and the first address of the requested
                    // family, in the order the system lists interfaces and their addresses, is
                    // returned.
                    if (address.isLoopbackAddress()) {
                        continue;
                    }
                    boolean isIPv4 = address instanceof Inet4Address;
                    if (useIPv4 == isIPv4) {
                        String host = address.getHostAddress();
                        // An IPv6 address may end with a zone such as %wlan0, which is cut off, so
                        // fe80::1%wlan0 gives fe80::1. Any failure, or no address of that family,
                        // gives an empty text.
                        int zone = host.indexOf('%');
                        return zone < 0 ? host : host.substring(0, zone);
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "no network address", e);
        }
        return "";
    }

    public static int getAppIconResource(Context context) {
        int icon = context.getApplicationInfo().icon;
        // An icon of 0 means the application declares none, so the system's default app icon is
        // used.
        return icon != 0 ? icon : android.R.drawable.sym_def_app_icon;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Asking the package manager for the package's info succeeds only when the package is
            // visible to this app; NameNotFoundException gives false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean alwaysSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static void cancelAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // cancelAll removes only the notifications this app has posted.
            manager.cancelAll();
        }
    }

    public static void cancelNotifications(Context context) {
        cancelAllNotifications(context);
    }

    public static void clearNotifications() {
        // Without a context of its own this depends on appContext, so before any method has called
        // remember it does nothing.
        if (appContext != null) {
            cancelAllNotifications(appContext);
        }
    }

    public static void handleNotificationOpened() {
        clearNotifications();
    }

    /** Cancels the work scheduled to decline this referral. */
    public static void cancelDeclineWork(Context context, String recordId) {
        // Cancels every request tagged with this id. scheduleRecordCheck tags its prescription and
        // video-call checks with the same record id, so those checks are cancelled too.
        WorkManager.getInstance(context).cancelAllWorkByTag(recordId);
    }

    /** Saves this device's push token on the server (the SaveTokenWorker). */
    public static void registerDeviceToken(Context context) {
        try {
            // The worker is loaded by name, so this class needs no link to it. A missing class, or
            // WorkManager not yet initialised, is reported instead of thrown. Each call enqueues
            // one more request, with no constraints.
            Class<? extends ListenableWorker> worker = Class.forName(SAVE_TOKEN_WORKER).asSubclass(ListenableWorker.class);
            WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(worker).build());
        } catch (ClassNotFoundException | IllegalStateException e) {
            reportException(context, e);
        }
    }

    // ---------------------------------------------------------------- keyboard

    public static void hideKeyboard(Context context) {
        if (context instanceof Activity) {
            View focus = ((Activity) context).getCurrentFocus();
            // With nothing focused the window's decor view is used, because hiding the keyboard
            // needs some view's window token.
            if (focus == null) {
                focus = ((Activity) context).getWindow().getDecorView();
            }
            hideKeyboardForView(context, focus);
        }
    }

    /**
     * Takes the view before the context, the reverse of hideKeyboardForView.
     */
    public static void hideKeyboard(View view, Context context) {
        hideKeyboardForView(context, view);
    }

    public static void hideKeyboardForView(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public static void toggleKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(0, 0);
        }
    }

    /** A touch outside a text field hides the keyboard, for the view and everything inside it. */
    public static void attachHideKeyboardListener(View view, final Context context) {
        if (view == null) {
            return;
        }
        // Text fields get no listener, so touching one keeps the keyboard open. Every other view,
        // groups included, gets one, which replaces any touch listener it already had.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideKeyboardForView(context, v);
                    // Returning false leaves the touch unconsumed, so clicks and scrolling on the
                    // view still work.
                    return false;
                }
            });
        }
        // Children are walked recursively, so only views present now are covered; views added
        // later need another call.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attachHideKeyboardListener(group.getChildAt(i), context);
            }
        }
    }

    /**
     * setupUI, setupUi and setupDialogView are all attachHideKeyboardListener under other names.
     */
    public static void setupUI(View view, Context context) {
        attachHideKeyboardListener(view, context);
    }

    public static void setupUi(View view, Context context) {
        attachHideKeyboardListener(view, context);
    }

    public static void setupDialogView(View view, Context context) {
        attachHideKeyboardListener(view, context);
    }

    /** Makes a list inside a scrolling screen as tall as all its rows. */
    public static void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        // Each row is built fresh from the adapter, without a recycled view, and measured with no
        // size limit, so it takes its natural height.
        int width = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(width, View.MeasureSpec.UNSPECIFIED);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers lie only between rows: three rows of 50 pixels with a 2-pixel divider give 150
        // + 4 = 154. The list's padding is not added, and the height has to be set again after the
        // adapter's data changes.
        params.height = height + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    // ---------------------------------------------------------------- navigation

    /**
     * Starts a screen: for a result (with requestCode) when forResult and the context is an
     * Activity; finishing the current one when finishCurrent.
     */
    public static void startIntent(Context context, Intent intent, boolean forResult, int requestCode, boolean finishCurrent) {
        // Only an Activity can receive a result. From any other context the screen is started
        // normally, the request code goes unused, and NEW_TASK is added because starting a screen
        // from outside an Activity requires it. Finishing comes after the start, and only for an
        // Activity.
        if (forResult && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        if (finishCurrent && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static void startActivityClass(Context context, Class<?> target, boolean forResult, int requestCode, boolean finishCurrent) {
        startIntent(context, new Intent(context, target), forResult, requestCode, finishCurrent);
    }

    /** As startActivityClass; with clearTop the screens above an open copy of the target are closed. */
    public static void startClassWithFlags(Context context, Class<?> target, boolean forResult, int requestCode,
                                           boolean finishCurrent, boolean clearTop) {
        // CLEAR_TOP with SINGLE_TOP reuses an open copy of the target, which gets the intent in
        // onNewIntent instead of being created again.
        Intent intent = new Intent(context, target);
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        startIntent(context, intent, forResult, requestCode, finishCurrent);
    }

    /**
     * navigateTo and navigateToActivity are both startClassWithFlags under other names.
     */
    public static void navigateTo(Context context, Class<?> target, boolean forResult, int requestCode,
                                  boolean finishCurrent, boolean clearTop) {
        startClassWithFlags(context, target, forResult, requestCode, finishCurrent, clearTop);
    }

    public static void navigateToActivity(Context context, Class<?> target, boolean forResult, int requestCode,
                                          boolean finishCurrent, boolean clearTop) {
        startClassWithFlags(context, target, forResult, requestCode, finishCurrent, clearTop);
    }

    /** Starts the target as the only screen of a new task (Back does not return here). */
    public static void startClassClearTask(Context context, Class<?> target, boolean forResult, int requestCode,
                                           boolean finishCurrent, boolean clearTop) {
        Intent intent = new Intent(context, target);
        // CLEAR_TASK takes effect only together with NEW_TASK: the target's task is emptied before
        // the target starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startIntent(context, intent, forResult, requestCode, finishCurrent);
    }

    /** After sign-in: the one-time permissions screen on the first run, else the patient home. */
    public static void openPermissionsOrHome(Context context) {
        // isFirstRun records its answer, so the permissions screen opens only on the first call
        // ever with this key and every later call goes straight home. The new, cleared task keeps
        // the sign-in screens out of Back.
        String target = isFirstRun(context, "Permissions") ? PATIENT_PERMISSIONS : PATIENT_HOME;
        Intent intent = new Intent().setComponent(new ComponentName(context, target));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /** Back to the sign-in of this kind of user, the signed-in values cleared. */
    public static void redirectToLogin(Context context, String profileType) {
        // The saved identity is cleared first, so the login screen starts with nothing left from
        // the previous user.
        signOut(context);
        openLoginForProfile(context, profileType);
    }

    public static void openLoginForProfile(Context context, String profileType) {
        // A blank type or "Patient", in any case, opens the patient login; any other type opens
        // the provider sliding screen.
        String target = isBlank(profileType) || "Patient".equalsIgnoreCase(profileType) ? PATIENT_LOGIN : PROVIDER_SLIDING_SCREEN;
        Intent intent = new Intent().setClassName(context, target);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /** A menu entry the current view does not offer goes back to the provider home. */
    public static void handleNavigationClick(Context context) {
        Intent intent = new Intent().setClassName(context, "com.calsafen.jiyyo.care_provider.ProviderDashboardActivity");
        // CLEAR_TOP with SINGLE_TOP brings back an open dashboard and closes the screens above it,
        // instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startIntent(context, intent, false, 0, false);
    }

    public static void openUrl(String url, Context context) {
        if (isBlank(url)) {
            return;
        }
        String target = url.trim();
        if (!target.contains("://") && !target.startsWith("market:")) {
            target = "http://" + target;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
        try {
            startIntent(context, intent, false, 0, false);
        } catch (ActivityNotFoundException e) {
            // When no installed app can show the address, the user gets a toast instead of a
            // crash.
            showShortToast(context, context.getString(R.string.no_app_to_open));
        }
    }

    public static void dialNumber(Context context, String phoneNumber) {
        // ACTION_DIAL only fills in the dialer and needs no permission; a blank number gives a
        // toast instead.
        if (isBlank(phoneNumber)) {
            showShortToast(context, context.getString(R.string.no_phone_number));
            return;
        }
        startIntent(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.trim())), false, 0, false);
    }

    public static void dialPhone(Context context, String phoneNumber) {
        dialNumber(context, phoneNumber);
    }

    public static void dialPhoneNumber(Context context, String phoneNumber) {
        dialNumber(context, phoneNumber);
    }

    /** Calls directly when the app may place calls, else opens the dialer with the number. */
    public static void callPhone(Context context, String phoneNumber) {
        // ACTION_CALL places the call at once and needs the CALL_PHONE grant. Without that grant,
        // or with a blank number, dialNumber opens the dialer or shows its toast.
        if (!isBlank(phoneNumber)
                && ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startIntent(context, new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber.trim())), false, 0, false);
        } else {
            dialNumber(context, phoneNumber);
        }
    }

    public static void callPhoneNumber(Context context, String phoneNumber, String recordId) {
        Log.d(TAG, "call for record " + recordId);
        callPhone(context, phoneNumber);
    }

    public static void openWhatsappChat(Context context, String phoneNumber) {
        // Only digits are kept; a ten-digit number gets 91 in front, while a number already
        // written with +91 has twelve digits and is kept as it is. With no digits the chat address
        // still opens, without a number.
        String digits = phoneNumber == null ? "" : phoneNumber.replaceAll("[^0-9]", "");
        if (digits.length() == 10) {
            digits = "91" + digits;
        }
        openUrl("https://api.whatsapp.com/send?phone=" + digits, context);
    }

    public static void addContact(Context context, String phoneNumber) {
        addContactWithName(context, "", phoneNumber);
    }

    public static void addContactWithName(Context context, String name, String phoneNumber) {
        // Opens the contacts app's insert form already filled in; the user still saves the contact
        // there. A blank name leaves the name field empty.
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber);
        if (!isBlank(name)) {
            intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        }
        startIntent(context, intent, false, 0, false);
    }

    /** The number is in the phone's contacts (false when contacts may not be read). */
    public static boolean isPhoneInContacts(Context context, String phoneNumber) {
        // Without the READ_CONTACTS grant the answer is false, the same as a number that is not
        // found.
        if (isBlank(phoneNumber)
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        // PhoneLookup matches the number the way the contacts provider compares phone numbers, not
        // as exact text. The cursor is closed by try-with-resources, and any query failure gives
        // false.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup._ID}, null, null, null)) {
            return cursor != null && cursor.moveToFirst();
        } catch (RuntimeException e) {
            Log.e(TAG, "contacts not readable", e);
            return false;
        }
    }

    public static boolean isContactSaved(Context context, String phoneNumber) {
        return isPhoneInContacts(context, phoneNumber);
    }

    // ---------------------------------------------------------------- payments

    /**
     * Opens the Razorpay checkout for an amount in paise. The order id comes from the server's
     * createRazorPayOrder reply; the result arrives in the activity's payment callbacks.
     */
    public static void startRazorpayCheckout(Activity activity, String amountInPaise, String description, String orderId) {
        try {
            Checkout checkout = new Checkout();
            JSONObject options = new JSONObject();
            options.put("name", activity.getString(R.string.app_name));
            options.put("description", description);
            options.put("currency", "INR");
            // The amount goes as the text passed in, in paise, so 500 rupees is "50000".
            options.put("amount", amountInPaise);
            if (!isEmptyValue(orderId)) {
                // The server's order id may arrive wrapped in brackets and quotes, which are
                // removed first; without an order id the checkout opens without one.
                options.put("order_id", stripJsonDecorations(orderId));
            }
            JSONObject prefill = new JSONObject();
            // The phone number saved at login fills the checkout's contact field.
            prefill.put("contact", DoctorPrefs.getString(activity, "PHONENUMBER"));
            options.put("prefill", prefill);
            checkout.open(activity, options);
        } catch (Exception e) {
            // Any failure before the checkout opens is reported through reportError and told to
            // the user; the activity's payment callbacks then do not fire.
            reportError(e, activity, null);
            showShortToast(activity, activity.getString(R.string.payment_not_started));
        }
    }

    // ---------------------------------------------------------------- files and images

    public static String getFileExtension(String fileName) {
        if (fileName == null) {
            return "";
        }
        // Only the part after the last slash is examined, so a dot in a folder name is ignored:
        // "a/b.tar.gz" gives "gz", "a.b/c" gives an empty text, and ".hidden" gives "hidden".
        String name = fileName.substring(fileName.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public static String getFileNameWithoutExtension(String fileName) {
        if (fileName == null) {
            return "";
        }
        // The same split keeps the part before the last dot, so "a/b.tar.gz" gives "b.tar"; a name
        // without a dot comes back whole.
        String name = fileName.substring(fileName.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    /** The extension of an image path in lower case, "jpg" when it has none. */
    /** The extension, with its dot, of the file a URL names (".jpg" when it names none). */
    public static String getImageExtension(String url) throws java.net.MalformedURLException {
        // Only the URL's path is used, so a query after it is ignored: a path ending in photo.PNG
        // gives ".png". A text that is not a URL throws MalformedURLException to the caller.
        String extension = getFileExtension(new java.net.URL(url).getPath()).toLowerCase(Locale.ROOT);
        return "." + (extension.isEmpty() ? "jpg" : extension);
    }

    /** Width times height of the image at the path (read from its header). */
    public static long getImagePixelCount(String path, Context context) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the size from the file's header, without loading any pixels. An unreadable
        // file reports sizes of -1, clamped to 0. The cast to long happens before the
        // multiplication, so large photos do not overflow an int.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return (long) Math.max(options.outWidth, 0) * Math.max(options.outHeight, 0);
    }

    public static byte[] bitmapToJpegBytes(Bitmap bitmap) {
        if (bitmap == null) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 80; a null bitmap gives an empty array.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }

    public static byte[] readBytesFromPath(String path) {
        if (isBlank(path)) {
            return new byte[0];
        }
        try (InputStream in = new FileInputStream(path.startsWith("file://") ? Uri.parse(path).getPath() : path)) {
            return readAll(in);
        } catch (IOException e) {
            Log.e(TAG, "not readable: " + path, e);
            return new byte[0];
        }
    }

    public static byte[] imagePathToBytes(String path) {
        return readBytesFromPath(path);
    }

    /** A bitmap sent as bytes (Wi-Fi Direct); null when it is not an image. */
    public static Bitmap decodeBitmap(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        // BitmapFactory returns null for bytes it cannot decode.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** Saves the bitmap as a JPEG file at the path. */
    public static void saveCompressedImage(Bitmap bitmap, String path, Context context) {
        if (bitmap == null || isBlank(path)) {
            return;
        }
        File file = new File(path);
        // Missing folders are created first, and an existing file at the path is overwritten.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            // A write failure is only reported; the caller is not told.
            reportException(context, e);
        }
    }

    /** Re-saves a large photo (over 2 megapixels) at half size, in place. */
    public static void compressImageIfNeeded(Uri uri, Context context) {
        if (uri == null || uri.getPath() == null) {
            return;
        }
        String path = uri.getPath();
        // Example: 4000 by 3000 is 12,000,000 pixels, over the limit, while 1600 by 1200 is
        // 1,920,000 and is left alone. Only the address's path is used, so it has to name a file.
        if (getImagePixelCount(path, context) <= 2000000L) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 2 halves each side, so 4000 by 3000 is decoded as 2000 by 1500 and
        // written back over the original file as JPEG at quality 80.
        options.inSampleSize = 2;
        saveCompressedImage(BitmapFactory.decodeFile(path, options), path, context);
    }

    /** Saves a downloaded PDF in Download/jiyyo and returns the file; null when it could not be saved. */
    public static File savePdfResponse(Context context, Response response, String fileName) {
        if (response == null || response.body() == null) {
            return null;
        }
        // Files go to Download/jiyyo in shared storage, and a file of the same name is
        // overwritten.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "jiyyo");
        folder.mkdirs();
        File file = new File(folder, fileName);
        // Both streams are closed by try-with-resources, which also consumes the response body; a
        // failure is reported and null returned.
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException e) {
            reportException(context, e);
            return null;
        }
    }

    /** Saves the downloaded PDF and opens it in a PDF viewer. */
    public static void openDownloadedPdf(Context context, Response response, String fileName) {
        File file = savePdfResponse(context, response, fileName);
        if (file == null) {
            showShortToast(context, context.getString(R.string.download_failed));
            return;
        }
        // The authority, the package name followed by .fileprovider, has to match a FileProvider
        // declared for the app. The read grant lets the viewer open the file through that content
        // address.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startIntent(context, intent, false, 0, false);
        } catch (ActivityNotFoundException e) {
            showShortToast(context, context.getString(R.string.no_app_to_open));
        }
    }

    // ---------------------------------------------------------------- profile pictures

    private static boolean isFemale(String gender) {
        // Any gender text starting with f after trimming, such as "F" or " Female", counts;
        // everything else, null included, gets the male picture.
        return gender != null && gender.trim().toLowerCase(Locale.ROOT).startsWith("f");
    }

    /** The drawable shown for a person without a picture, by gender. */
    public static int getDefaultProfileImage(String imageUrl, String gender) {
        return isFemale(gender) ? R.drawable.female : R.drawable.male;
    }

    public static int getGenderPlaceholderRes(String imageUrl, String gender) {
        return getDefaultProfileImage(imageUrl, gender);
    }

    public static int getPlaceholderImage(String imageUrl, String gender) {
        return getDefaultProfileImage(imageUrl, gender);
    }

    /** The picture's address, or the gender's placeholder drawable as a resource address. */
    public static String getProfileImageUrl(String imageUrl, String gender) {
        if (!isEmptyValue(imageUrl)) {
            return imageUrl;
        }
        String name = isFemale(gender) ? "female" : "male";
        return "android.resource://" + (appContext == null ? "com.jiyyo.lyfe" : appContext.getPackageName()) + "/drawable/" + name;
    }

    public static String getDefaultAvatarUrl(String imageUrl, String gender) {
        return getProfileImageUrl(imageUrl, gender);
    }

    public static void loadImage(Context context, android.widget.ImageView imageView, String url) {
        // A blank or "null" address is passed as null, which Glide treats as no image and answers
        // with the placeholder; the male drawable is the placeholder for everyone here.
        com.bumptech.glide.Glide.with(context).load(isEmptyValue(url) ? null : url)
                .placeholder(R.drawable.male).into(imageView);
    }

    // ---------------------------------------------------------------- attachments and upload views

    /** The file names of a comment's attachments, comma separated. */
    public static String joinAttachmentNames(List<?> attachments) {
        List<String> names = new ArrayList<>();
        if (attachments != null) {
            for (Object item : attachments) {
                String name;
                // An AttachmentBean gives its name, an Attachment the file name after the last
                // slash of its path, and anything else its text; names that are blank or "null"
                // are skipped.
                if (item instanceof com.calsafen.jiyyo.model.bean.AttachmentBean) {
                    name = ((com.calsafen.jiyyo.model.bean.AttachmentBean) item).getName();
                } else if (item instanceof com.calsafen.jiyyo.model.bean.Attachment) {
                    String path = ((com.calsafen.jiyyo.model.bean.Attachment) item).getFilePath();
                    name = path == null ? null : path.substring(path.lastIndexOf('/') + 1);
                } else {
                    name = item == null ? null : item.toString();
                }
                if (!isEmptyValue(name)) {
                    names.add(name);
                }
            }
        }
        return joinWithComma(names);
    }

    /** The number to call from a doctor's contact numbers: the one marked preferred, else the first. */
    public static String getPreferredPhoneFromJson(JSONArray numbers) {
        if (numbers == null) {
            return "";
        }
        String first = "";
        for (int i = 0; i < numbers.length(); i++) {
            JSONObject entry = numbers.optJSONObject(i);
            // Entries may be objects with a "number" field or plain strings; a plain string can
            // never be marked preferred.
            String number = entry == null ? numbers.optString(i) : entry.optString("number");
            if (isEmptyValue(number)) {
                continue;
            }
            if (first.isEmpty()) {
                first = number;
            }
            // The first entry marked by any of these flags or types wins at once; otherwise the
            // first usable number is returned: [{"number":"A"},{"number":"B","primary":true}]
            // gives B, and ["A","B"] gives A.
            if (entry != null && (entry.optBoolean("preferred") || entry.optBoolean("isPreferred")
                    || entry.optBoolean("primary") || "preferred".equalsIgnoreCase(entry.optString("type")))) {
                return number;
            }
        }
        return first;
    }

    /**
     * Puts the attachment area back as it was before a pick: the "add document" text shown, the
     * preview and the progress hidden, and the area with the given id shown again.
     */
    public static void resetUploadViews(Context context, android.widget.TextView text, android.widget.ImageView image,
                                        View progressView, int areaId) {
        if (text != null) {
            text.setVisibility(View.VISIBLE);
        }
        if (image != null) {
            image.setImageDrawable(null);
            image.setVisibility(View.GONE);
        }
        // Hiding the progress is moved to the main thread when needed, but the text, image and
        // area changes are not, so the caller must already be on the main thread.
        hideProgress(progressView);
        // An area id of 0 means there is no area to show again; the area is looked up in the
        // Activity's layout.
        if (context instanceof Activity && areaId != 0) {
            View area = ((Activity) context).findViewById(areaId);
            if (area != null) {
                area.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void resetAttachmentViews(Context context, android.widget.TextView text, android.widget.ImageView image,
                                            View progressView, int areaId) {
        resetUploadViews(context, text, image, progressView, areaId);
    }

    /** A picked image could not be used: the views are reset and the user is told. */
    public static void showGalleryError(Context context, android.widget.TextView text, android.widget.ImageView image,
                                        View progressView, int areaId) {
        resetUploadViews(context, text, image, progressView, areaId);
        // The views are reset even without a context; only the toast needs one.
        if (context != null) {
            showShortToast(context, context.getString(R.string.image_not_usable));
        }
    }

    // ---------------------------------------------------------------- scheduled checks

    private static final long FOLLOW_UP_CHECK_DELAY_MINUTES = 30;

    private static void scheduleRecordCheck(Context context, String workerClass, String recordId) {
        // Nothing is scheduled for a blank record or when the NOTIFICATION_ON setting is off.
        if (isBlank(recordId) || !DoctorPrefs.getBoolean(context, "NOTIFICATION_ON")) {
            return;
        }
        try {
            Class<? extends ListenableWorker> worker = Class.forName(workerClass).asSubclass(ListenableWorker.class);
            // The worker gets the record under "receiverId" and runs after 30 minutes. The record
            // id is also the tag, so cancelDeclineWork with that id cancels it. Each call adds
            // another request, so scheduling twice gives two checks.
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(worker)
                    .setInputData(new androidx.work.Data.Builder().putString("receiverId", recordId).build())
                    .setInitialDelay(FOLLOW_UP_CHECK_DELAY_MINUTES, java.util.concurrent.TimeUnit.MINUTES)
                    .addTag(recordId)
                    .build();
            WorkManager.getInstance(context).enqueue(request);
        } catch (ClassNotFoundException | IllegalStateException e) {
            // A missing worker class, or WorkManager not yet initialised, is reported and no check
            // is scheduled.
            reportException(context, e);
        }
    }

    /** When notifications are on: later checks whether the prescription for this referral went out. */
    public static void schedulePrescriptionIfAllowed(Context context, String recordId) {
        scheduleRecordCheck(context, "com.calsafen.jiyyo.utility.PrescriptionNotificationWorker", recordId);
    }

    /** When notifications are on: later reminds about the pending video call of this referral. */
    public static void scheduleVideoCallIfAllowed(Context context, String recordId) {
        scheduleRecordCheck(context, "com.calsafen.jiyyo.utility.IncomingReferralNotificationWorker", recordId);
    }

    // ---------------------------------------------------------------- provider dashboard

    /**
     * The tiles of the provider's patient dashboard; each tile's click id is the case its
     * fragment handles (1 my patients ... 10 sign out, 57 patient connections). Waste collection opens
     * the collector's records for a collector and, for a provider, the collections taken from the provider.
     */
    public static ArrayList<com.calsafen.jiyyo.care_provider.pojo_class.OpdManageRefferalModel> buildPatientTabs(Context context) {
        ArrayList<com.calsafen.jiyyo.care_provider.pojo_class.OpdManageRefferalModel> tabs = new ArrayList<>();
        // The click id is the position plus one, so the order of provider_dashboard_tabs decides
        // which case each tile opens; inserting a title shifts the ids of every title after it.
        String[] titles = context.getResources().getStringArray(R.array.provider_dashboard_tabs);
        for (int i = 0; i < titles.length; i++) {
            int clickId = i + 1;
            com.calsafen.jiyyo.care_provider.pojo_class.OpdManageRefferalModel tab =
                    new com.calsafen.jiyyo.care_provider.pojo_class.OpdManageRefferalModel();
            tab.setTitle(titles[i]);
            tab.setTabClickID(clickId);
            tab.setImageUrl(R.drawable.dashboard_tile);
            tabs.add(tab);
        }
        // The connections tile comes after the array's tiles with the fixed id 57, so its id does
        // not depend on the array's length.
        tabs.add(tile(context.getString(R.string.cp_patient_connectionTitleText), R.drawable.dashboard_tile, 57));
        return tabs;
    }

    /** Appointments: book a new one or see the booked ones. */
    public static void showAppointmentTypeDialog(final Context context) {
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.appointments_title)
                .setItems(R.array.appointment_choices, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The first choice books, and any other choice opens the booked list, so
                        // appointment_choices has to keep booking first.
                        String target = which == 0
                                ? "com.calsafen.jiyyo.care_provider.appointments.BookAppointmentProviderActivity"
                                : "com.calsafen.jiyyo.care_provider.appointments.ProviderViewPatientAppointmentActivity";
                        startIntent(context, new Intent().setClassName(context, target), false, 0, false);
                    }
                })
                .show();
    }

    // ---------------------------------------------------------------- lab bill

    /** One row of the lab bill table: number, test, cost, discount, tax and amount of each item. */
    public static android.widget.TableRow buildTableRow(Context context, List<com.calsafen.jiyyo.lab.model.bill.BillItem> items,
                                                        int rowIndex) {
        // The row is tagged with its index. Each item adds six cells to this one row, every one
        // numbered with rowIndex; a null list gives an empty row.
        android.widget.TableRow row = new android.widget.TableRow(context);
        row.setTag(rowIndex);
        if (items == null) {
            return row;
        }
        for (com.calsafen.jiyyo.lab.model.bill.BillItem item : items) {
            String[] cells = {String.valueOf(rowIndex), valueOrDefault(item.getItemName(), ""), money(item.getCost()),
                    money(item.getDiscount()), money(item.getTax()), money(item.getAmount())};
            for (String cell : cells) {
                android.widget.TextView view = new android.widget.TextView(context);
                view.setText(cell);
                // Padding is in pixels, not density-independent units.
                view.setPadding(8, 8, 8, 8);
                row.addView(view);
            }
        }
        return row;
    }

    private static String money(Double value) {
        // Two decimals with a dot whatever the device language: 12.5 gives "12.50", and null gives
        // "0.00".
        return value == null ? "0.00" : String.format(Locale.ENGLISH, "%.2f", value);
    }

    // ---------------------------------------------------------------- payment checkpoints (Firestore)

    /**
     * Records a step of a payment in Firestore ("paymentCheckpoints"), so a payment that stops
     * half way can be traced: the payment id, amount, step, message, user and time.
     */
    public static void logPaymentCheckpoint(com.google.firebase.firestore.FirebaseFirestore db, String paymentId, int amount,
                                            String checkpoint, String message) {
        if (db == null) {
            return;
        }
        // add creates a new document with a generated id on each call, so every step of a payment
        // is kept separately; the write is started without waiting for it.
        Map<String, Object> entry = new HashMap<>();
        entry.put("paymentId", paymentId);
        entry.put("amount", amount);
        entry.put("checkpoint", checkpoint);
        entry.put("message", message);
        // The user comes through appContext, so it is empty until remember has run; the time is
        // Timestamp's text form, yyyy-mm-dd hh:mm:ss.fffffffff.
        entry.put("userId", appContext == null ? "" : DoctorPrefs.getString(appContext, "USERID"));
        entry.put("time", nowTimestamp().toString());
        db.collection("paymentCheckpoints").add(entry);
    }

    /**
     * A wallet recharge Razorpay reported as paid: kept in Firestore ("payments") and handed to
     * the server through PaymentService.verifyPayment, which credits the wallet.
     */
    public static void recordSuccessfulPayment(Context context, String paymentId, int amount,
                                               com.google.firebase.firestore.FirebaseFirestore firestore) {
        remember(context);
        // The checkpoint is logged before anything else, so it appears even when building the
        // record fails. The payment id serves as the order id and the gateway id in the body
        // below.
        logPaymentCheckpoint(firestore, paymentId, amount, "3", "Recording payment");
        try {
            JSONObject payment = new JSONObject();
            payment.put("userId", DoctorPrefs.getString(context, "USERID"));
            payment.put("amount", amount);
            payment.put("orderId", paymentId);
            payment.put("paymentGateway", "Razorpay");
            payment.put("paymentGatewayPaymentID", paymentId);
            payment.put("orderStatus", "Success");
            payment.put("paymentType", "Wallet");
            if (firestore != null) {
                Map<String, Object> record = new HashMap<>();
                record.put("userId", payment.getString("userId"));
                record.put("amount", amount);
                record.put("status", "Success");
                record.put("time", nowTimestamp().toString());
                // The Firestore document is keyed by the payment id, so recording the same payment
                // twice replaces the earlier record instead of adding another.
                firestore.collection("payments").document(paymentId).set(record);
            }
            // The server is told even without Firestore; a JSON error skips both writes that come
            // after the checkpoint.
            new com.payment.PaymentService().verifyPayment(context, payment, firestore);
        } catch (JSONException e) {
            reportException(context, e);
        }
    }

    // ---------------------------------------------------------------- fingerprint scanner (MFS100)

    /**
     * Readies the scanner for the given number of tries: 0 when it is connected and initialised,
     * else the scanner's last error code (never 0).
     */
    public static int initScanner(com.mantra.mfs100.MFS100 scanner, int tries) {
        if (scanner == null) {
            return -1;
        }
        int result = -1;
        // At least one try is made, even for tries of 0 or less. A try while disconnected sets -1
        // and moves on, and a failing Init keeps its code for the next try or the return. Example:
        // three tries, connected each time, with Init failing each time with the same code, return
        // that code.
        for (int i = 0; i < Math.max(tries, 1); i++) {
            if (!scanner.IsConnected()) {
                result = -1;
                continue;
            }
            result = scanner.Init();
            if (result == 0) {
                return 0;
            }
        }
        return result == 0 ? -1 : result;
    }

    /** Stops a capture in progress and releases the scanner. */
    public static void closeScanner(Context context, com.mantra.mfs100.MFS100 scanner) {
        if (scanner == null) {
            return;
        }
        // A failure to stop the capture is reported, and the scanner is still released afterwards.
        try {
            scanner.StopAutoCapture();
        } catch (RuntimeException e) {
            reportException(context, e);
        }
        uninitScanner(context, scanner);
    }

    /** Releases the scanner (it was detached or the screen closes). */
    public static void uninitScanner(Context context, com.mantra.mfs100.MFS100 scanner) {
        if (scanner == null) {
            return;
        }
        // A non-zero result is an error code, logged with the scanner's own message for it; the
        // caller is not told.
        int result = scanner.UnInit();
        if (result != 0) {
            Log.e(TAG, "scanner release failed: " + scanner.GetErrorMsg(result));
        }
    }

    // ---------------------------------------------------------------- picked and captured images (upload)

    /**
     * Shows the picked or captured image in the attachment area while it uploads: the "add
     * document" text hidden, the preview shown, the progress running and the area with the given
     * id hidden until the upload's event arrives. Large photos are made smaller first; the upload
     * is FileUploadManager's.
     */
    public static void handleCapturedImage(Uri uri, Context context, android.widget.TextView text, android.widget.ImageView image,
                                           com.github.rahatarmanahmed.cpv.CircularProgressView progressView, int areaId) {
        if (uri == null) {
            showGalleryError(context, text, image, progressView, areaId);
            return;
        }
        try {
            // The text is made invisible rather than gone, so it keeps its space in the layout
            // while the preview shows.
            if (text != null) {
                text.setVisibility(View.INVISIBLE);
            }
            if (image != null) {
                image.setVisibility(View.VISIBLE);
                image.setImageURI(uri);
            }
            if (progressView != null) {
                progressView.setVisibility(View.VISIBLE);
            }
            if (context instanceof Activity && areaId != 0) {
                View area = ((Activity) context).findViewById(areaId);
                if (area != null) {
                    area.setVisibility(View.GONE);
                }
            }
            // Only content addresses are copied; a file address is used in place, so compression
            // then rewrites the picked file itself.
            if ("content".equals(uri.getScheme())) {
                // the camera wrote the photo through the content resolver (CameraHelper's media-store
                // address): the copy of it in a file is what is made smaller and uploaded
                File copy = new File(context.getCacheDir(), "capture_" + generateShortId() + ".jpg");
                // Both streams are closed by try-with-resources, and the copy gets a random name
                // in the cache folder, so each pick makes a new file.
                try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                // From here on the address names the copy, so compression and upload both work on
                // a file path.
                uri = Uri.fromFile(copy);
            }
            compressImageIfNeeded(uri, context);
            // The file path and the progress view are handed on together to the upload.
            com.calsafen.jiyyo.model.FileUploadManager.uploadFile(context, uri.getPath(), progressView);
        } catch (Exception e) {
            // Any failure, including a copy or compression error, puts the views back, tells the
            // user and reports the exception.
            showGalleryError(context, text, image, progressView, areaId);
            reportException(context, e);
        }
    }

    /** The camera's result: the file it wrote, or the thumbnail it returned saved to a file. */
    public static void handleCameraResult(Intent data, Context context, android.widget.TextView text, android.widget.ImageView image,
                                          com.github.rahatarmanahmed.cpv.CircularProgressView progressView, int areaId) {
        Uri uri = data == null ? null : data.getData();
        // A camera that returns no address but a thumbnail bitmap in the "data" extra gets that
        // bitmap saved as a JPEG in the cache folder. With neither, handleCapturedImage receives
        // null and shows the gallery error.
        if (uri == null && data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            File file = new File(context.getCacheDir(), "capture_" + generateShortId() + ".jpg");
            saveCompressedImage((Bitmap) data.getExtras().get("data"), file.getPath(), context);
            uri = Uri.fromFile(file);
        }
        handleCapturedImage(uri, context, text, image, progressView, areaId);
    }

    /**
     * handleCapturedImageIntent, handleCameraImageFromIntent, uploadCameraResult and
     * uploadImageFromIntent all lead to handleCameraResult.
     */
    public static void handleCapturedImageIntent(Intent data, Context context, android.widget.TextView text, android.widget.ImageView image,
                                                 com.github.rahatarmanahmed.cpv.CircularProgressView progressView, int areaId) {
        handleCameraResult(data, context, text, image, progressView, areaId);
    }

    public static void handleCameraImageFromIntent(Intent data, Context context, android.widget.TextView text, android.widget.ImageView image,
                                                   com.github.rahatarmanahmed.cpv.CircularProgressView progressView, int areaId) {
        handleCameraResult(data, context, text, image, progressView, areaId);
    }

    public static void uploadCameraResult(Intent data, Context context, android.widget.TextView text, android.widget.ImageView image,
                                          com.github.rahatarmanahmed.cpv.CircularProgressView progressView, int areaId) {
        handleCameraResult(data, context, text, image, progressView, areaId);
    }

    public static void uploadImageFromIntent(Intent data, Context context, android.widget.TextView text, android.widget.ImageView image,
                                             com.github.rahatarmanahmed.cpv.CircularProgressView progressView, int areaId) {
        handleCameraResult(data, context, text, image, progressView, areaId);
    }

    /**
     * handleCameraImage, uploadCapturedImage and uploadImageFromUri take an address and lead
     * straight to handleCapturedImage.
     */
    public static void handleCameraImage(Uri uri, Context context, android.widget.TextView text, android.widget.ImageView image,
                                         com.github.rahatarmanahmed.cpv.CircularProgressView progressView, int areaId) {
        handleCapturedImage(uri, context, text, image, progressView, areaId);
    }

    public static void uploadCapturedImage(Uri uri, Context context, android.widget.TextView text, android.widget.ImageView image,
                                           com.github.rahatarmanahmed.cpv.CircularProgressView progressView, int areaId) {
        handleCapturedImage(uri, context, text, image, progressView, areaId);
    }

    public static void uploadImageFromUri(Uri uri, Context context, android.widget.TextView text, android.widget.ImageView image,
                                          com.github.rahatarmanahmed.cpv.CircularProgressView progressView, int areaId) {
        handleCapturedImage(uri, context, text, image, progressView, areaId);
    }

    /** A picked image made smaller if large, then uploaded (no attachment views to update). */
    public static void processImageUri(Uri uri, Context context) {
        // With no views and an area id of 0 every view step is skipped; a failure still shows the
        // toast when there is a context.
        handleCapturedImage(uri, context, null, null, null, 0);
    }

    public static void processUri(Uri uri, Context context) {
        handleCapturedImage(uri, context, null, null, null, 0);
    }

    // ---------------------------------------------------------------- post-consultation status

    /** The medical officer marks the post-consultation of this referral done. */
    public static void showChangeStatusDialog(final Context context, final String prescriptionId, final String referralRecordId) {
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(R.string.post_consult_done_confirm)
                .setPositiveButton(R.string.confirm_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Yes marks the status "Done"; No only closes the dialog.
                        updatePostConsultation(context, referralRecordId, "Done", prescriptionId);
                    }
                })
                .setNegativeButton(R.string.confirm_no, null)
                .show();
    }

    /** After a consultation: does the patient need a post-consultation follow-up (then it is pending)? */
    public static void showPostConsultPopup(final Context context, final String prescriptionId, final String referralId) {
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(R.string.post_consult_needed)
                .setPositiveButton(R.string.confirm_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Yes marks the follow-up "Pending"; No leaves the status unchanged.
                        updatePostConsultation(context, referralId, "Pending", prescriptionId);
                    }
                })
                .setNegativeButton(R.string.confirm_no, null)
                .show();
    }

    /**
     * A blank prescription id is sent as null. JSON and encoding failures thrown while the
     * referral manager builds the request are reported, not passed on.
     */
    private static void updatePostConsultation(Context context, String referralId, String status, String prescriptionId) {
        try {
            com.calsafen.jiyyo.model.ModelManager.getInstance().getProviderReferralManager()
                    .updatePostConsultationStatus(context, referralId, status, isBlank(prescriptionId) ? null : prescriptionId);
        } catch (JSONException | java.io.UnsupportedEncodingException e) {
            reportException(context, e);
        }
    }

    // ---------------------------------------------------------------- payments on the server (PaymentService)

    /** A wallet transaction (amount in paise) for the signed-in user: PaymentService.saveWalletTransaction. */
    public static void startPayment(Context context, double amountInPaise, String name, String transactionType,
                                    String paymentMode, String remoteTransactionId, String doctorType, String doctorId) {
        try {
            // The user id is read from the saved login and the category is fixed to "RemoteOPD";
            // failures while building the request are reported.
            com.calsafen.jiyyo.model.ModelManager.getInstance().getPaymentManager().saveWalletTransaction(context,
                    DoctorPrefs.getString(context, "USERID"), amountInPaise, name, transactionType, paymentMode,
                    remoteTransactionId, doctorType, "RemoteOPD", doctorId);
        } catch (JSONException | java.io.UnsupportedEncodingException e) {
            reportException(context, e);
        }
    }

    /**
     * The amount text becomes whole paise: "50000" gives 50000, "499.6" rounds to 500, and text
     * that is not a number gives 0.
     */
    private static JSONObject paymentRecord(Context context, String orderId, String amountInPaise, String status) throws JSONException {
        JSONObject payment = new JSONObject();
        payment.put("userId", DoctorPrefs.getString(context, "USERID"));
        payment.put("orderId", orderId);
        payment.put("amount", (int) Math.round(parseDoubleOrZero(amountInPaise)));
        payment.put("paymentGateway", "RazorPay");
        payment.put("orderStatus", status);
        return payment;
    }

    /** A paid consultation recorded through PaymentService.savePayment. */
    public static void sendPaymentSuccess(Context context, String paymentId, String amountInPaise, String transactionId,
                                          String paymentType, String doctorId) {
        try {
            // The gateway's payment id fills both the order id and the gateway payment id fields.
            JSONObject payment = paymentRecord(context, paymentId, amountInPaise, "Success");
            payment.put("paymentGatewayPaymentID", paymentId);
            payment.put("paymentType", paymentType);
            payment.put("txnId", transactionId);
            payment.put("providerId", doctorId);
            com.calsafen.jiyyo.model.ModelManager.getInstance().getPaymentManager().savePayment(context, payment);
        } catch (JSONException | java.io.UnsupportedEncodingException e) {
            reportException(context, e);
        }
    }

    /** A failed consultation payment, recorded as PaymentService.reportPaymentFailure records one. */
    public static void sendPaymentFailure(Context context, String description, int errorCode, String amountInPaise, String doctorId) {
        try {
            // The gateway's error code and description are added to the record; success and
            // failure both go to the same savePayment call and are told apart by orderStatus.
            JSONObject payment = paymentRecord(context, "Dummy", amountInPaise, "Failure");
            payment.put("paymentGatewayErrorCode", errorCode);
            payment.put("paymentGatewayErrorDesc", description);
            payment.put("providerId", doctorId);
            com.calsafen.jiyyo.model.ModelManager.getInstance().getPaymentManager().savePayment(context, payment);
        } catch (JSONException | java.io.UnsupportedEncodingException e) {
            reportException(context, e);
        }
    }

    /** Records the app's use on the server: LoginManager.saveUserRecord. */
    public static void saveLoginRecord(Context context, String appType, String loginStatus, String mainView) {
        try {
            com.calsafen.jiyyo.model.ModelManager.getInstance().getLoginManager().saveUserRecord(context, appType, loginStatus, mainView);
        } catch (JSONException | java.io.UnsupportedEncodingException e) {
            reportException(context, e);
        }
    }

    // ---------------------------------------------------------------- referrals kept on the device

    /** The video call of this incoming referral was tried (kept on the device). */
    public static void updateVideoCallTried(Context context, String referralId) {
        // A blank id changes nothing on the device.
        if (!isBlank(referralId)) {
            new com.DaldaNia.VMIncomingAndOutgoingReferral(context).updateVideoCallTriedValue(referralId);
        }
    }

    /** Removes the incoming referral (its id, as the server's message gives it) from the device. */
    public static void deleteIncomingReferral(Context context, String referralId) {
        // The id may arrive wrapped as ["R1"], so brackets and quotes are removed first, giving
        // R1; an id that is empty after that deletes nothing.
        String id = stripJsonDecorations(referralId);
        if (!id.isEmpty()) {
            new com.DaldaNia.VMIncomingAndOutgoingReferral(context).deleteIncomingReferral(id);
        }
    }

    /** Replaces the outgoing referral kept on the device with the server's new copy of it. */
    public static void replaceOutgoingReferralFromJson(Context context, JSONArray payload, String referralId) {
        com.DaldaNia.VMIncomingAndOutgoingReferral referrals = new com.DaldaNia.VMIncomingAndOutgoingReferral(context);
        // The old copy is deleted before the insert so the two do not both remain; an empty or
        // null payload leaves only the deletion.
        if (!isBlank(referralId)) {
            referrals.deleteOutgoingReferral(referralId);
        }
        if (payload != null && payload.length() > 0) {
            // the server's payload [referral], in the list reply's shape that the insert reads
            referrals.insertOutgoingReferrals("{\"payload\":[" + payload + "]}");
        }
    }

    // ---------------------------------------------------------------- prescriptions and questionnaires

    /** The signed-in provider's profile for a prescription, from the login reply kept on the device. */
    public static com.calsafen.jiyyo.care_provider.prescription.models.ProviderProfile buildProviderProfile(Context context) {
        // A blank saved reply parses as "{}", an empty profile; a parse failure is reported and
        // also leaves an empty profile.
        String saved = DoctorPrefs.getString(context, "userResponse");
        com.calsafen.jiyyo.care_provider.prescription.models.ProviderProfile profile = null;
        try {
            profile = GSON.fromJson(isBlank(saved) ? "{}" : saved,
                    com.calsafen.jiyyo.care_provider.prescription.models.ProviderProfile.class);
        } catch (RuntimeException e) {
            reportException(context, e);
        }
        if (profile == null) {
            profile = new com.calsafen.jiyyo.care_provider.prescription.models.ProviderProfile();
        }
        // The user id and idn always come from the saved login values, overriding whatever the
        // reply held.
        profile.setUserId(DoctorPrefs.getString(context, "USERID"));
        profile.setIdn(DoctorPrefs.getString(context, "idn"));
        return profile;
    }

    /** Every form of every project shown for the patient has been submitted. */
    public static boolean allVisibleFormsSubmitted(List<com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models.QuestionProjectForm> projects) {
        // No projects gives false, but projects whose form lists are all null or empty give true,
        // since nothing in them is unsubmitted.
        if (projects == null || projects.isEmpty()) {
            return false;
        }
        for (com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models.QuestionProjectForm project : projects) {
            if (project.getArrForms() == null) {
                continue;
            }
            for (com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models.Forms form : project.getArrForms()) {
                if (!"Submitted".equalsIgnoreCase(form.getStatus())) {
                    return false;
                }
            }
        }
        return true;
    }

    // ---------------------------------------------------------------- tags and contact numbers

    /** The tag list of a patient with one tag of this type and name (e.g. Location and the place). */
    public static ArrayList<com.DaldaNia.Model.TagJiyyo> buildTagList(String type, String name) {
        ArrayList<com.DaldaNia.Model.TagJiyyo> tags = new ArrayList<>();
        // A one-entry list the caller may add to.
        tags.add(new com.DaldaNia.Model.TagJiyyo(type, name));
        return tags;
    }

    public static ArrayList<com.DaldaNia.Model.TagJiyyo> createTags(String type, String name) {
        return buildTagList(type, name);
    }

    /** The number to call from a doctor's contact numbers: a preferred or primary one, else the first. */
    public static String getPreferredPhone(List<com.calsafen.jiyyo.care_provider.pojo_class.ContactNumber> numbers) {
        String first = "";
        if (numbers == null) {
            return first;
        }
        for (com.calsafen.jiyyo.care_provider.pojo_class.ContactNumber number : numbers) {
            // Entries that are null or have a blank or "null" number are skipped. The first entry
            // of type preferred or primary, in any case, wins; otherwise the first usable number
            // is returned.
            if (number == null || isEmptyValue(number.getNumber())) {
                continue;
            }
            if (first.isEmpty()) {
                first = number.getNumber();
            }
            if ("preferred".equalsIgnoreCase(number.getType()) || "primary".equalsIgnoreCase(number.getType())) {
                return number.getNumber();
            }
        }
        return first;
    }

    /** The answers offered for the question with this ref, anywhere in the questionnaire's forms and groups. */
    public static List<Answers> getAnswersForRef(String ref,
                                                 com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models.Questionnaire questionnaire) {
        // Forms are searched in order and the first match wins; a question found with no possible
        // answers ends the search with an empty list.
        if (questionnaire == null || questionnaire.getData() == null || questionnaire.getData().getProject() == null
                || questionnaire.getData().getProject().getForms() == null) {
            return new ArrayList<>();
        }
        for (com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models.Forms form : questionnaire.getData().getProject().getForms()) {
            if (form.getInputs() == null) {
                continue;
            }
            List<Answers> answers = answersForRef(ref, form.getInputs());
            if (answers != null) {
                return answers;
            }
        }
        return new ArrayList<>();
    }

    /**
     * Returns null for not found, which lets the caller keep searching, and a list, possibly
     * empty, for found. Groups are searched depth first, right after the input that holds them.
     */
    private static List<Answers> answersForRef(String ref, List<com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models.Inputs> inputs) {
        for (com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models.Inputs input : inputs) {
            if (ref != null && ref.equals(input.getRef())) {
                return input.getPossible_answers() == null ? new ArrayList<Answers>() : input.getPossible_answers();
            }
            if (input.getGroup() != null) {
                List<Answers> inGroup = answersForRef(ref, input.getGroup());
                if (inGroup != null) {
                    return inGroup;
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- the referral home (Kotlin)

    /** The saved user view of a JioMytra (consultation) user. */
    public static boolean isJioMytraUser(Context context) {
        // Compares the saved user view ignoring case, like the other view checks.
        return "JioMytra".equalsIgnoreCase(DoctorPrefs.getString(context, "SELECTED_USER_VIEW"));
    }

    /**
     * The tiles of the referral home. Their tabClickID is what the screen acts on: 12 incoming,
     * 11 outgoing, 13 referral sources, 58 expand network, 9 feedback and help, 10 sign out.
     * JioMytra users see the same places named as consultations, without the network tile.
     */
    public static List<OpdManageRefferalModel> getRefrralDataList(Context context, boolean isJioMytra) {
        // The consultation set has five tiles and the referral set six. The titles are fixed
        // English text rather than resources, and the shared ids are the same in both sets, so the
        // screen acts on them the same way.
        List<OpdManageRefferalModel> tiles = new ArrayList<>();
        if (isJioMytra) {
            tiles.add(tile("Received Consults", R.drawable.referral_tile_incoming, 12));
            tiles.add(tile("Sent Consults", R.drawable.referral_tile_outgoing, 11));
            tiles.add(tile("Consult Sources", R.drawable.referral_tile_sources, 13));
        } else {
            tiles.add(tile("Incoming Referrals", R.drawable.referral_tile_incoming, 12));
            tiles.add(tile("Outgoing Referrals", R.drawable.referral_tile_outgoing, 11));
            tiles.add(tile("Referral Sources", R.drawable.referral_tile_sources, 13));
            tiles.add(tile("Expand Network", R.drawable.referral_tile_network, 58));
        }
        tiles.add(tile("Feedback & Help", R.drawable.referral_tile_feedback, 9));
        tiles.add(tile("Sign Out", R.drawable.referral_tile_signout, 10));
        return tiles;
    }

    /**
     * Every tile starts unselected.
     */
    private static OpdManageRefferalModel tile(String title, int image, int tabClickID) {
        OpdManageRefferalModel model = new OpdManageRefferalModel();
        model.setTitle(title);
        model.setImageUrl(image);
        model.setTabClickID(tabClickID);
        model.setSeleted(false);
        return model;
    }

    /** Trims the name, folds runs of spaces and capitalises each word: "  ravi  kumar" gives "Ravi Kumar". */
    public static String formatName(String name) {
        if (name == null) {
            return "";
        }
        StringBuilder formatted = new StringBuilder();
        // Words are split on runs of whitespace; the first letter of each is upper-cased and the
        // rest lower-cased, so "HELLO WORLD" gives "Hello World". A null or blank name gives an
        // empty text.
        for (String word : name.trim().split("\\s+")) {
            if (word.isEmpty()) {
                continue;
            }
            if (formatted.length() > 0) {
                formatted.append(' ');
            }
            formatted.append(word.substring(0, 1).toUpperCase(Locale.ROOT)).append(word.substring(1).toLowerCase(Locale.ROOT));
        }
        return formatted.toString();
    }
}
