package com.calsafen.jiyyo.care_provider.views.billing;

import android.content.Context;
import android.os.AsyncTask;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Runs in the background. params must hold at least two Strings, because the casts sit outside the
 * try.
 */
public class OkHttpHandler extends AsyncTask {

    OkHttpClient client = new OkHttpClient();

    /** The request needs no context; FileUploadManager creates the task with one. */
    public OkHttpHandler(Context context) {
        super();
    }

    @Override
    protected Object doInBackground(Object[] params) {

        Request.Builder builder = new Request.Builder();
        builder.url((String) params[0]);
        builder.url((String) params[1]);
        Request request = builder.build();

        try {
            // Any exception here makes the task result null.
            return client.newCall(request).execute().body().string();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
    }

}
