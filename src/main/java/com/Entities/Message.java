package com.Entities;

import java.io.Serializable;
import java.net.InetAddress;

/**
 * One message sent between peers of the Wi-Fi Direct group: an action name from
 * {@link com.bellador.WifiDirectMessageManager.WIFI_DIRECT_ACTIONS}, its JSON (or text) payload and,
 * for images, the bytes and the file path as payload. It crosses the socket serialized.
 */
public class Message implements Serializable {

    private static final long serialVersionUID = 1L;

    private final int mDirection;
    private final String mAction;
    private final String mPayLoad;
    private final byte[] byteArray;
    private InetAddress senderAddress;

    public Message(int direction, String action, String payLoad, InetAddress senderAddress) {
        this(direction, action, null, payLoad, senderAddress);
    }

    public Message(int direction, String action, byte[] byteArray, String path, InetAddress senderAddress) {
        this.mDirection = direction;
        this.mAction = action;
        this.byteArray = byteArray;
        this.mPayLoad = path;
        this.senderAddress = senderAddress;
    }

    public String getmAction() {
        return mAction;
    }

    public String getmPayLoad() {
        return mPayLoad;
    }

    public byte[] getByteArray() {
        return byteArray;
    }

    public InetAddress getSenderAddress() {
        return senderAddress;
    }

    public void setSenderAddress(InetAddress senderAddress) {
        this.senderAddress = senderAddress;
    }
}
