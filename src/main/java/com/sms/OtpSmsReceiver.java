/*
 * Filters broadcasts down to the SMS Retriever result and forwards it. A success with message text
 * goes to onSmsReceived, a timeout goes to onSmsTimeout, and anything else is dropped silently.
 */
package com.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calsafen.jiyyo.smsReteriver.SmsCodeListener;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Receives the SMS Retriever broadcast and hands the message text, or the timeout, to the
 * listener that the screen waiting for the OTP has set.
 */
public class OtpSmsReceiver extends BroadcastReceiver {

    private SmsCodeListener listener;

    public void setListener(SmsCodeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a listener the broadcast is ignored, so the listener must be attached before the
        // retriever fires.
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || listener == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null) {
            return;
        }
        switch (status.getStatusCode()) {
            case CommonStatusCodes.SUCCESS:
                String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
                // A success that carries no message text calls nothing.
                if (message != null) {
                    listener.onSmsReceived(message);
                }
                break;
            // Other status codes fall through the switch with no callback, so the waiting screen
            // hears nothing for them.
            case CommonStatusCodes.TIMEOUT:
                listener.onSmsTimeout();
                break;
        }
    }
}
