package com.notification;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jiyyo.lyfe.R;

/**
 * Receiver for Notification Broadcast
 */

public class NotificationReceiver extends BroadcastReceiver {

    /**
     * Holds only the most recent popup, so a new call replaces it instead of stacking another
     * dialog.
     */
    private Dialog mDialog;

    @Override
    public void onReceive(Context context, Intent intent) {

    }

    public void showNotificationPopUp(Context mContext, Notification notification) {

        // Dismiss any earlier popup first, so at most one dialog from this receiver is on screen.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        mDialog = new Dialog(mContext);
        mDialog.setCancelable(true);
        // Window features must be requested before setContentView, otherwise the platform throws.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_notification);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else {
            mDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }

        TextView tvMessage = mDialog.findViewById(R.id.tv_message);
        TextView tvOpen = mDialog.findViewById(R.id.tv_open);
        TextView tvCancel = mDialog.findViewById(R.id.tv_cancel);
        tvCancel.setVisibility(View.GONE);
        tvMessage.setText(notification.getMessage());
        if (notification.getPayload() == null)
            tvCancel.setVisibility(View.GONE);


        mDialog.show();


    }
}
