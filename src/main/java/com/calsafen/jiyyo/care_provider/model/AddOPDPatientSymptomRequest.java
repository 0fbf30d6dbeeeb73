package com.calsafen.jiyyo.care_provider.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class AddOPDPatientSymptomRequest {

    @Expose
    private List<String> tags = new ArrayList<>();
    @Expose
    private String patientId = "";
    @Expose
    private String idn = "";
    @Expose
    private String id = "";
    @Expose
    private String dateStr;

    public String getDateStr() {
        return dateStr;
    }

    public String getId() {
        return id;
    }

    public String getIdn() {
        return idn;
    }

    public String getPatientId() {
        return patientId;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdn(String idn) {
        this.idn = idn;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    /**
     * Unlike the diagnosis request, this setter takes any List. The caller's list is stored as is.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    @Override
    public String toString() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setPrettyPrinting();
        Gson gson = gsonBuilder.create();
        return gson.toJson(this);
    }

    /**
     * Null arguments override the non-null defaults.
     */
    public AddOPDPatientSymptomRequest(String patientId, String idn, String id, List<String> tags, String dateStr) {
        this.patientId = patientId;
        this.idn = idn;
        this.id = id;
        this.tags = tags;
        this.dateStr = dateStr;
    }

    public AddOPDPatientSymptomRequest() {
    }
}
