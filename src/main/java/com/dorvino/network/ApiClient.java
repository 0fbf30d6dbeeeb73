/*
 * Lazily builds one shared Retrofit instance running over OkHttp with 60-second connect and read
 * timeouts, encoding String bodies with the scalars converter and other types with Gson.
 */
package com.dorvino.network;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.OkHttpClient;

public class ApiClient {

    private static Retrofit instance;

    public static Retrofit getClient() {

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);



        OkHttpClient.Builder b = new OkHttpClient.Builder();
        b.addInterceptor(httpLoggingInterceptor);
        b.readTimeout(60, TimeUnit.SECONDS);
        b.connectTimeout(60, TimeUnit.SECONDS);



        // The client instance is built once and reused afterwards
        if (instance == null) {
            Retrofit.Builder bld = new Retrofit.Builder();
            bld.client(b.build());
            // Retrofit asks converters in order, so String bodies pass through unchanged here
            // instead of being re-encoded by Gson as a quoted JSON string.
            bld.addConverterFactory(ScalarsConverterFactory.create());
            bld.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
            // Read from a system property with a built-in default; Retrofit requires it to end
            // with a slash so relative endpoint paths resolve under it.
            bld.baseUrl(System.getProperty("jiyyo.questionnaire.url", "http://203.0.113.10:8081/jws/"));
            instance = bld.build();
        }
        return instance;
    }


}
