package com.calsafen.jiyyo.care_provider.prescription.models;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * Response wrapper holding prescriptions in payload. startIndex, resultCount, endIndex and success
 * are strings defaulting to "", so Integer.parseInt on an absent value throws
 * NumberFormatException.
 */
public class PrescriptionResponse {

    @Expose private ArrayList<String> message  = new ArrayList<>();
    @Expose private String startIndex = "";
    @Expose private String resultCount = "";
    @Expose private ArrayList<PrescriptionModel> payload = new ArrayList<>();
    @Expose private String endIndex = "";
    @Expose private String success = "";

    public String getEndIndex() {
        return endIndex;
    }

    public ArrayList<String> getMessage() {
        return message;
    }

    public ArrayList<PrescriptionModel> getPayload() {
        return payload;
    }

    public String getResultCount() {
        return resultCount;
    }

    public String getStartIndex() {
        return startIndex;
    }

    public String getSuccess() {
        return success;
    }

    public void setEndIndex(String endIndex) {
        this.endIndex = endIndex;
    }

    public void setMessage(ArrayList<String> message) {
        this.message = message;
    }

    public void setPayload(ArrayList<PrescriptionModel> payload) {
        this.payload = payload;
    }

    public void setResultCount(String resultCount) {
        this.resultCount = resultCount;
    }

    public void setStartIndex(String startIndex) {
        this.startIndex = startIndex;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    /**
     * Returns JSON of the response, including the whole payload, so the output grows with the
     * number of prescriptions.
     */
    @Override
    public String toString() {
        final GsonBuilder gson = new GsonBuilder();
        gson.serializeNulls();
        String jsondata = gson.create().toJson(this);
        return jsondata;
    }
}
