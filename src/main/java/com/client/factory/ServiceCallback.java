package com.client.factory;

/**
 * Told when a {@link ClientFactory} client's service connects or disconnects.
 */
public interface ServiceCallback {

    void onServiceConnected(RemoteService service);

    void onServiceDisconnected();
}
