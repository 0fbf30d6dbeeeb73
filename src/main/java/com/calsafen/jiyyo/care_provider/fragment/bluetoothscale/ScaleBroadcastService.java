package com.calsafen.jiyyo.care_provider.fragment.bluetoothscale;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Broadcasts inside the app (LocalBroadcastManager, SCALE_BROADCAST_ACTION) each scale reading or
 * connection state it is started with; the waste-collection screen starts it and listens.
 */
public class ScaleBroadcastService extends Service {

    public static final String SCALE_BROADCAST_ACTION = "com.jiyyo.bluetoothscale.internal.SCALE_BROADCAST_ACTION";
    public static final String EXTRA_READING = "scale_reading";
    public static final String EXTRA_STATE = "scale_state";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && (intent.hasExtra(EXTRA_READING) || intent.hasExtra(EXTRA_STATE))) {
            Intent broadcast = new Intent(SCALE_BROADCAST_ACTION);
            broadcast.putExtras(intent);
            LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
