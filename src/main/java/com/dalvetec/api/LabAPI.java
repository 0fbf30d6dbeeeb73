package com.dalvetec.api;

import com.calsafen.jiyyo.lab.model.bill.Bill;
import com.calsafen.jiyyo.lab.report.LabReport;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Leading slashes make these paths absolute from the host root, so they drop any path segment in
 * the base URL.
 */
public interface LabAPI {
    @Headers("Content-Type:application/json")
    @POST("/jws/labTestBill/createTestBill")
    Call<JsonObject> addLabBillOnServer(@Body JsonObject jsonObject);

    /**
     * Same endpoint as the JsonObject overload above, but without the explicit Content-Type
     * header.
     */
    @POST("/jws/labTestBill/createTestBill")
    Call<JsonObject> addLabBillOnServer(@Body Bill bill);

    @Headers("Content-Type:application/json")
    @POST("/jws/labReport/createLabReport")
    Call<JsonObject> addLabReportOnServer(@Body JsonObject jsonObject);

    @POST("/jws/labReport/createLabReport")
    Call<JsonObject> addLabReportOnServer(@Body LabReport labReport);
}
