package com.payment.model;

import com.google.gson.annotations.SerializedName;

/**
 * A Razorpay order as jws/payment/createRazorPayOrder returns it; its id is what checkout opens.
 */
public class Order {

    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
