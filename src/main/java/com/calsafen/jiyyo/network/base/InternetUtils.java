package com.calsafen.jiyyo.network.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Toast;

import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.calsafen.jiyyo.model.utils.ToastUtils;
import com.calsafen.jiyyo.utility.PermissionUtils;
import com.calsafen.jiyyo.views.App;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.jiyyo.lyfe.R;

import org.json.JSONException;
import org.json.JSONObject;

public class InternetUtils {


    /**
     * mContext must be an Activity, because the clientCode check casts it. "idn" and "doctorIdn"
     * both come from the same "idn" preference.
     */
    protected JSONObject getCommonRequestParams(Context mContext) throws JSONException {
        App application = (App) mContext.getApplicationContext();
        JSONObject object = new JSONObject();
        object.put("deviceId", "YOUR_DEVICE_ID");
        object.put("appId", "YOUR_APP_ID");
        object.put("sessionId", "12345");
        object.put("lat", application.defaultLatitude);
        object.put("lon", application.defaultLongitude);
        object.put("idn", DoctorPrefs.getString(mContext, "idn"));
        object.put("doctorIdn", DoctorPrefs.getString(mContext, "idn"));

        object.put("userId", DoctorPrefs.getString(mContext, "USERID"));
        // org.json's put with a null value removes the key, so clientCode is present only when
        // isIcmrUserActivity returns true.
        object.put("clientCode", AppUtils.isIcmrUserActivity((Activity) mContext) ? "ICMR" : null);
        return object;
    }

    protected String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    protected String getIMEINumber(Activity activity) {
        if (PermissionUtils.checkPhoneAndOverlayPermissions(activity)) {
            return null;
        } else
            return ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    }


    /**
     * Offline mode counts as "not available" and returns before any connectivity check runs or any
     * error is shown.
     */
    public static boolean isInternetNotAvailable(final Context activity) {
        boolean offlineAvailable = AppUtils.isOfflineMode(activity);
        if(offlineAvailable)
        {
            return offlineAvailable;
        }
        return isInternetNotAvailable(activity, true);
    }

    public static boolean isInternetNotAvailable(final Context activity, boolean showError) {
        return isInternetNotAvailable(activity,showError,false);
    }

    /**
     * Returns true when offline mode is on or there is no connection. The progress view is hidden
     * and a toast shown only when showError is set and the context is an Activity.
     */
    public static boolean isInternetNotAvailable(final Context activity, boolean showError,boolean showBackError) {
        if(AppUtils.isOfflineMode(activity))
        {
            return true;
        }
        if (!ToastUtils.isConnected(activity)) {
            if (!showError || !(activity instanceof Activity)) {
                return true;
            }
            try {
                CircularProgressView progressView = ((Activity) activity).findViewById(R.id.progress_view);
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            final Activity act = (Activity) activity;
            final String message = act.getResources().getString(R.string.internet_error);
            // Posted to the UI thread so the toast and the Handler created in run() use the main
            // looper. The toast is cancelled after 1000 ms.
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    final Toast toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
                    toast.show();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toast.cancel();
                        }
                    }, 1000);

                }
            });
            return true;
        }
        return false;
    }


}
