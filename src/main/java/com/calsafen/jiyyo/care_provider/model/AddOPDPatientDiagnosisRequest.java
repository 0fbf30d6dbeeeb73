package com.calsafen.jiyyo.care_provider.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class AddOPDPatientDiagnosisRequest {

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
     * Accepts only an ArrayList; another List type can be passed through the constructor.
     */
    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    @Override
    public String toString() {
        // Uses a plain pretty-printing Gson, so @Expose has no effect on this output.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setPrettyPrinting();
        Gson gson = gsonBuilder.create();
        return gson.toJson(this);
    }

    /**
     * The tags list is stored by reference, not copied. Null arguments replace the non-null
     * defaults.
     */
    public AddOPDPatientDiagnosisRequest(String patientId, String idn, String id, List<String> tags, String dateStr) {
        this.patientId = patientId;
        this.idn = idn;
        this.id = id;
        this.tags = tags;
        this.dateStr = dateStr;
    }

    public AddOPDPatientDiagnosisRequest() {
    }
}
