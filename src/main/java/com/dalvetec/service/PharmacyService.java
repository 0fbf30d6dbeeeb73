package com.dalvetec.service;

import android.content.Context;
import android.util.Log;

import com.calsafen.jiyyo.pharmacyoffline.model.BillViewModelOffline;
import com.calsafen.jiyyo.utility.ApiManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a pharmacy bill recorded offline to the pharmacy API. It holds no state, so one shared
 * instance serves every call.
 */
public class PharmacyService
{
    private static PharmacyService INSTANCE;

    private PharmacyService()
    {}

    public static synchronized PharmacyService getInstance()
    {
        if (INSTANCE == null)
            INSTANCE = new PharmacyService();

        return INSTANCE;
    }

    /**
     * JSONObject.put drops keys whose value is null, and a NaN or infinite number makes it throw
     * JSONException. An IOException from the call reaches the caller.
     */
    public JsonObject syncAddPharmacyBillToServer(BillViewModelOffline pharmacyBill, Context context) throws IOException, JSONException
    {
        Log.d("Pharmacy", "syncAddPharmacyBillToServer : " + pharmacyBill);

        JSONObject jsonObject = new JSONObject();

        jsonObject.put("id", pharmacyBill.getId());
        jsonObject.put("doctorId", pharmacyBill.getDoctorId());
        jsonObject.put("doctorName", pharmacyBill.getDoctorName());
        jsonObject.put("userId", pharmacyBill.getUserId());
        jsonObject.put("patientId", pharmacyBill.getPatientId());
        jsonObject.put("prescriptionId", pharmacyBill.getPrescriptionId());
        jsonObject.put("status", pharmacyBill.getStatus());
        // The bill items go in as a nested JSON array built from the bill's own items.
        jsonObject.put("billItems", new JSONArray(pharmacyBill.getBillItems()));
        jsonObject.put("patientName", pharmacyBill.getPatientName());
        jsonObject.put("applicationMode", "offline");
        jsonObject.put("createdOffline", pharmacyBill.isCreatedOffline());
        jsonObject.put("editedOffline", pharmacyBill.isEditedOffline());
        jsonObject.put("recordStatus", pharmacyBill.getRecordStatus());

        Log.d("Pharmacy", "requestParams : " + jsonObject);

        // The body is reparsed into a Gson tree because the pharmacy API takes a Gson JsonObject.
        JsonObject requestBody = new JsonParser().parse(jsonObject.toString()).getAsJsonObject();

        return ApiManager
                .getInstance(context)
                .getPharmacyApi()
                .addPharmacyBillOnServer(requestBody)
                .execute()
                .body();
    }
}
