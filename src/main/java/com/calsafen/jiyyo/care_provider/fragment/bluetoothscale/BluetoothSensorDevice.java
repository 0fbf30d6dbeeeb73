package com.calsafen.jiyyo.care_provider.fragment.bluetoothscale;

import android.bluetooth.BluetoothDevice;

/**
 * A paired Bluetooth device as offered in the scale picker: its label is the name and, on the next
 * line, the address, so fromLabel can give the device back from the picked label.
 */
public class BluetoothSensorDevice {

    private static final String SEPARATOR = "\n";

    private final String name;
    private final String address;

    public BluetoothSensorDevice(BluetoothDevice device) {
        this(device.getName(), device.getAddress());
    }

    private BluetoothSensorDevice(String name, String address) {
        this.name = name == null ? "" : name;
        this.address = address;
    }

    public static BluetoothSensorDevice fromLabel(String label) {
        int i = label.lastIndexOf(SEPARATOR);
        if (i < 0) {
            return new BluetoothSensorDevice("", label.trim());
        }
        return new BluetoothSensorDevice(label.substring(0, i), label.substring(i + SEPARATOR.length()).trim());
    }

    public String getAddress() {
        return address;
    }

    public String getLabel() {
        return name + SEPARATOR + address;
    }
}
