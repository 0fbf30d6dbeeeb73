/*
 * Holds one symptom record as private fields with getters and setters that pass values through
 * unchanged. Every field is an object reference, so each stays null until its setter runs.
 */
package com.DaldaNia.Model;

import java.util.Date;

/**
 * A symptom noted for a patient (`symptom` table), the twin of Diagnose.
 */
public class Symptoms {
    private String id;
    /**
     * createdAt and modifiedAt are Date objects kept apart from the string creationDate, so
     * setting one never updates the others.
     */
    private Date createdAt;
    private Date modifiedAt;
    private String providerId;
    private String description;
    private String patientId;
    /**
     * id and idn are two separate strings, and this class never derives one from the other.
     */
    private String idn;
    /**
     * displayStr is stored on its own and is not built from description, so both must be changed
     * if the text changes.
     */
    private String displayStr;
    private String creationDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getModifiedAt() {
        return modifiedAt;
    }

    public void setModifiedAt(Date modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getIdn() {
        return idn;
    }

    public void setIdn(String idn) {
        this.idn = idn;
    }

    public String getDisplayStr() {
        return displayStr;
    }

    public void setDisplayStr(String displayStr) {
        this.displayStr = displayStr;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }
}
