package com.client.factory;

import android.content.Context;
import android.os.RemoteException;

public abstract class ClientFactory {
    public abstract void connect();

    public abstract void registerCallback(ServiceCallback cb);

    public abstract RemoteService getService() throws RemoteException;

    /**
     * The context is not checked here; build() rejects a null one.
     */
    public static Builder builder(final Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;

        private Builder(final Context context) {
            this.context = context;
        }

        /**
         * Always returns a DefaultClient and throws IllegalArgumentException for a null context.
         */
        public ClientFactory build() {
            if (context == null) {
                throw new IllegalArgumentException(
                        "Please provide a valid Context.");
            }

            return new DefaultClient(context);
        }
    }
}
