package com.calsafen.jiyyo.care_provider.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of jws/remoteOPDTransaction/isFollowupTxn: success, the messages, and as payload the id of
 * the follow-up transaction.
 */
public class IsFollowBean {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("message")
    @Expose
    private List<String> message = null;
    @SerializedName("payload")
    @Expose
    private List<String> payload = null;

    public boolean isSuccess() {
        return success;
    }

    public List<String> getMessage() {
        return message;
    }

    public List<String> getPayload() {
        return payload;
    }
}
