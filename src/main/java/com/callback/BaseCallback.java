package com.callback;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Base of the app's Retrofit callbacks: subclasses handle the response and call
 * super.onFailure, which logs the failed request and its cause.
 */
public abstract class BaseCallback<T> implements Callback<T> {

    protected static final String TAG = "ApiCallback";

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        String url = call != null && call.request() != null ? String.valueOf(call.request().url()) : "?";
        Log.e(TAG, "Request failed: " + url + (call != null && call.isCanceled() ? " (cancelled)" : ""), t);
    }
}
