package com.b;

/**
 * Retrofit callback base under the name these callers use; failures are logged by
 * {@link com.callback.BaseCallback#onFailure}.
 */
public abstract class a<T> extends com.callback.BaseCallback<T> {
}
