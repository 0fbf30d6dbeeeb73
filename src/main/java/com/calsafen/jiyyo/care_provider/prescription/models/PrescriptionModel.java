package com.calsafen.jiyyo.care_provider.prescription.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One prescription record. Unlike PrescriptionModelNew, created and updated are Date objects here,
 * and it also carries offline, billing and dispensing state.
 */
public class PrescriptionModel {
    private boolean createdOffline, editedOffline;
    /**
     * New instances default to online mode and an OPD record type.
     */
    private String applicationMode = "online";
    private String recordType = "OPD";
    @Expose
    private String prescriptionId = "";
    @Expose
    private String visibility = "";
    @Expose
    private String type = "";
    @Expose
    private String defaultTemplate = "";
    @Expose
    private String postConsultationStatus = "";
    @Expose
    private String id = "";
    @Expose
    private String patientId = "";
    @Expose
    private String encryptedData = "";
    /**
     * Nested objects and lists start non-null, so a new instance can be walked without null
     * checks. A JSON null for the key still replaces them with null.
     */
    @Expose
    private ProviderProfile providerProfile = new ProviderProfile();
    @Expose
    private ProviderProfile senderProfile = new ProviderProfile();
    @Expose
    private List<PrescriptionItem> prescriptionItems = new ArrayList<>();
    @Expose
    private List<String> templateIds = new ArrayList<>();
    @Expose
    private String providerId = "";
    /**
     * Gson writes and reads this with its default locale-style date format, not ISO 8601. Text in
     * another format fails to parse.
     */
    @Expose
    private Date created;
    @Expose
    private Date updated;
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
     * The JSON key is the field name as spelled. Renaming this field or medicineDispened changes
     * the key.
     */
    @Expose
    private String sysmptomsStr = "";
    @Expose
    private boolean medicineDispened;
    @Expose
    private String creationDate = "";
    @Expose
    private String barCodeImageUrl = "";
    /**
     * This starts null, so toString omits it until it is set. postConsultationType behaves the
     * same way.
     */
    @Expose
    private String pharmacyBillId;
    @Expose
    private boolean pharmacyBillGenerated;
    @Expose
    private String labBillId = "";
    /**
     * This is a boxed Boolean. A JSON null or setLabBillingDone(null) leaves it null, and unboxing
     * the getter's result then throws NullPointerException.
     */
    @Expose
    private Boolean labBillingDone = false;
    @Expose
    private String postConsultationType;

    public String getAddedBy() {
        return addedBy;
    }

    public String getApplicationMode() {
        return applicationMode;
    }

    public String getBarCodeImageUrl() {
        return barCodeImageUrl;
    }

    public Date getCreated() {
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

    public String getLabBillId() {
        return labBillId;
    }

    public Boolean getLabBillingDone() {
        return labBillingDone;
    }

    public PrescriptionPatientDetails getPatientDetails() {
        return patientDetails;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPharmacyBillId() {
        return pharmacyBillId;
    }

    public String getPostConsultationStatus() {
        return postConsultationStatus;
    }

    public String getPostConsultationType() {
        return postConsultationType;
    }

    public String getPrescriptionId() {
        return prescriptionId;
    }

    /**
     * Returns the live list. Adding or removing items through it changes this model.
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

    public String getRecordType() {
        return recordType;
    }

    public ProviderProfile getSenderProfile() {
        return senderProfile;
    }

    public String getSysmptomsStr() {
        return sysmptomsStr;
    }

    public List<String> getTemplateIds() {
        return templateIds;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getType() {
        return type;
    }

    public Date getUpdated() {
        return updated;
    }

    public String getVisibility() {
        return visibility;
    }

    public boolean isCreatedOffline() {
        return createdOffline;
    }

    public boolean isEditedOffline() {
        return editedOffline;
    }

    public boolean isMedicineDispened() {
        return medicineDispened;
    }

    public boolean isPharmacyBillGenerated() {
        return pharmacyBillGenerated;
    }

    public void setAddedBy(String addedBy) {
        this.addedBy = addedBy;
    }

    public void setApplicationMode(String applicationMode) {
        this.applicationMode = applicationMode;
    }

    public void setBarCodeImageUrl(String barCodeImageUrl) {
        this.barCodeImageUrl = barCodeImageUrl;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public void setCreatedOffline(boolean createdOffline) {
        this.createdOffline = createdOffline;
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

    public void setEditedOffline(boolean editedOffline) {
        this.editedOffline = editedOffline;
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

    public void setLabBillId(String labBillId) {
        this.labBillId = labBillId;
    }

    public void setLabBillingDone(Boolean labBillingDone) {
        this.labBillingDone = labBillingDone;
    }

    public void setMedicineDispened(boolean medicineDispened) {
        this.medicineDispened = medicineDispened;
    }

    public void setPatientDetails(PrescriptionPatientDetails patientDetails) {
        this.patientDetails = patientDetails;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPharmacyBillGenerated(boolean pharmacyBillGenerated) {
        this.pharmacyBillGenerated = pharmacyBillGenerated;
    }

    public void setPharmacyBillId(String pharmacyBillId) {
        this.pharmacyBillId = pharmacyBillId;
    }

    public void setPostConsultationStatus(String postConsultationStatus) {
        this.postConsultationStatus = postConsultationStatus;
    }

    public void setPostConsultationType(String postConsultationType) {
        this.postConsultationType = postConsultationType;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    /**
     * Keeps the caller's list itself, not a copy. A null argument makes the getter return null.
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

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public void setSenderProfile(ProviderProfile senderProfile) {
        this.senderProfile = senderProfile;
    }

    public void setSysmptomsStr(String sysmptomsStr) {
        this.sysmptomsStr = sysmptomsStr;
    }

    public void setTemplateIds(List<String> templateIds) {
        this.templateIds = templateIds;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    /**
     * HTML escaping is off, so <, > and & appear literally in the output. The unannotated offline
     * and mode fields are included too.
     */
    @Override
    public String toString() {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        return gson.toJson(this);
    }
}
