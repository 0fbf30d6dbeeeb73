package com.calsafen.jiyyo.care_provider.prescription.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * Same shape as PrescriptionModel but without the offline, billing, dispensing and
 * post-consultation fields, senderProfile and templateIds. Here created and updated are plain
 * strings.
 */
public class PrescriptionModelNew {
    @Expose
    private String prescriptionId = "";
    @Expose
    private String visibility = "";
    @Expose
    private String type = "";
    @Expose
    private String defaultTemplate = "";
    @Expose
    private String id = "";
    @Expose
    private String patientId = "";
    @Expose
    private String encryptedData = "";
    /**
     * Nested objects and the item list default to non-null, so a new instance can be navigated
     * directly. A JSON null still sets them to null.
     */
    @Expose
    private ProviderProfile providerProfile = new ProviderProfile();
    @Expose
    private List<PrescriptionItem> prescriptionItems = new ArrayList<PrescriptionItem>();
    @Expose
    private String providerId = "";
    /**
     * Kept as text, so the JSON value is stored unparsed. A JSON number is read as its digits.
     */
    @Expose
    private String created = "";
    @Expose
    private String updated = "";
    @Expose
    private PrescriptionPatientDetails patientDetails = new PrescriptionPatientDetails();
    @Expose
    private String instruction = "";
    @Expose
    private String addedBy = "";
    @Expose
    private String templateName = "";
    @Expose
    private String diagnosisStr = "";
    /**
     * The JSON key is this field name as spelled. Renaming the field changes the key.
     */
    @Expose
    private String sysmptomsStr = "";
    @Expose
    private String creationDate = "";
    @Expose
    private String barCodeImageUrl = "";

    public String getAddedBy() {
        return addedBy;
    }

    public String getBarCodeImageUrl() {
        return barCodeImageUrl;
    }

    public String getCreated() {
        return created;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getDefaultTemplate() {
        return defaultTemplate;
    }

    public String getDiagnosisStr() {
        return diagnosisStr;
    }

    public String getEncryptedData() {
        return encryptedData;
    }

    public String getId() {
        return id;
    }

    public String getInstruction() {
        return instruction;
    }

    public PrescriptionPatientDetails getPatientDetails() {
        return patientDetails;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPrescriptionId() {
        return prescriptionId;
    }

    /**
     * Returns the stored list itself. Changes made through it show up in this model and in
     * toString.
     */
    public List<PrescriptionItem> getPrescriptionItems() {
        return prescriptionItems;
    }

    public String getProviderId() {
        return providerId;
    }

    public ProviderProfile getProviderProfile() {
        return providerProfile;
    }

    public String getSysmptomsStr() {
        return sysmptomsStr;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getType() {
        return type;
    }

    public String getUpdated() {
        return updated;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setAddedBy(String addedBy) {
        this.addedBy = addedBy;
    }

    public void setBarCodeImageUrl(String barCodeImageUrl) {
        this.barCodeImageUrl = barCodeImageUrl;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setDefaultTemplate(String defaultTemplate) {
        this.defaultTemplate = defaultTemplate;
    }

    public void setDiagnosisStr(String diagnosisStr) {
        this.diagnosisStr = diagnosisStr;
    }

    public void setEncryptedData(String encryptedData) {
        this.encryptedData = encryptedData;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setPatientDetails(PrescriptionPatientDetails patientDetails) {
        this.patientDetails = patientDetails;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    /**
     * Stores the passed list without copying, so later changes by the caller affect this model.
     */
    public void setPrescriptionItems(List<PrescriptionItem> prescriptionItems) {
        this.prescriptionItems = prescriptionItems;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setProviderProfile(ProviderProfile providerProfile) {
        this.providerProfile = providerProfile;
    }

    public void setSysmptomsStr(String sysmptomsStr) {
        this.sysmptomsStr = sysmptomsStr;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    @Override
    public String toString() {

        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        return gson.toJson(this);
    }



}
