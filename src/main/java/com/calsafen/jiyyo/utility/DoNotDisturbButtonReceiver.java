package com.calsafen.jiyyo.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.DaldaNia.VMIncomingAndOutgoingReferral;
import com.calsafen.jiyyo.model.utils.AppUtils;

public class DoNotDisturbButtonReceiver extends BroadcastReceiver {

    public void updateVideoCallTried(Context context, String recordId) {

        VMIncomingAndOutgoingReferral vmIncomingAndOutgoingReferral = new VMIncomingAndOutgoingReferral(context);

        vmIncomingAndOutgoingReferral.updateVideoCallTriedValue(recordId);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String recordId = intent.getStringExtra("recordId");

        Log.e("ERRORCHECKRECORDID", String.valueOf(recordId));
        // Notifications are cancelled before the record is marked. Any other action skips both
        // steps, but it still closes system dialogs below.
        if ("DO_NOT_DISTURB_BUTTON".equals(action)) {
            // Cancel all notifications when the button is pressed
            AppUtils.cancelAllNotifications(context);  // Call the helper method to cancel notifications

            updateVideoCallTried(context, recordId);

        }
        // Sent for every action received, not only the do-not-disturb one.
        Intent closeDialogIntent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.sendBroadcast(closeDialogIntent);
    }
}
