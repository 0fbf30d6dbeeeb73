package com.payment.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of jws/payment/createRazorPayOrder: the created order is the first payload entry.
 */
public class OrderResponse {

    @SerializedName("success")
    private Boolean success;

    @SerializedName("errorCode")
    private String errorCode;

    @SerializedName("payload")
    private List<Order> payload;

    /**
     * A missing success flag reads as false.
     */
    public boolean getSuccess() {
        return success != null && success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public List<Order> getPayload() {
        return payload;
    }
}
