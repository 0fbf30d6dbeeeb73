package com.dalvetec.api;

import com.calsafen.jiyyo.pharmacyoffline.model.BillViewModelOffline;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Both overloads post to the same absolute path. Only the body type differs, so the argument type
 * picks the overload.
 */
public interface  PharmacyAPI {
    @Headers("Content-Type:application/json")
    @POST("/jws/inventory/addBill")
    Call<JsonObject> addPharmacyBillOnServer(@Body JsonObject jsonObject);

    @Headers("Content-Type:application/json")
    @POST("/jws/inventory/addBill")
    Call<JsonObject> addPharmacyBillOnServer(@Body BillViewModelOffline billViewModelOffline);

}
