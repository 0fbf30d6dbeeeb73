/*
 * Follows the telephony call state to notice when a ringing call ends. Its fields are static
 * because a manifest receiver gets a new instance for each broadcast, so the ringing flag and
 * number must outlive each call. A call that rang and then returns to idle posts EventBus status
 * 3594, whether or not it was answered in between. wasRinging is cleared only by an outgoing call.
 */
package com.ralneLor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.calsafen.jiyyo.model.bean.Event;

import org.greenrobot.eventbus.EventBus;

public class PhoneStatReceiver extends BroadcastReceiver {

    TelephonyManager telephonyManager;
    private static String incomingNumber;
    private static boolean wasRinging = false;

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
            wasRinging = false;
            String outgoingNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            Log.i("PhoneStatReceiver", "call OUT:" + outgoingNumber);
        } else { // incoming

            // Reads the live call state instead of an intent extra, so the switch reflects the
            // state at the moment the broadcast is handled.
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            switch (telephonyManager.getCallState()) {
                case TelephonyManager.CALL_STATE_RINGING:

                    wasRinging=true;
                    incomingNumber=intent.getStringExtra("incoming_number");
                    Log.i("PhoneStatReceiver", "RINGING :" + incomingNumber);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // Offhook after ringing means the incoming call was picked up; it is only
                    // logged.
                    if (wasRinging) {
                        Log.i("PhoneStatReceiver", "incoming ACCEPT :" + incomingNumber);
                    }
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    if (wasRinging) { // Ringing, then hung up
                        Log.i("PhoneStatReceiver", "incoming IDLE");

                        EventBus.getDefault().post(new Event(3594,"Inc"));


                    }
            }
        }

    }
}
