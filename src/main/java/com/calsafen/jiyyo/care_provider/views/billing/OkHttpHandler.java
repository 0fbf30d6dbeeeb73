package com.calsafen.jiyyo.care_provider.views.billing;

import android.os.AsyncTask;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Runs in the background. params must hold at least two Strings, because the casts sit outside the
 * try.
 */
class OkHttpHandler extends AsyncTask {

    OkHttpClient client = new OkHttpClient();

    @Override
    protected Object doInBackground(Object[] params) {

        Request.Builder builder = new Request.Builder();
        builder.g((String) params[0]);
        builder.g((String) params[1]);
        Request request = builder.b();

        try {
            // Any exception here makes the task result null.
            return client.newCall(request).f().c().Y();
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
