package com.payment.util;

import com.google.gson.annotations.SerializedName;

/**
 * A reply envelope read only for its success flag, as jws/payment/getPaymentStatus answers when
 * the wallet checks whether an order was paid.
 */
public class ObjectListResponse {

    @SerializedName("success")
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
