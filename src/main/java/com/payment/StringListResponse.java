package com.payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's reply envelope when both the payload and the messages are lists of strings, as
 * jws/payment/savePayment answers (its payload holds the saved order's id).
 */
public class StringListResponse {

    @SerializedName("success")
    private Boolean success;

    @SerializedName("message")
    private List<String> message;

    @SerializedName("payload")
    private List<String> payload;

    /**
     * A missing success flag reads as false.
     */
    public boolean getSuccess() {
        return success != null && success;
    }

    public List<String> getMessage() {
        return message;
    }

    public List<String> getPayload() {
        return payload;
    }
}
