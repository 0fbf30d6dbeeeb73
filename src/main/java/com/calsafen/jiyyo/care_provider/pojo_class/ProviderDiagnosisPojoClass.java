package com.calsafen.jiyyo.care_provider.pojo_class;

import java.util.List;

/**
 * A diagnosis entry filled by the constructor. The fields are package-private, so code in this
 * package can change them without the setters.
 */
public class ProviderDiagnosisPojoClass {

    String date;
    String description;
    String id;
    String idn;
    String patientId;
    List<String> tags;

    /**
     * tags is kept by reference, not copied, so later changes to the caller's list show here. Null
     * is accepted for every argument.
     */
    public ProviderDiagnosisPojoClass(String date, String description, String id, String idn, String patientId, List<String> tags) {
        this.date = date;
        this.description = description;
        this.id = id;
        this.idn = idn;
        this.patientId = patientId;
        this.tags = tags;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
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

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
