package com.calsafen.jiyyo.utility;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds HTTP Basic authorization with the API user and key (the values {@link RetrofitFactory}
 * reads from App) to every request, as the loopj client does with setBasicAuth.
 */
public class AuthInterceptor implements Interceptor {

    private final String apiUser;
    private final String apiKey;

    public AuthInterceptor(String apiUser, String apiKey) {
        this.apiUser = apiUser == null ? "" : apiUser;
        this.apiKey = apiKey == null ? "" : apiKey;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("Authorization", Credentials.basic(apiUser, apiKey))
                .build();
        return chain.proceed(request);
    }
}
