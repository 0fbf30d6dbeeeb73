package com.client.factory;

import android.os.IBinder;
import android.os.IInterface;

/**
 * The service a {@link ClientFactory} client is connected to, seen through its binder.
 */
public interface RemoteService extends IInterface {

    /** Wraps the binder a bound service returned. */
    static RemoteService of(final IBinder binder) {
        return new RemoteService() {
            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }
}
