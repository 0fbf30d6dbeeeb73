package com.DaldaNia.Model;

import com.calsafen.jiyyo.model.bean.ReferralComment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class ProviderReferralResponseOutGoing extends BaseDBModel {

    /**
     * A JSON string here is read with Boolean.parseBoolean. So "true" gives true, while "yes" or
     * "1" gives false. A missing key or a JSON null leaves the primitive at false.
     */
    @Expose
    @SerializedName("includeAppointment")
    private boolean includeAppointment;

    private boolean overrideTiming;

    @Expose
    @SerializedName("smsDisabled")
    private boolean smsDisabled;




    @Expose
    @SerializedName("primaryRecord")
    private boolean primaryRecord;

    @Expose
    @SerializedName("encryptedData")
    private boolean encryptedData;

    @Expose
    @SerializedName("recordUpdated")
    private boolean recordUpdated;

    /**
     * A quoted "3" is accepted and stored as 3. A non-whole number such as 2.5, or one outside int
     * range, fails the whole parse with JsonSyntaxException. A missing key or a JSON null leaves
     * 0.
     */
    @Expose
    @SerializedName("visits")
    private int visits;
    /**
     * Parsed from a JSON string using Gson's built-in date formats, since no pattern is registered
     * here. A string matching none of them fails the whole parse. The same default format is used
     * when toString writes it.
     */
    @Expose
    @SerializedName("lastConsultationDate")
    private Date lastConsultationDate;
    @Expose
    @SerializedName("lastPrescriptionDate")
    private Date lastPrescriptionDate;
    @Expose
    @SerializedName("period")
    private int period;
    /**
     * Starts as null, not empty, and stays null when the key is absent. Callers must check before
     * iterating. It is a separate list from referralComments even though both hold
     * ReferralComment.
     */
    @Expose
    @SerializedName("comments")
    private List<ReferralComment> comments;
    /**
     * String fields start as "", so a key missing from the JSON leaves "". An explicit JSON null
     * still overwrites the value with null, so getters can return null after parsing.
     */
    @Expose
    @SerializedName("appId")
    private String appId = "";

    @Expose
    @SerializedName("deviceId")
    private String deviceId = "";

    @Expose
    @SerializedName("ipAddress")
    private String ipAddress = "";
    @Expose
    @SerializedName("postConsultationStatus")
    private String postConsultationStatus = "";
    @Expose
    @SerializedName("postConsultationType")
    private String postConsultationType = "";
    @Expose
    @SerializedName("deviceInfo")
    private String deviceInfo = "";

    @Expose
    @SerializedName("sessionId")
    private String sessionId = "";
    /**
     * Kept as text. A JSON number is still accepted and stored as its text, for example 12.5
     * becomes "12.5". Nothing here checks that the value is numeric.
     */
    @Expose
    @SerializedName("lat")
    private String lat = "";
    @Expose
    @SerializedName("lon")
    private String lon = "";
    /**
     * The annotations above still apply to the field across the blank line.
     */
    @Expose
    @SerializedName("key")

    private String key = "";
    @Expose
    @SerializedName("id")
    private String id = "";
    @Expose
    @SerializedName("uid")
    private String uid = "";
    @Expose
    @SerializedName("customUid")
    private String customUid = "";
    @Expose
    @SerializedName("patientName")
    private String patientName = "";
    @Expose
    @SerializedName("patientSex")
    private String patientSex = "";
    @Expose
    @SerializedName("patientAge")
    private String patientAge = "";
    @Expose
    @SerializedName("patientPhoneNumber")
    private String patientPhoneNumber = "";

    @Expose
    @SerializedName("patientAgeString")
    private String patientAgeString = "";
    @Expose
    @SerializedName("doctorIdn")
    private String doctorIdn = "";
    @Expose
    @SerializedName("doctorName")
    private String doctorName = "";

    @Expose
    @SerializedName("eventId")
    private String eventId = "";

    private String lastConsultationStatus;

    @Expose
    @SerializedName("patientAgeStringOriginal")
    private String patientAgeStringOriginal = "";



    private String newUpdate;

    @Expose
    @SerializedName("doctorOrDepartment")
    private String doctorOrDepartment = "";
    @Expose
    @SerializedName("connectionStatus")
    private String connectionStatus = "";
    @Expose
    @SerializedName("customCreated")
    private String customCreated = "";
    @Expose
    @SerializedName("creationDate")
    private String creationDate = "";
    @Expose
    @SerializedName("patientRemark")
    private String patientRemark = "";
    @Expose
    @SerializedName("patientEmail")
    private String patientEmail = "";
    @Expose
    @SerializedName("patientAddress")
    private String patientAddress = "";

    @Expose
    @SerializedName("status")
    private String status = "";

    @Expose
    @SerializedName("addedByIdn")
    private String addedByIdn = "";
    @Expose
    @SerializedName("addedByName")
    private String addedByName = "";
    @Expose
    @SerializedName("groupId")
    private String groupId = "";

    @Expose
    @SerializedName("patientType")
    private String patientType = "";

    @Expose
    @SerializedName("loginProfileId")
    private String loginProfileId = "";
    @Expose
    @SerializedName("userName")
    private String userName = "";
    @Expose
    @SerializedName("parentRecordId")
    private String parentRecordId = "";
    @Expose
    @SerializedName("connectionReason")
    private String connectionReason = "";
    @Expose
    @SerializedName("billings")
    private String billings = "";
    @Expose
    @SerializedName("source")
    private String source = "";
    @Expose
    @SerializedName("referredByIdn")
    private String referredByIdn = "";
    @Expose
    @SerializedName("referredByName")
    private String referredByName = "";

    @Expose
    @SerializedName("diagnosisHistory")
    private String diagnosisHistory = null;
    @Expose
    @SerializedName("medicalSymptoms")
    private String medicalSymptoms = null;
    @Expose
    @SerializedName("diagnosisHistoryStr")
    private String diagnosisHistoryStr = "";
    @Expose
    @SerializedName("medicalSymptomsStr")
    private String medicalSymptomsStr = "";

    @Expose
    @SerializedName("image")
    private String image = "";

    @Expose
    @SerializedName("relationship")
    private String relationship = "";

    @Expose
    @SerializedName("profileImageUrl")
    private String profileImageUrl = "";
    @Expose
    @SerializedName("providerId")
    private String providerId = "";
    @Expose
    @SerializedName("referredById")
    private String referredById = "";


    @Expose
    @SerializedName("paymentMode")
    private String paymentMode = "";

    @Expose
    @SerializedName("opdDate")
    private String opdDate = "";

    @Expose
    @SerializedName("nextAppointmentDateStr")
    private String nextAppointmentDateStr = "";

    @Expose
    @SerializedName("appointmentType")
    private String appointmentType = "";
    @Expose
    @SerializedName("presTreatStr")
    private String presTreatStr = "";

    @Expose
    @SerializedName("generalNotes")
    private String generalNotes = "";

    @Expose
    @SerializedName("reviewedPending")
    private boolean reviewedPending;

    @Expose
    @SerializedName("doctorPatientMapping")
    private String doctorPatientMapping = null;
    /**
     * Explicitly null. It is independent of comments, and the two are read from different keys
     * ("referralComments" and "comments").
     */
    @Expose
    @SerializedName("referralComments")
    private List<ReferralComment> referralComments = null;

    @Expose
    @SerializedName("referralType")
    private String referralType = "";

    @Expose
    @SerializedName("referredToIdn")
    private String referredToIdn = "";

    @Expose
    @SerializedName("referredToName")
    private String referredToName = "";

    @Expose
    @SerializedName("referredToDoctor")
    private String referredToDoctor = "";

    @Expose
    @SerializedName("reasonForReferral")
    private String reasonForReferral = "";


    @Expose
    @SerializedName("referredToURL")
    private String referredToURL = "";
    @Expose
    @SerializedName("referredFromURL")
    private String referredFromURL = "";

    @Expose
    @SerializedName("referralInvoiceType")
    private String referralInvoiceType = "";

    @Expose
    @SerializedName("invoiceStatus")
    private String invoiceStatus = "";
    @Expose
    @SerializedName("invoiceAmount")
    private String invoiceAmount = "";
    @Expose
    @SerializedName("invoiceUrl")
    private String invoiceUrl = "";
    @Expose
    @SerializedName("paymentMethod")
    private String paymentMethod = "";
    @Expose
    @SerializedName("transactionId")
    private String transactionId = "";
    @Expose
    @SerializedName("orderId")
    private String orderId = "";
    @Expose
    @SerializedName("paymentRemark")
    private String paymentRemark = "";
    @Expose
    @SerializedName("recordType")
    private String recordType = "";
    @Expose
    @SerializedName("opdRecordId")
    private String opdRecordId = "";
    @Expose
    @SerializedName("referredToMobileNumber")
    private String referredToMobileNumber = "";
    @Expose
    @SerializedName("referredByMobileNumber")
    private String referredByMobileNumber = "";
    @Expose
    @SerializedName("patientCondition")
    private String patientCondition = "";
    @Expose
    @SerializedName("patientConditionColorBG")
    private String patientConditionColorBG = "";
    @Expose
    @SerializedName("patientConditionColorText")
    private String patientConditionColorText = "";
    @Expose
    @SerializedName("referredByAppUser")
    private boolean referredByAppUser = false;
    @Expose
    @SerializedName("referredByUserId")
    private String referredByUserId = "";
    @Expose
    @SerializedName("referredToAppUser")
    private boolean referredToAppUser = false;
    @Expose
    @SerializedName("referredToUserId")
    private String referredToUserId = "";

    @Expose
    @SerializedName("primaryReferredToName")
    private String primaryReferredToName = "";


    @Expose
    @SerializedName("primaryReferredToIdn")
    private String primaryReferredToIdn = "";

    @Expose
    private boolean isVideoCallTried = false;

    @Expose
    private boolean prescriptionNotRequired = false;

    @Expose
    @SerializedName("assignedToMedicalOfficer")
    private boolean assignedToMedicalOfficer = false;


    /**
     * Gson creates instances through this no-arg constructor, which is why the field initializers
     * ("" and false) apply to keys missing from the JSON. Removing it, or adding only constructors
     * with arguments, would change those defaults.
     */
    public ProviderReferralResponseOutGoing() {
    }

    public String getAddedByIdn() {
        return addedByIdn;
    }


    public String getAddedByName() {
        return addedByName;
    }



    public String getAppId() {
        return appId;
    }



    public String getAppointmentType() {
        return appointmentType;
    }



    public String getBillings() {
        return billings;
    }



    /**
     * Returns the stored list itself, not a copy. Changes a caller makes to it show up in this
     * object and in toString.
     */
    public List<ReferralComment> getComments() {
        return comments;
    }



    public String getConnectionReason() {
        return connectionReason;
    }



    public String getConnectionStatus() {
        return connectionStatus;
    }



    public String getCreationDate() {
        return creationDate;
    }



    public String getCustomCreated() {
        return customCreated;
    }



    public String getCustomUid() {
        return customUid;
    }



    public String getDeviceId() {
        return deviceId;
    }



    public String getDeviceInfo() {
        return deviceInfo;
    }



    public String getDiagnosisHistory() {
        return diagnosisHistory;
    }



    public String getDiagnosisHistoryStr() {
        return diagnosisHistoryStr;
    }



    public String getDoctorIdn() {
        return doctorIdn;
    }



    public String getDoctorName() {
        return doctorName;
    }



    public String getDoctorOrDepartment() {
        return doctorOrDepartment;
    }



    public String getDoctorPatientMapping() {
        return doctorPatientMapping;
    }



    public String getEventId() {
        return eventId;
    }



    public String getGeneralNotes() {
        return generalNotes;
    }



    public String getGroupId() {
        return groupId;
    }



    public String getId() {
        return id;
    }



    public String getImage() {
        return image;
    }



    public String getInvoiceAmount() {
        return invoiceAmount;
    }



    public String getInvoiceStatus() {
        return invoiceStatus;
    }



    public String getInvoiceUrl() {
        return invoiceUrl;
    }



    public String getIpAddress() {
        return ipAddress;
    }



    public String getKey() {
        return key;
    }



    public Date getLastConsultationDate() {
        return lastConsultationDate;
    }



    public String getLastConsultationStatus() {
        return lastConsultationStatus;
    }



    public Date getLastPrescriptionDate() {
        return lastPrescriptionDate;
    }



    public String getLat() {
        return lat;
    }



    public String getLoginProfileId() {
        return loginProfileId;
    }



    public String getLon() {
        return lon;
    }



    public String getMedicalSymptoms() {
        return medicalSymptoms;
    }



    public String getMedicalSymptomsStr() {
        return medicalSymptomsStr;
    }



    public String getNewUpdate() {
        return newUpdate;
    }



    public String getNextAppointmentDateStr() {
        return nextAppointmentDateStr;
    }



    public String getOpdDate() {
        return opdDate;
    }



    public String getOpdRecordId() {
        return opdRecordId;
    }



    public String getOrderId() {
        return orderId;
    }



    public String getParentRecordId() {
        return parentRecordId;
    }



    public String getPatientAddress() {
        return patientAddress;
    }



    public String getPatientAge() {
        return patientAge;
    }



    public String getPatientAgeString() {
        return patientAgeString;
    }



    public String getPatientAgeStringOriginal() {
        return patientAgeStringOriginal;
    }



    public String getPatientCondition() {
        return patientCondition;
    }



    public String getPatientConditionColorBG() {
        return patientConditionColorBG;
    }



    public String getPatientConditionColorText() {
        return patientConditionColorText;
    }



    public String getPatientEmail() {
        return patientEmail;
    }



    public String getPatientName() {
        return patientName;
    }



    public String getPatientPhoneNumber() {
        return patientPhoneNumber;
    }



    public String getPatientRemark() {
        return patientRemark;
    }



    public String getPatientSex() {
        return patientSex;
    }



    public String getPatientType() {
        return patientType;
    }



    public String getPaymentMethod() {
        return paymentMethod;
    }



    public String getPaymentMode() {
        return paymentMode;
    }



    public String getPaymentRemark() {
        return paymentRemark;
    }



    public int getPeriod() {
        return period;
    }



    public String getPostConsultationStatus() {
        return postConsultationStatus;
    }



    public String getPostConsultationType() {
        return postConsultationType;
    }



    public String getPresTreatStr() {
        return presTreatStr;
    }



    public String getPrimaryReferredToIdn() {
        return primaryReferredToIdn;
    }



    public String getPrimaryReferredToName() {
        return primaryReferredToName;
    }



    public String getProfileImageUrl() {
        return profileImageUrl;
    }



    public String getProviderId() {
        return providerId;
    }



    public String getReasonForReferral() {
        return reasonForReferral;
    }



    public String getRecordType() {
        return recordType;
    }



    /**
     * Returns the stored list itself, or null when no list was parsed or set.
     */
    public List<ReferralComment> getReferralComments() {
        return referralComments;
    }



    public String getReferralInvoiceType() {
        return referralInvoiceType;
    }



    public String getReferralType() {
        return referralType;
    }



    public String getReferredById() {
        return referredById;
    }



    public String getReferredByIdn() {
        return referredByIdn;
    }



    public String getReferredByMobileNumber() {
        return referredByMobileNumber;
    }



    public String getReferredByName() {
        return referredByName;
    }



    public String getReferredByUserId() {
        return referredByUserId;
    }



    public String getReferredFromURL() {
        return referredFromURL;
    }



    public String getReferredToDoctor() {
        return referredToDoctor;
    }



    public String getReferredToIdn() {
        return referredToIdn;
    }



    public String getReferredToMobileNumber() {
        return referredToMobileNumber;
    }



    public String getReferredToName() {
        return referredToName;
    }



    public String getReferredToURL() {
        return referredToURL;
    }



    public String getReferredToUserId() {
        return referredToUserId;
    }



    public String getRelationship() {
        return relationship;
    }



    public String getSessionId() {
        return sessionId;
    }



    public String getSource() {
        return source;
    }



    public String getStatus() {
        return status;
    }



    public String getTransactionId() {
        return transactionId;
    }



    public String getUid() {
        return uid;
    }



    public String getUserName() {
        return userName;
    }



    public int getVisits() {
        return visits;
    }




    public boolean isAssignedToMedicalOfficer() {
        return assignedToMedicalOfficer;
    }



    public boolean isEncryptedData() {
        return encryptedData;
    }



    public boolean isIncludeAppointment() {
        return includeAppointment;
    }



    public boolean isOverrideTiming() {
        return overrideTiming;
    }



    public boolean isPrescriptionNotRequired() {
        return prescriptionNotRequired;
    }



    public boolean isPrimaryRecord() {
        return primaryRecord;
    }



    public boolean isRecordUpdated() {
        return recordUpdated;
    }



    public boolean isReferredByAppUser() {
        return referredByAppUser;
    }



    public boolean isReferredToAppUser() {
        return referredToAppUser;
    }



    public boolean isReviewedPending() {
        return reviewedPending;
    }



    public boolean isSmsDisabled() {
        return smsDisabled;
    }



    /**
     * The getter follows the field name. The setter below drops the "is" prefix, but both act on
     * the same field.
     */
    public boolean isVideoCallTried() {
        return isVideoCallTried;
    }



    public void setAddedByIdn(String addedByIdn) {
        this.addedByIdn = addedByIdn;
    }



    public void setAddedByName(String addedByName) {
        this.addedByName = addedByName;
    }



    public void setAppId(String appId) {
        this.appId = appId;
    }



    public void setAppointmentType(String appointmentType) {
        this.appointmentType = appointmentType;
    }



    public void setAssignedToMedicalOfficer(boolean assignedToMedicalOfficer) {
        this.assignedToMedicalOfficer = assignedToMedicalOfficer;
    }



    public void setBillings(String billings) {
        this.billings = billings;
    }



    /**
     * Stores the given list by reference. Later changes to that list by the caller show through,
     * and null is accepted.
     */
    public void setComments(List<ReferralComment> comments) {
        this.comments = comments;
    }



    public void setConnectionReason(String connectionReason) {
        this.connectionReason = connectionReason;
    }



    public void setConnectionStatus(String connectionStatus) {
        this.connectionStatus = connectionStatus;
    }



    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }



    public void setCustomCreated(String customCreated) {
        this.customCreated = customCreated;
    }



    public void setCustomUid(String customUid) {
        this.customUid = customUid;
    }



    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }



    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }



    public void setDiagnosisHistory(String diagnosisHistory) {
        this.diagnosisHistory = diagnosisHistory;
    }



    public void setDiagnosisHistoryStr(String diagnosisHistoryStr) {
        this.diagnosisHistoryStr = diagnosisHistoryStr;
    }



    public void setDoctorIdn(String doctorIdn) {
        this.doctorIdn = doctorIdn;
    }



    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }



    public void setDoctorOrDepartment(String doctorOrDepartment) {
        this.doctorOrDepartment = doctorOrDepartment;
    }



    public void setDoctorPatientMapping(String doctorPatientMapping) {
        this.doctorPatientMapping = doctorPatientMapping;
    }



    public void setEncryptedData(boolean encryptedData) {
        this.encryptedData = encryptedData;
    }



    public void setEventId(String eventId) {
        this.eventId = eventId;
    }



    public void setGeneralNotes(String generalNotes) {
        this.generalNotes = generalNotes;
    }



    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }



    public void setId(String id) {
        this.id = id;
    }



    public void setImage(String image) {
        this.image = image;
    }



    public void setIncludeAppointment(boolean includeAppointment) {
        this.includeAppointment = includeAppointment;
    }



    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }



    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }



    public void setInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }



    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }



    public void setKey(String key) {
        this.key = key;
    }



    public void setLastConsultationDate(Date lastConsultationDate) {
        this.lastConsultationDate = lastConsultationDate;
    }



    public void setLastConsultationStatus(String lastConsultationStatus) {
        this.lastConsultationStatus = lastConsultationStatus;
    }



    public void setLastPrescriptionDate(Date lastPrescriptionDate) {
        this.lastPrescriptionDate = lastPrescriptionDate;
    }



    public void setLat(String lat) {
        this.lat = lat;
    }



    public void setLoginProfileId(String loginProfileId) {
        this.loginProfileId = loginProfileId;
    }



    public void setLon(String lon) {
        this.lon = lon;
    }



    public void setMedicalSymptoms(String medicalSymptoms) {
        this.medicalSymptoms = medicalSymptoms;
    }



    public void setMedicalSymptomsStr(String medicalSymptomsStr) {
        this.medicalSymptomsStr = medicalSymptomsStr;
    }



    public void setNewUpdate(String newUpdate) {
        this.newUpdate = newUpdate;
    }



    public void setNextAppointmentDateStr(String nextAppointmentDateStr) {
        this.nextAppointmentDateStr = nextAppointmentDateStr;
    }



    public void setOpdDate(String opdDate) {
        this.opdDate = opdDate;
    }



    public void setOpdRecordId(String opdRecordId) {
        this.opdRecordId = opdRecordId;
    }



    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }



    public void setOverrideTiming(boolean overrideTiming) {
        this.overrideTiming = overrideTiming;
    }



    public void setParentRecordId(String parentRecordId) {
        this.parentRecordId = parentRecordId;
    }



    public void setPatientAddress(String patientAddress) {
        this.patientAddress = patientAddress;
    }



    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }



    public void setPatientAgeString(String patientAgeString) {
        this.patientAgeString = patientAgeString;
    }



    public void setPatientAgeStringOriginal(String patientAgeStringOriginal) {
        this.patientAgeStringOriginal = patientAgeStringOriginal;
    }



    public void setPatientCondition(String patientCondition) {
        this.patientCondition = patientCondition;
    }



    public void setPatientConditionColorBG(String patientConditionColorBG) {
        this.patientConditionColorBG = patientConditionColorBG;
    }



    public void setPatientConditionColorText(String patientConditionColorText) {
        this.patientConditionColorText = patientConditionColorText;
    }



    public void setPatientEmail(String patientEmail) {
        this.patientEmail = patientEmail;
    }



    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }



    public void setPatientPhoneNumber(String patientPhoneNumber) {
        this.patientPhoneNumber = patientPhoneNumber;
    }



    public void setPatientRemark(String patientRemark) {
        this.patientRemark = patientRemark;
    }



    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }



    public void setPatientType(String patientType) {
        this.patientType = patientType;
    }



    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }



    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }



    public void setPaymentRemark(String paymentRemark) {
        this.paymentRemark = paymentRemark;
    }



    public void setPeriod(int period) {
        this.period = period;
    }



    public void setPostConsultationStatus(String postConsultationStatus) {
        this.postConsultationStatus = postConsultationStatus;
    }



    public void setPostConsultationType(String postConsultationType) {
        this.postConsultationType = postConsultationType;
    }



    public void setPresTreatStr(String presTreatStr) {
        this.presTreatStr = presTreatStr;
    }



    public void setPrescriptionNotRequired(boolean prescriptionNotRequired) {
        this.prescriptionNotRequired = prescriptionNotRequired;
    }



    public void setPrimaryRecord(boolean primaryRecord) {
        this.primaryRecord = primaryRecord;
    }



    public void setPrimaryReferredToIdn(String primaryReferredToIdn) {
        this.primaryReferredToIdn = primaryReferredToIdn;
    }



    public void setPrimaryReferredToName(String primaryReferredToName) {
        this.primaryReferredToName = primaryReferredToName;
    }



    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }



    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }



    public void setReasonForReferral(String reasonForReferral) {
        this.reasonForReferral = reasonForReferral;
    }



    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }



    public void setRecordUpdated(boolean recordUpdated) {
        this.recordUpdated = recordUpdated;
    }



    /**
     * Stores the given list by reference. null is accepted and resets the field to its initial
     * state.
     */
    public void setReferralComments(List<ReferralComment> referralComments) {
        this.referralComments = referralComments;
    }



    public void setReferralInvoiceType(String referralInvoiceType) {
        this.referralInvoiceType = referralInvoiceType;
    }



    public void setReferralType(String referralType) {
        this.referralType = referralType;
    }



    public void setReferredByAppUser(boolean referredByAppUser) {
        this.referredByAppUser = referredByAppUser;
    }



    public void setReferredById(String referredById) {
        this.referredById = referredById;
    }



    public void setReferredByIdn(String referredByIdn) {
        this.referredByIdn = referredByIdn;
    }



    public void setReferredByMobileNumber(String referredByMobileNumber) {
        this.referredByMobileNumber = referredByMobileNumber;
    }



    public void setReferredByName(String referredByName) {
        this.referredByName = referredByName;
    }



    public void setReferredByUserId(String referredByUserId) {
        this.referredByUserId = referredByUserId;
    }



    public void setReferredFromURL(String referredFromURL) {
        this.referredFromURL = referredFromURL;
    }



    public void setReferredToAppUser(boolean referredToAppUser) {
        this.referredToAppUser = referredToAppUser;
    }



    public void setReferredToDoctor(String referredToDoctor) {
        this.referredToDoctor = referredToDoctor;
    }



    public void setReferredToIdn(String referredToIdn) {
        this.referredToIdn = referredToIdn;
    }



    public void setReferredToMobileNumber(String referredToMobileNumber) {
        this.referredToMobileNumber = referredToMobileNumber;
    }



    public void setReferredToName(String referredToName) {
        this.referredToName = referredToName;
    }



    public void setReferredToURL(String referredToURL) {
        this.referredToURL = referredToURL;
    }



    public void setReferredToUserId(String referredToUserId) {
        this.referredToUserId = referredToUserId;
    }



    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }



    public void setReviewedPending(boolean reviewedPending) {
        this.reviewedPending = reviewedPending;
    }



    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }



    public void setSmsDisabled(boolean smsDisabled) {
        this.smsDisabled = smsDisabled;
    }



    public void setSource(String source) {
        this.source = source;
    }



    public void setStatus(String status) {
        this.status = status;
    }



    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }



    public void setUid(String uid) {
        this.uid = uid;
    }



    public void setUserName(String userName) {
        this.userName = userName;
    }



    /**
     * Assigns without "this." because the parameter name differs from the field name
     * isVideoCallTried.
     */
    public void setVideoCallTried(boolean videoCallTried) {
        isVideoCallTried = videoCallTried;
    }



    public void setVisits(int visits) {
        this.visits = visits;
    }



    @Override
    public String toString() {
        Gson json = null;
        // A new builder and Gson are created on every call. Nothing is cached, so calling toString
        // in a loop pays that cost each time.
        GsonBuilder builder = new GsonBuilder();
        // Pretty printing only adds line breaks and indentation. The keys and values are the same
        // as in compact output.
        builder.setPrettyPrinting();
        json = builder.create();
        // toJson walks the runtime class of this object. With a subclass instance, the subclass
        // fields appear as well.
        return json.toJson(this);
    }
}
