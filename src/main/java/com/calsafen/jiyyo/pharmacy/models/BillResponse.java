package com.calsafen.jiyyo.pharmacy.models;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * Paging envelope for a bill list. startIndex, endIndex, resultCount and success arrive as
 * strings, so callers parse them before any arithmetic.
 */
public class BillResponse {

    /**
     * Fields start as empty lists and strings, so getters return non-null until a setter passes
     * null.
     */
    @Expose
    private ArrayList<String> message = new ArrayList<>();
    @Expose
    private String startIndex = "";
    @Expose
    private String resultCount = "";
    @Expose
    private ArrayList<BillViewModel> payload = new ArrayList<>();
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

    public ArrayList<BillViewModel> getPayload() {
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

    public void setPayload(ArrayList<BillViewModel> payload) {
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
     * Builds a new GsonBuilder on every call, so this is for logging rather than tight loops.
     */
    @Override
    public String toString() {
        GsonBuilder builder = new GsonBuilder();
        builder.serializeNulls();
        return builder.create().toJson(this);
    }

}
