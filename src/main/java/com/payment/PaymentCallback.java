package com.payment;

/**
 * Callback interface for getting Payment Response
 */

public interface PaymentCallback {
    /**
     * Both callbacks receive the response as raw text.
     */
    void onSuccess(String response);

    void onFailure(String response);
}
