package com.calsafen.jiyyo.care_provider.fragment.bluetoothscale;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calsafen.jiyyo.care_provider.fragment.ProviderAddNewCollectionFragment;
import com.calsafen.jiyyo.model.bean.Event;

import org.greenrobot.eventbus.EventBus;

/**
 * Gets what BluetoothService reports on the main thread: each reading and state is broadcast in the
 * app through ScaleBroadcastService, and while the collection form waits for a weight
 * (ProviderAddNewCollectionFragment.useWeighingScale) the first stable reading is posted to it in
 * kilograms (Event 10011).
 */
public class BluetoothHandler extends Handler {

    public static final int SCALE_WEIGHT_SUCCESS = 10011;

    private final Activity activity;

    public BluetoothHandler(Activity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        Intent intent = new Intent(activity, ScaleBroadcastService.class);
        if (msg.what == BluetoothService.MESSAGE_READING) {
            ScaleReading reading = (ScaleReading) msg.obj;
            intent.putExtra(ScaleBroadcastService.EXTRA_READING, reading);
            if (ProviderAddNewCollectionFragment.useWeighingScale && reading.isStable() && !reading.isZero()) {
                ProviderAddNewCollectionFragment.useWeighingScale = false;
                EventBus.getDefault().post(new Event(SCALE_WEIGHT_SUCCESS, String.valueOf(reading.getWeightInKg())));
            }
        } else if (msg.what == BluetoothService.MESSAGE_STATE) {
            intent.putExtra(ScaleBroadcastService.EXTRA_STATE, (BluetoothService.ConnectionState) msg.obj);
        } else {
            return;
        }
        activity.startService(intent);
    }
}
