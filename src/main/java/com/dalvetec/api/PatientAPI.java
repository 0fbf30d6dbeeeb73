package com.dalvetec.api;

import com.calsafen.jiyyo.care_provider.model.AddPatientRequestOffline;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PatientAPI {
    /**
     * This path is relative, so it resolves against the base URL's path, unlike the lab and
     * pharmacy paths.
     */
    @POST("jws/patient/opd/addPatient")
    Call<JsonObject> addPatientOnServer(@Body AddPatientRequestOffline opdPatientViewModel);
}
