package com.calsafen.jiyyo.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.DaldaNia.VMIncomingAndOutgoingReferral;
import com.calsafen.jiyyo.model.utils.AppUtils;

public class PrescriptionNotRequiredButtonReceiver extends BroadcastReceiver {

    /**
     * Marks the referral record as not needing a prescription.
     */
    public void markPrescriptionNotRequired(Context context, String recordId) {

        VMIncomingAndOutgoingReferral vmIncomingAndOutgoingReferral = new VMIncomingAndOutgoingReferral(context);

        vmIncomingAndOutgoingReferral.updatePrescriptionNotRequiredValue(recordId);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String recordId = intent.getStringExtra("recordId");

        Log.e("ERRORCHECKRECORDID", String.valueOf(recordId));

        // Any other action leaves notifications and the record untouched, but system dialogs are
        // still closed below.
        if ("PRESCRIPTION_NOT_REQUIRED_BUTTON".equals(action)) {
            // Cancel all notifications when the button is pressed
            AppUtils.cancelAllNotifications(context);  // Call the helper method to cancel notifications
            markPrescriptionNotRequired(context, recordId);
        }

        Intent closeDialogIntent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.sendBroadcast(closeDialogIntent);
    }
}
