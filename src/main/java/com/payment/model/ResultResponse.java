package com.payment.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A reply envelope whose payload is kept as whatever JSON value the server sent; callers read it
 * through toString. Messages are kept as parsed values, so callers cast the entry they read.
 */
public class ResultResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private List<Object> message;

    @SerializedName("payload")
    private Object payload;

    public boolean isSuccess() {
        return success;
    }

    public List<Object> getMessage() {
        return message;
    }

    public Object getPayload() {
        return payload;
    }
}
