package com.calsafen.jiyyo.utility;

import android.content.Context;

import com.calsafen.jiyyo.model.utils.AppUtils;
import com.calsafen.jiyyo.model.utils.CloudinaryConfig;
import com.calsafen.jiyyo.model.utils.PreferenceKeys;
import com.dalvetec.api.JiyyoExceptionLogAPI;
import com.dalvetec.api.LabAPI;
import com.dalvetec.api.PatientAPI;
import com.dalvetec.api.PharmacyAPI;
import com.dalvetec.api.PrescriptionAPI;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManager {
    private static ApiManager instance;
    private static Retrofit retrofit;
    private static Retrofit urlRetrofit;


    /**
     * Overwrites the shared static retrofit used by the API getters with the
     * server URL and AppUtils Gson.
     */
    private ApiManager(Context context) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(getServerUrl())
                .addConverterFactory(GsonConverterFactory.create(AppUtils.createGson()));

        retrofit = retrofitBuilder.build();

    }

    /**
     * Builds a client for baseUrl unless the last one built here already uses that URL, in which
     * case it is returned.
     */
    public static Retrofit getRetrofit(final String baseUrl) {
        if (urlRetrofit == null || !urlRetrofit.baseUrl().toString().equals(baseUrl)) {

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create());

            urlRetrofit = retrofitBuilder.build();
        }
        return urlRetrofit;
    }

    /**
     * Synchronized so concurrent first calls still create a single instance.
     */
    public static synchronized ApiManager getInstance(Context context) {
        if (instance == null) {
            instance = new ApiManager(context);
        }
        return instance;
    }

    // Picks the server base URL that belongs to the configured environment
    public static String getServerUrl(){
        String serverUrl = CloudinaryConfig.DEFAULT_SERVER_URL;
        // Any environment other than the two listed falls back to DEFAULT_SERVER_URL.
        if(PreferenceKeys.CURRENT_ENVIRONMENT == PreferenceKeys.SECOND_ENVIRONMENT)
        {
            serverUrl =CloudinaryConfig.SECOND_SERVER_URL;
        }
        else if(PreferenceKeys.CURRENT_ENVIRONMENT == PreferenceKeys.FIRST_ENVIRONMENT)
        {
            serverUrl = CloudinaryConfig.FIRST_SERVER_URL;
        }
        return serverUrl;
    }
    /**
     * Each getter creates a new service proxy from the shared retrofit.
     */
    public JiyyoExceptionLogAPI getExceptionLogApi() {

        return retrofit.create(JiyyoExceptionLogAPI.class);
    }


    public  LabAPI getLabApi() {
        return retrofit.create(LabAPI.class);
    }

    public  PatientAPI getPatientApi() {
        return retrofit.create(PatientAPI.class);
    }

    public  PharmacyAPI getPharmacyApi() {
        return retrofit.create(PharmacyAPI.class);
    }

    public  PrescriptionAPI getPrescriptionApi() {
        return retrofit.create(PrescriptionAPI.class);
    }
}
