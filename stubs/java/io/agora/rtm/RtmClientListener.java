// Stand-in for Agora RTM's RtmClientListener (io.agora.rtm:rtm-sdk, not served): connection state of a client.
package io.agora.rtm;

public interface RtmClientListener {
    void onConnectionStateChanged(int state, int reason);
}
