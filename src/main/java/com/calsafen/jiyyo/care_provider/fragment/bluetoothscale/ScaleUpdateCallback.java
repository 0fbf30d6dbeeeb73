package com.calsafen.jiyyo.care_provider.fragment.bluetoothscale;

/**
 * Receives what the Bluetooth scale reports (through ScaleBroadcastReceiver).
 */
public interface ScaleUpdateCallback {

    void handleScaleReading(ScaleReading reading);

    void handleState(BluetoothService.ConnectionState state);
}
