package com.dalvetec.service;

import android.content.Context;
import android.util.Log;

import com.DaldaNia.ConverterBillItem;
import com.DaldaNia.ConverterTestItem;
import com.calsafen.jiyyo.lab.model.bill.Bill;
import com.calsafen.jiyyo.lab.report.LabReport;
import com.calsafen.jiyyo.utility.ApiManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds request bodies for lab bills and reports recorded offline and posts them to the lab API.
 * It holds no state, so one shared instance serves every call.
 */
public class LabService
{
    private static LabService INSTANCE;

    private LabService()
    {}

    public static synchronized LabService getInstance()
    {
        if (INSTANCE == null)
            INSTANCE = new LabService();

        return INSTANCE;
    }

    /**
     * Every field is copied by hand, so a field added to Bill is not sent until it is also put
     * here. An IOException from the call reaches the caller.
     */
    public JsonObject syncAddLabBillToServer(Bill labBillModel, Context context) throws IOException, JSONException
    {
        // This changes the caller's bill as well as the request body below.
        labBillModel.setApplicationMode("offline");

        JSONObject jsonObject = new JSONObject();

        // JSONObject.put removes a key whose value is null, so unset fields are left out of the
        // body rather than sent as null. A NaN or infinite number makes put throw JSONException.
        jsonObject.put("id", labBillModel.getId());
        jsonObject.put("uid", labBillModel.getUid());
        jsonObject.put("patientId", labBillModel.getPatientId());
        jsonObject.put("doctorName", labBillModel.getDoctorName());
        // The bill items are nested as a JSON array, not sent as a string.
        jsonObject.put("billItems", new JSONArray(ConverterBillItem.fromArrayList(labBillModel.getBillItems())));
        jsonObject.put("totalTax", labBillModel.getTotalTax());
        jsonObject.put("totalDiscount", labBillModel.getTotalDiscount());
        jsonObject.put("total", labBillModel.getTotal());
        jsonObject.put("userId", labBillModel.getUserId());
        jsonObject.put("paidAmount", labBillModel.getPaidAmount());
        jsonObject.put("billStatus", labBillModel.getBillStatus());
        jsonObject.put("cancelStatus", labBillModel.getCancelStatus());
        jsonObject.put("patientCreated", labBillModel.getPatientCreated());
        jsonObject.put("addedById", labBillModel.getAddedById());
        jsonObject.put("updatedById", labBillModel.getUpdatedById());
        jsonObject.put("patientDetails", labBillModel.getPatientDetails());
        jsonObject.put("labDetails", labBillModel.getLabDetails());
        jsonObject.put("addedByDetails", labBillModel.getAddedByDetails());
        jsonObject.put("prescriptionId", labBillModel.getPrescriptionId());
        jsonObject.put("patientDetailsString", labBillModel.getPatientDetailsString());
        jsonObject.put("addedByDetailsString", labBillModel.getAddedByDetailsString());
        jsonObject.put("prescriptionId", labBillModel.getPrescriptionId());
        jsonObject.put("applicationMode", "offline");
        jsonObject.put("createdOffline", labBillModel.isCreatedOffline());
        jsonObject.put("editedOffline", labBillModel.isEditedOffline());
        jsonObject.put("recordStatus", labBillModel.getRecordStatus());

        // The body is built with org.json and then reparsed into a Gson tree, because the lab API
        // takes a Gson JsonObject.
        JsonObject requestBody = new JsonParser().parse(jsonObject.toString()).getAsJsonObject();

        Log.d("LabService", requestBody.toString());

        return ApiManager
            .getInstance(context)
            .getLabApi()
            .addLabBillOnServer(requestBody)
            .execute()
            .body();
    }

    /**
     * This has the same shape as the bill sync: fields copied by hand, null values left out, and
     * an IOException from the call passed to the caller.
     */
    public JsonObject syncAddLabReportToServer(LabReport labReport, Context context) throws IOException, JSONException
    {
        labReport.setApplicationMode("offline");

        JSONObject jsonObject = new JSONObject();

        jsonObject.put("id", labReport.getId());
        jsonObject.put("type", labReport.getType());
        jsonObject.put("patientId", labReport.getPatientId());
        jsonObject.put("templateId", labReport.getTemplateId());
        // The test items are nested as a JSON array, not sent as a string.
        jsonObject.put("testItems", new JSONArray(ConverterTestItem.fromArrayList(labReport.getTestItems())));
        jsonObject.put("templateName", labReport.getTemplateName());
        jsonObject.put("labTestId", labReport.getLabTestId());
        jsonObject.put("testName", labReport.getTestName());
        jsonObject.put("userId", labReport.getUserId());
        jsonObject.put("billUId", labReport.getBillUId());
        jsonObject.put("billId", labReport.getBillId());
        jsonObject.put("billItemId", labReport.getBillItemId());
        jsonObject.put("result", labReport.getResult());
        jsonObject.put("addedById", labReport.getAddedById());
        jsonObject.put("updatedById", labReport.getUpdatedById());
        jsonObject.put("reportingTime", labReport.getReportingTime());
        jsonObject.put("sampleCollectionTime", labReport.getSampleCollectionTime());
        jsonObject.put("resultOn", labReport.getResultOn());
        jsonObject.put("visitNumber", labReport.getVisitNumber());
        jsonObject.put("status", labReport.getStatus());
        jsonObject.put("saveAsTemplate", labReport.getSaveAsTemplate());
        jsonObject.put("reportGenerated", labReport.getReportGenerated());
        jsonObject.put("addedByDetailsString", labReport.getAddedByDetailsString());
        jsonObject.put("patientDetails", labReport.getPatientDetails());
        jsonObject.put("labDetails", labReport.getLabDetails());
        jsonObject.put("addedByDetails", labReport.getAddedByDetails());
        jsonObject.put("createdOffline", labReport.isCreatedOffline());
        jsonObject.put("editedOffline", labReport.isEditedOffline());
        jsonObject.put("recordStatus", labReport.getRecordStatus());
        // applicationMode is always sent as offline, whatever the report object held before.
        jsonObject.put("applicationMode", "offline");

        // The body is reparsed into a Gson tree because addLabReportOnServer takes a Gson
        // JsonObject.
        JsonObject requestBody = new JsonParser().parse(jsonObject.toString()).getAsJsonObject();

        Log.d("LabService", requestBody.toString());

        return ApiManager
                .getInstance(context)
                .getLabApi()
                .addLabReportOnServer(requestBody)
                .execute()
                .body();
    }
}
