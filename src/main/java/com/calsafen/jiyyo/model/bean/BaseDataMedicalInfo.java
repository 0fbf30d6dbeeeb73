package com.calsafen.jiyyo.model.bean;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Shared shape for medical-history records; DiagnosisHistory adds no fields, so it serializes to
 * exactly these keys.
 */
public class BaseDataMedicalInfo implements Serializable {
    @SerializedName("providerId")
    @Expose
    private String providerId;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("patientId")
    @Expose
    private String patientId;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("creationDate")
    @Expose
    private String creationDate;
    /**
     * Stays null until set or present in JSON, so callers must null-check before iterating.
     */
    @SerializedName("tags")
    @Expose
    private List<String> tags = null;
    @SerializedName("displayStr")
    @Expose
    private String displayStr;
    @SerializedName("idn")
    @Expose
    private String idn;

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getDisplayStr() {
        return displayStr;
    }

    public void setDisplayStr(String displayStr) {
        this.displayStr = displayStr;
    }

    public String getIdn() {
        return idn;
    }

    public void setIdn(String idn) {
        this.idn = idn;
    }

    @Override
    public String toString() {
        GsonBuilder builder = new GsonBuilder();
        builder.disableHtmlEscaping();
        Gson gson = builder.create();
        return gson.toJson(this);
    }
}
