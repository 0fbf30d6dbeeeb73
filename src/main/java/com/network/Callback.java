package com.network;

/**
 * Retrofit callback base under the name these callers use; failures are logged by
 * {@link com.callback.BaseCallback#onFailure}.
 */
public abstract class Callback<T> extends com.callback.BaseCallback<T> {
}
