package com.dalvetec.api;

import com.DaldaNia.Model.JiyyoExceptionLog;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Posts one exception log. The path has no leading slash, so it resolves against the base URL's
 * path.
 */
public interface JiyyoExceptionLogAPI {
    @Headers("Content-Type:application/json")
    @POST("jws/data/sendAlert")
    Call<JsonObject> sendAlert(@Body JiyyoExceptionLog jiyyoExceptionLog);
}
