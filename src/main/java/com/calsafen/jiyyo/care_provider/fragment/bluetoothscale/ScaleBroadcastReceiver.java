/*
 * Filters broadcasts by action, then hands any ScaleReading extra to handleScaleReading and any
 * ConnectionState extra to handleState, in that order.
 */
package com.calsafen.jiyyo.care_provider.fragment.bluetoothscale;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Passes the scale readings and connection states that ScaleBroadcastService broadcasts in the app
 * (SCALE_BROADCAST_ACTION) to a ScaleUpdateCallback.
 */
public class ScaleBroadcastReceiver extends BroadcastReceiver {

    private final ScaleUpdateCallback callback;

    public ScaleBroadcastReceiver(ScaleUpdateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (!ScaleBroadcastService.SCALE_BROADCAST_ACTION.equals(intent.getAction())) {
            return;
        }
        // A missing extra yields null, which fails the instanceof check, so an intent carrying
        // only a state calls only handleState.
        Object reading = intent.getSerializableExtra(ScaleBroadcastService.EXTRA_READING);
        if (reading instanceof ScaleReading) {
            callback.handleScaleReading((ScaleReading) reading);
        }
        Object state = intent.getSerializableExtra(ScaleBroadcastService.EXTRA_STATE);
        if (state instanceof BluetoothService.ConnectionState) {
            callback.handleState((BluetoothService.ConnectionState) state);
        }
    }
}
