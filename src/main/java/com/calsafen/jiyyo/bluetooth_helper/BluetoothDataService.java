package com.calsafen.jiyyo.bluetooth_helper;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.Random;

public class BluetoothDataService extends Service {

    /**
     * One binder is created per service instance, so every client that binds through onBind
     * receives this same object.
     */
    private final IBinder binder = new LocalBinder();
    private Random generator = new Random();
    private ArrayList<Integer> randomNumbers = new ArrayList<Integer>();

    public class LocalBinder extends Binder {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
