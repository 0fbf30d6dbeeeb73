package com.dalvetec.api;

import com.calsafen.jiyyo.care_provider.prescription.models.PrescriptionModel;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PrescriptionAPI {
    /**
     * There is no explicit Content-Type header, and the path is relative to the base URL.
     */
    @POST("jws/prescription/createPrescription")
    Call<JsonObject> addPrescriptionOnServer(@Body PrescriptionModel prescriptionModel);
}
