package com.DaldaNia.Model;

/**
 * Transport flags shared by stored models. Every flag is false and event is 0 until set.
 */
public class BaseWrapper {

    private int event;
    private boolean originOffline; //tells whether object was originally created offline
    private boolean sourceWifiDirect; // tells whether object was received from device over wifi-direct
    private boolean sendOverWifiDirect;

    public int getEvent() {
        return event;
    }

    public boolean isOriginOffline() {
        return originOffline;
    }

    public boolean isSendOverWifiDirect() {
        return sendOverWifiDirect;
    }

    public boolean isSourceWifiDirect() {
        return sourceWifiDirect;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public void setOriginOffline(boolean originOffline) {
        this.originOffline = originOffline;
    }

    public void setSendOverWifiDirect(boolean sendOverWifiDirect) {
        this.sendOverWifiDirect = sendOverWifiDirect;
    }

    public void setSourceWifiDirect(boolean sourceWifiDirect) {
        this.sourceWifiDirect = sourceWifiDirect;
    }
}
