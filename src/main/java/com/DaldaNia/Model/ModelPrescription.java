/*
 * Carries one prescription or template as mutable fields with pass-through accessors and no logic
 * of its own. Besides its scalar fields it holds three references: the item list, the provider
 * profile and the template id list. The getters hand back the same objects the setters received,
 * so changes made through a returned list show in this object. The boolean fields here start false
 * and every other field here starts null until set.
 */
package com.DaldaNia.Model;

import com.calsafen.jiyyo.care_provider.prescription.models.ProviderProfile;
import java.util.List;

/**
 * A prescription or prescription template kept offline in the `prescriptions` table. Its items
 * live in `prescriptionItem`; the items, the provider profile and the template ids travel with it
 * in JSON but are not columns.
 */
public class ModelPrescription extends BaseDBModel {
    /**
     * pageNumber and maxResults are held as strings, not numbers; any conversion to a number is
     * left to whoever reads them.
     */
    private String pageNumber;
    private String maxResults;
    private String id;
    private String type;
    /**
     * defaultTemplate, like the other boolean flags here, defaults to false, so an object built
     * without setting it reads as not a default template.
     */
    private boolean defaultTemplate;
    private String templateName;
    private String patientId;
    private String providerId;
    private String senderId;
    private String instruction;
    /**
     * encryptedData is only a flag; nothing in this class encrypts or decrypts any field.
     */
    private boolean encryptedData;
    private String visibility;
    private String addedBy;
    /**
     * prescriptionId sits beside id as a separate field; the accessors never copy one into the
     * other, so each must be set on its own.
     */
    private String prescriptionId;
    /**
     * diagnosisStr and sysmptomsStr hold their text as single strings; no list or parsing of that
     * text is kept here.
     */
    private String diagnosisStr;
    private String sysmptomsStr;
    private String barCodeImageUrl;
    private String recordType;
    /**
     * The billing and dispensing flags and ids are independent fields. Setting
     * pharmacyBillGenerated true does not fill pharmacyBillId, and setting labBillingDone does not
     * fill labBillId, so readers must check each one.
     */
    private boolean pharmacyBillGenerated;
    private boolean medicineDispened;
    private String pharmacyBillId;
    private String labBillId;
    private boolean labBillingDone;
    private String phamramcyBillingStatus;
    /**
     * creationDate and updationDate are strings, unlike the Date fields of some sibling models,
     * and no format is enforced when they are set.
     */
    private String creationDate;
    private String updationDate;
    private String prescriptionTitle;
    /**
     * prescriptionItems starts null, not empty, so callers must null-check it before iterating.
     * Each element carries its own prescriptionID, and this list does not set it.
     */
    private List<ModelPrescriptionItems> prescriptionItems;
    private ProviderProfile providerProfile;
    /**
     * templateIds also starts null and is stored by reference, without a copy.
     */
    private List<String> templateIds;

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getMaxResults() {
        return maxResults;
    }

    public void setMaxResults(String maxResults) {
        this.maxResults = maxResults;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isDefaultTemplate() {
        return defaultTemplate;
    }

    public void setDefaultTemplate(boolean defaultTemplate) {
        this.defaultTemplate = defaultTemplate;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public boolean isEncryptedData() {
        return encryptedData;
    }

    public void setEncryptedData(boolean encryptedData) {
        this.encryptedData = encryptedData;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public String getAddedBy() {
        return addedBy;
    }

    public void setAddedBy(String addedBy) {
        this.addedBy = addedBy;
    }

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public String getDiagnosisStr() {
        return diagnosisStr;
    }

    public void setDiagnosisStr(String diagnosisStr) {
        this.diagnosisStr = diagnosisStr;
    }

    public String getSysmptomsStr() {
        return sysmptomsStr;
    }

    public void setSysmptomsStr(String sysmptomsStr) {
        this.sysmptomsStr = sysmptomsStr;
    }

    public String getBarCodeImageUrl() {
        return barCodeImageUrl;
    }

    public void setBarCodeImageUrl(String barCodeImageUrl) {
        this.barCodeImageUrl = barCodeImageUrl;
    }

    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public boolean isPharmacyBillGenerated() {
        return pharmacyBillGenerated;
    }

    public void setPharmacyBillGenerated(boolean pharmacyBillGenerated) {
        this.pharmacyBillGenerated = pharmacyBillGenerated;
    }

    public boolean isMedicineDispened() {
        return medicineDispened;
    }

    public void setMedicineDispened(boolean medicineDispened) {
        this.medicineDispened = medicineDispened;
    }

    public String getPharmacyBillId() {
        return pharmacyBillId;
    }

    public void setPharmacyBillId(String pharmacyBillId) {
        this.pharmacyBillId = pharmacyBillId;
    }

    public String getLabBillId() {
        return labBillId;
    }

    public void setLabBillId(String labBillId) {
        this.labBillId = labBillId;
    }

    public boolean isLabBillingDone() {
        return labBillingDone;
    }

    public void setLabBillingDone(boolean labBillingDone) {
        this.labBillingDone = labBillingDone;
    }

    public String getPhamramcyBillingStatus() {
        return phamramcyBillingStatus;
    }

    public void setPhamramcyBillingStatus(String phamramcyBillingStatus) {
        this.phamramcyBillingStatus = phamramcyBillingStatus;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getUpdationDate() {
        return updationDate;
    }

    public void setUpdationDate(String updationDate) {
        this.updationDate = updationDate;
    }

    public String getPrescriptionTitle() {
        return prescriptionTitle;
    }

    public void setPrescriptionTitle(String prescriptionTitle) {
        this.prescriptionTitle = prescriptionTitle;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it alters this
     * prescription directly.
     */
    public List<ModelPrescriptionItems> getPrescriptionItems() {
        return prescriptionItems;
    }

    /**
     * Keeps the given list by reference, so later changes the caller makes to that list show up
     * here; passing null clears the items.
     */
    public void setPrescriptionItems(List<ModelPrescriptionItems> prescriptionItems) {
        this.prescriptionItems = prescriptionItems;
    }

    public ProviderProfile getProviderProfile() {
        return providerProfile;
    }

    public void setProviderProfile(ProviderProfile providerProfile) {
        this.providerProfile = providerProfile;
    }

    public List<String> getTemplateIds() {
        return templateIds;
    }

    public void setTemplateIds(List<String> templateIds) {
        this.templateIds = templateIds;
    }
}
