package com.calsafen.jiyyo.utility;

import android.content.Context;

import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.views.App;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {


    /**
     * Loads the key when it is null or empty, then reads it again. Any exception is reported and
     * "" is returned.
     */
    public static String getAccessToken(final Context context) {
        String ACCESS_TOKEN = "";
        try {
            if (App.getInstance().getApiKey() == null) {
                App.getInstance().loadApiKey();
                ACCESS_TOKEN = App.getInstance().getApiKey();
            } else if (App.getInstance().getApiKey().isEmpty()) {
                App.getInstance().loadApiKey();
                ACCESS_TOKEN = App.getInstance().getApiKey();
            } else {
                ACCESS_TOKEN = App.getInstance().getApiKey();
            }
        } catch (Exception ex) {

            AppUtils.reportError(ex, context, null);
        }
        return ACCESS_TOKEN;
    }

    /**
     * Returns "" when an exception is reported.
     */
    public static String getRefreshToken(final Context context) {
        String REFRESH_TOKEN = "";
        try {
            if (App.getInstance().getApiKey() == null)
            {
                App.getInstance().loadApiUser();
                REFRESH_TOKEN = App.getInstance().getApiUser();
            }
            else if (App.getInstance().getApiKey().isEmpty()) {
                App.getInstance().loadApiUser();
                REFRESH_TOKEN = App.getInstance().getApiUser();
            }
            else {
                REFRESH_TOKEN = App.getInstance().getApiUser();
            }
        } catch (Exception ex) {
            AppUtils.reportError(ex, context, null);
        }

        return REFRESH_TOKEN;
    }


    public static Retrofit createRetrofit(final Context context, String url) {

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor(getRefreshToken(context),getAccessToken(context)))
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(url)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = retrofitBuilder.build();

        return retrofit;
    }
}
