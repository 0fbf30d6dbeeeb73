package com.calsafen.jiyyo.care_provider.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holds one provider's saved vitals for a patient. All dates stay as raw strings and are never
 * parsed here, so format checks fall to the caller.
 */
public class ProviderVitalsPayload {

    @Expose
    @SerializedName("created")
    private String created;
    @Expose
    @SerializedName("creationDate")
    private String creationDate;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("patientId")
    private String patientId;
    @Expose
    @SerializedName("providerId")
    private String providerId;
    @Expose
    @SerializedName("updated")
    private String updated;
    /**
     * Starts null, and stays null when the JSON has no "vitals" key, so callers of getVitals must
     * check for null.
     */
    @Expose
    @SerializedName("vitals")
    private List<VitalSaveModel> vitals = null;

    public String getCreated() {
        return created;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getId() {
        return id;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getUpdated() {
        return updated;
    }

    public List<VitalSaveModel> getVitals() {
        return vitals;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setVitals(List<VitalSaveModel> vitals) {
        this.vitals = vitals;
    }
}
