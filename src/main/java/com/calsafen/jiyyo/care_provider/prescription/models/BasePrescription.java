package com.calsafen.jiyyo.care_provider.prescription.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * Wraps one list response. The payload is an array of arrays, so each outer entry is itself a
 * group of prescriptions.
 */
public class BasePrescription {

    @Expose
    private ArrayList<String> message = new ArrayList<String>();
    /**
     * Index, count and success are kept as text. Gson's string reader also accepts JSON numbers
     * and booleans, so 20 is read as "20" and true as "true".
     */
    @Expose
    private String startIndex = "";
    @Expose
    private String resultCount = "";
    @Expose
    private ArrayList<ArrayList<PrescriptionModel>> payload = new ArrayList<ArrayList<PrescriptionModel>>();
    @Expose
    private String endIndex = "";
    @Expose
    private String success = "";

    public String getEndIndex() {
        return endIndex;
    }

    public ArrayList<String> getMessage() {
        return message;
    }

    public ArrayList<ArrayList<PrescriptionModel>> getPayload() {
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

    public void setPayload(ArrayList<ArrayList<PrescriptionModel>> payload) {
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

    @Override
    public String toString() {

        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        return gson.toJson(this);
    }


}
