package com.calsafen.jiyyo.care_provider;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calsafen.jiyyo.base.ReferralCallActivity;
import com.calsafen.jiyyo.model.utils.AppUtils;
import com.jiyyo.lyfe.R;
import com.mantra.mfs100.FingerData;
import com.mantra.mfs100.MFS100;
import com.mantra.mfs100.MFS100Event;

/**
 * Builds a fingerprint capture dialog from its own inflated layout for the given activity. It is
 * shown through onshowDialogClick, and after a good capture the Done button passes the result to
 * OnCallbackListener.
 */
public class ProviderFingerprintUtil extends ReferralCallActivity implements MFS100Event {

    AlertDialog alertDialog;
    View convertView;
    Button doneButton, cancelButton;
    ImageView showFingerprint;
    private TextView fingerprintSuccesText;
    private FingerData lastCapFingerData = null;

    private Activity mActivity;
    private final OnCallbackListener onCallbackListener;
    private enum ScannerAction {
        Capture,
        Verify
    }

    ScannerAction scannerAction = ScannerAction.Capture;
    int timeout = 10000;
    MFS100 mfs100 = null;
    /**
     * Set when a capture thread starts and cleared when its read finishes. The UI paths below
     * start a new thread only while this is false.
     */
    private boolean isCaptureRunning = false;

    /**
     * An empty string means no accepted capture yet. The Done button relies on this to choose
     * between starting a capture and returning the result.
     */
    String base64EncodeWsgImageData = "";
    String base64EncodeISOImage = "";
    String typeOfScan = "";

    private static long mLastClkTime;
    private static long Threshold = 1500;

    public ProviderFingerprintUtil(Activity mActivity, String type, OnCallbackListener onCallbackListener) {
        this.mActivity = mActivity;
        this.onCallbackListener = onCallbackListener;
        typeOfScan = type;
        initView();
    }

    /**
     * Timestamps from elapsedRealtime used for the 1500 ms debounce. Because they start at 0, the
     * first event passes once more than 1.5 s have elapsed since boot.
     */
    private long mLastAttTime = 0;
    long mLastDttTime = 0;

    /**
     * The capture call blocks, so it runs on its own thread. Every view change is posted back
     * through runOnUiThread.
     */
    private void StartSyncCapture() {

        new Thread(new Runnable() {
            public void run() {
                isCaptureRunning = true;

                try {
                    final FingerData fingerData = new FingerData();
                    int ret = mfs100.AutoCapture(fingerData, timeout, false);
                    Log.e("StartSyncCapture.RET", "" + ret);
                    if (ret != 0) {
                        isCaptureRunning = false;
                        final String errorMsg = mfs100.GetErrorMsg(ret);
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(mActivity,
                                        errorMsg,
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        // Decoded on the worker thread so the UI thread only has to set the
                        // bitmap.
                        final Bitmap bitmap = BitmapFactory.decodeByteArray(fingerData.FingerImage(), 0, fingerData.FingerImage().length);
                        isCaptureRunning = false;
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A score below 60 is rejected, so 59 re-captures and 60 is kept.
                                // isCaptureRunning was cleared before this post, so a low score
                                // starts a new capture right away. This repeats until a read
                                // reaches 60 or the scanner flag check fails.
                                if (fingerData.Quality() < 60) {
                                    fingerprintSuccesText.setText("Quality of fingerprint is not good please re-capture");
                                    if (AppUtils.initScanner(mfs100, 2) != 0) {
                                        Toast.makeText(mActivity,
                                                "No device attached to take fingerprint",
                                                Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    scannerAction = ScannerAction.Capture;
                                    if (isCaptureRunning == false) {
                                        StartSyncCapture();
                                    }
                                } else {
                                    showFingerprint.setImageBitmap(bitmap);
                                    // Compared ignoring case. Any type other than "Capture" labels
                                    // the button for a patient search.
                                    if (typeOfScan.equalsIgnoreCase("Capture")) {
                                        doneButton.setText("Save");
                                    } else {
                                        doneButton.setText("Find Patient");
                                    }
                                    // Once this string is non-empty, the next Done press returns
                                    // both encodings instead of capturing again.
                                    base64EncodeWsgImageData = Base64.encodeToString(fingerData.FingerImage(), Base64.DEFAULT);
                                    base64EncodeISOImage = Base64.encodeToString(fingerData.ISOTemplate(), Base64.DEFAULT);
                                    fingerprintSuccesText.setVisibility(View.VISIBLE);
                                    fingerprintSuccesText.setText("Finger print Taken Succesfully");
                                    fingerprintSuccesText.setTextColor(mActivity.getResources().getColor(R.color.callGreen));
                                }
                            }
                        });

                    }
                } catch (Exception ex) {
                    // Any exception during capture closes the scanner.
                    isCaptureRunning = false;
                    AppUtils.closeScanner(mActivity, mfs100);
                }
            }
        }).start();
    }

    private AlertDialog showAddReportDialog(View convertView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        // The same convertView is reused for every dialog. A view can have only one parent, so it
        // is detached from the previous dialog first; otherwise setView would fail when the view
        // is added.
        if (convertView.getParent() != null) {
            ((FrameLayout) convertView.getParent()).removeView(convertView);
        }
        builder.setView(convertView);

        final AlertDialog alertDialog = builder.show();
        AppUtils.attachHideKeyboardListener(alertDialog.getWindow().getDecorView().getRootView(), mActivity);
        alertDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return alertDialog;
    }

    @Override
    public void OnDeviceAttached(int vid, int pid, boolean hasPermission) {
        // Ignore repeated attach events arriving within the threshold
        if ((SystemClock.elapsedRealtime() - mLastAttTime) < 1500) {
            return;
        }
        mLastAttTime = SystemClock.elapsedRealtime();

        if (!hasPermission) {
            Toast.makeText(mActivity, "Permission Denied", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only handle the scanner's known vendor and product ids
        if (vid == 1204 || vid == 11279) {
            try {
                // Each known product id gets its own setup call. Other product ids from these
                // vendors are ignored.
                if (pid == 34323) {
                    int ret = mfs100.Init();
                    if (ret != 0) {
                        Toast.makeText(mActivity, mfs100.GetErrorMsg(ret), Toast.LENGTH_SHORT).show();
                    }
                } else if (pid == 4101) {

                    int ret = mfs100.LoadFirmware();
                    if (ret != 0) {
                        Toast.makeText(mActivity, mfs100.GetErrorMsg(ret), Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void OnDeviceDetached() {
        try {
            // Detach events get the same 1500 ms debounce as attach events.
            if ((SystemClock.elapsedRealtime() - mLastDttTime) < 1500) {
                return;
            }
            mLastDttTime = SystemClock.elapsedRealtime();
            AppUtils.uninitScanner(mActivity, mfs100);
            Toast.makeText(mActivity, "Device removed", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    @Override
    public void OnHostCheckFailed(String err) {
        try {
            Toast.makeText(getApplicationContext(), err, Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
        }
    }

    /**
     * Called from the constructor, where mfs100 is always null, so the else branch runs only if
     * initView is called again. Inflating with a null parent leaves the view free to be placed in
     * the dialog.
     */
    public void initView() {
        convertView = LayoutInflater.from(mActivity)
                .inflate(R.layout.cp_custom_provider_add_fingerprint,
                        null);
        doneButton = (Button) convertView.findViewById(R.id.doneButton);
        cancelButton = (Button) convertView.findViewById(R.id.cancelButton);
        showFingerprint = (ImageView) convertView.findViewById(R.id.showFingerprint);
        fingerprintSuccesText = (TextView) convertView.findViewById(R.id.fingerprintSuccesText);

        try {
            if (mfs100 == null) {
                mfs100 = new MFS100(this);
                mfs100.SetApplicationContext(mActivity);
            } else {
                AppUtils.closeScanner(mActivity, mfs100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (base64EncodeWsgImageData.isEmpty()) {
                    if (AppUtils.initScanner(mfs100, 2) != 0) {
                        Toast.makeText(mActivity,
                                "No device attached to take fingerprint",
                                Toast.LENGTH_SHORT).show();
                    }
                    scannerAction = ScannerAction.Capture;
                    if (isCaptureRunning == false) {
                        StartSyncCapture();
                    }
                } else {
                    // alertDialog is assigned only in onshowDialogClick. The listener receives the
                    // data before the dialog is dismissed.
                    if (alertDialog.isShowing()) {
                        onCallbackListener.reloadAdaptor(base64EncodeWsgImageData,base64EncodeISOImage,mfs100);
                        alertDialog.dismiss();
                    }
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setContentView(R.layout.cp_activity_provider_add_new_patient);
        try {

            if (mfs100 == null) {
                mfs100 = new MFS100(this);

                mfs100.SetApplicationContext(this);
            }
            if (isCaptureRunning) {
                if (mfs100 != null)
                    mfs100.StopAutoCapture();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be called before Done or Cancel is pressed, because both handlers read alertDialog.
     */
    public AlertDialog onshowDialogClick() {
        alertDialog = showAddReportDialog(convertView);
        return alertDialog;
    }

    public interface OnCallbackListener {
        void reloadAdaptor(String base64WsqImageData, String base64ISOImage, MFS100 fingerprintDevice);
    }

}
