/*
 * Binds the app's BluetoothDataService on request and keeps the resulting service for later
 * callers. connect starts the bind, then the connection callback wraps the binder and fans it out
 * to a snapshot of the registered callbacks. A callback that registers after the service is up is
 * told at once. Until the connection arrives, getService throws instead of returning null.
 */
package com.client.factory;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.calsafen.jiyyo.bluetooth_helper.BluetoothDataService;

import java.util.ArrayList;
import java.util.List;

/**
 * The client {@link ClientFactory.Builder#build()} gives: binds the app's BluetoothDataService and
 * hands the bound service to every registered callback.
 */
class DefaultClient extends ClientFactory {

    /**
     * The application context is used where one exists, so the bind is not tied to an activity
     * that may be destroyed; otherwise the given context is used.
     */
    private final Context context;
    private final List<ServiceCallback> callbacks = new ArrayList<>();
    private RemoteService service;
    private boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = RemoteService.of(binder);
            // Iterating over a copy means a callback that registers another callback during
            // delivery cannot break the loop with a ConcurrentModificationException.
            for (ServiceCallback cb : new ArrayList<>(callbacks)) {
                cb.onServiceConnected(service);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // After a disconnect, getService throws again until the system reconnects the service.
            service = null;
            for (ServiceCallback cb : new ArrayList<>(callbacks)) {
                cb.onServiceDisconnected();
            }
        }
    };

    DefaultClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void connect() {
        if (!bound) {
            // bound is true only if bindService accepted the request, so a refused bind leaves
            // bound false and lets a later connect try again.
            bound = context.bindService(new Intent(context, BluetoothDataService.class), connection,
                    Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public void registerCallback(ServiceCallback cb) {
        callbacks.add(cb);
        // A late registrant gets the current service straight away; the same callback added twice
        // is listed and called twice.
        if (service != null) {
            cb.onServiceConnected(service);
        }
    }

    @Override
    public RemoteService getService() throws RemoteException {
        // This is a checked failure rather than a null, so callers must handle the service not
        // being connected yet.
        if (service == null) {
            throw new RemoteException("Not connected; call connect() first");
        }
        return service;
    }
}
