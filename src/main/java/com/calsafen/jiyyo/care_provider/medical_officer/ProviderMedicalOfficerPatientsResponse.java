package com.calsafen.jiyyo.care_provider.medical_officer;

import com.calsafen.jiyyo.model.bean.ReferralComment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * Gson model for one patient row of a medical officer's list. Gson creates it through the implicit
 * no-arg constructor, so the field initializers below run first and a key missing from the JSON
 * keeps its initial value. If a constructor with arguments is added without keeping a no-arg one,
 * Gson allocates the object without running initializers, and every "" and false default below
 * silently becomes null or false.
 */
public class ProviderMedicalOfficerPatientsResponse {

    @SerializedName("referralComments")
    @Expose
    private List<ReferralComment> referralComments = null;
    /**
     * The "" initial value only covers an absent key. An explicit JSON null for a String field
     * replaces it with null, so callers cannot rely on getters never returning null.
     */
    @SerializedName("appId")
    @Expose
    private String appId = "";
    @SerializedName("deviceId")
    @Expose
    private String deviceId = "";
    @SerializedName("ipAddress")
    @Expose
    private String ipAddress = "";
    @SerializedName("deviceInfo")
    @Expose
    private String deviceInfo = "";
    @SerializedName("sessionId")
    @Expose
    private String sessionId = "";
    /**
     * Gson reads a JSON number into a String field as its literal text, so 12.97 arrives as
     * "12.97". toString writes it back as the quoted string "12.97", not as a number. The same
     * holds for patientAge and invoiceAmount.
     */
    @SerializedName("lat")
    @Expose
    private String lat = "";
    @SerializedName("lon")
    @Expose
    private String lon = "";
    @SerializedName("key")
    @Expose
    private String key = "";
    @SerializedName("id")
    @Expose
    private String id = "";
    @SerializedName("uid")
    @Expose
    private String uid = "";
    @SerializedName("customUid")
    @Expose
    private String customUid = "";
    @SerializedName("patientName")
    @Expose
    private String patientName = "";
    @SerializedName("patientSex")
    @Expose
    private String patientSex = "";
    @SerializedName("patientAge")
    @Expose
    private String patientAge = "";
    @SerializedName("patientPhoneNumber")
    @Expose
    private String patientPhoneNumber = "";
    @SerializedName("patientAgeString")
    @Expose
    private String patientAgeString = "";
    /**
     * No date format is set in this class. How this field parses depends on the Gson instance that
     * reads it, and toString prints it in Gson's default date format. The field is null when the
     * key is absent or null.
     */
    @SerializedName("lastConsultationDate")
    @Expose
    private Date lastConsultationDate;
    @SerializedName("lastPrescriptionDate")
    @Expose
    private Date lastPrescriptionDate;
    @SerializedName("postConsultationStatus")
    @Expose
    private String postConsultationStatus = "";
    @SerializedName("postConsultationType")
    @Expose
    private String postConsultationType = "";
    @SerializedName("doctorIdn")
    @Expose
    private String doctorIdn = "";
    @SerializedName("doctorName")
    @Expose
    private String doctorName = "";
    @SerializedName("eventId")
    @Expose
    private String eventId = "";
    @SerializedName("patientAgeStringOriginal")
    @Expose
    private String patientAgeStringOriginal = "";
    @SerializedName("doctorOrDepartment")
    @Expose
    private String doctorOrDepartment = "";
    /**
     * Same element type as referralComments but a separate key; the two lists are never merged or
     * copied into each other here. The field starts as null.
     */
    @SerializedName("comments")
    @Expose
    private List<ReferralComment> comments;
    @SerializedName("connectionStatus")
    @Expose
    private String connectionStatus = "";
    @SerializedName("customCreated")
    @Expose
    private String customCreated = "";
    @SerializedName("creationDate")
    @Expose
    private String creationDate = "";
    @SerializedName("patientRemark")
    @Expose
    private String patientRemark = "";
    @SerializedName("patientEmail")
    @Expose
    private String patientEmail = "";
    @SerializedName("patientAddress")
    @Expose
    private String patientAddress = "";
    @SerializedName("status")
    @Expose
    private String status = "";
    @SerializedName("addedByIdn")
    @Expose
    private String addedByIdn = "";
    @SerializedName("addedByName")
    @Expose
    private String addedByName = "";
    @SerializedName("groupId")
    @Expose
    private String groupId = "";
    @SerializedName("patientType")
    @Expose
    private String patientType = "";
    @SerializedName("loginProfileId")
    @Expose
    private String loginProfileId = "";
    @SerializedName("userName")
    @Expose
    private String userName = "";
    @SerializedName("parentRecordId")
    @Expose
    private String parentRecordId = "";
    @SerializedName("connectionReason")
    @Expose
    private String connectionReason = "";
    @SerializedName("billings")
    @Expose
    private String billings = "";
    @SerializedName("source")
    @Expose
    private String source = "";
    @SerializedName("referredByIdn")
    @Expose
    private String referredByIdn = "";
    @SerializedName("referredByName")
    @Expose
    private String referredByName = "";
    @SerializedName("diagnosisHistory")
    @Expose
    private String diagnosisHistory = "";
    @SerializedName("medicalSymptoms")
    @Expose
    private String medicalSymptoms = "";
    @SerializedName("diagnosisHistoryStr")
    @Expose
    private String diagnosisHistoryStr = "";
    @SerializedName("medicalSymptomsStr")
    @Expose
    private String medicalSymptomsStr = "";
    @SerializedName("image")
    @Expose
    private String image = "";
    @SerializedName("relationship")
    @Expose
    private String relationship = "";
    @SerializedName("profileImageUrl")
    @Expose
    private String profileImageUrl = "";
    @SerializedName("providerId")
    @Expose
    private String providerId = "";
    @SerializedName("referredById")
    @Expose
    private String referredById = "";
    @SerializedName("paymentMode")
    @Expose
    private String paymentMode = "";
    @SerializedName("opdDate")
    @Expose
    private String opdDate = "";
    @SerializedName("nextAppointmentDateStr")
    @Expose
    private String nextAppointmentDateStr = "";
    @SerializedName("appointmentType")
    @Expose
    private String appointmentType = "";
    @SerializedName("presTreatStr")
    @Expose
    private String presTreatStr = "";
    @SerializedName("generalNotes")
    @Expose
    private String generalNotes = "";
    @SerializedName("doctorPatientMapping")
    @Expose
    private String doctorPatientMapping = "";
    @SerializedName("referralType")
    @Expose
    private String referralType = "";
    @SerializedName("referredToIdn")
    @Expose
    private String referredToIdn = "";
    @SerializedName("referredToName")
    @Expose
    private String referredToName = "";
    @SerializedName("referredToDoctor")
    @Expose
    private String referredToDoctor = "";
    @SerializedName("reasonForReferral")
    @Expose
    private String reasonForReferral = "";
    @SerializedName("referredToURL")
    @Expose
    private String referredToURL = "";
    @SerializedName("referredFromURL")
    @Expose
    private String referredFromURL = "";
    @SerializedName("referralInvoiceType")
    @Expose
    private String referralInvoiceType = "";
    @SerializedName("invoiceStatus")
    @Expose
    private String invoiceStatus = "";
    @SerializedName("invoiceAmount")
    @Expose
    private String invoiceAmount = "";
    @SerializedName("invoiceUrl")
    @Expose
    private String invoiceUrl = "";
    @SerializedName("paymentMethod")
    @Expose
    private String paymentMethod = "";
    @SerializedName("transactionId")
    @Expose
    private String transactionId = "";
    @SerializedName("orderId")
    @Expose
    private String orderId = "";
    @SerializedName("paymentRemark")
    @Expose
    private String paymentRemark = "";
    @SerializedName("recordType")
    @Expose
    private String recordType = "";
    @SerializedName("opdRecordId")
    @Expose
    private String opdRecordId = "";
    @SerializedName("referredToMobileNumber")
    @Expose
    private String referredToMobileNumber = "";
    @SerializedName("referredByMobileNumber")
    @Expose
    private String referredByMobileNumber = "";
    @SerializedName("patientCondition")
    @Expose
    private String patientCondition = "";
    @SerializedName("patientConditionColorBG")
    @Expose
    private String patientConditionColorBG = "";
    @SerializedName("patientConditionColorText")
    @Expose
    private String patientConditionColorText = "";
    /**
     * A boolean field reads only JSON true or false, or a string that Boolean.parseBoolean
     * understands. So "true" gives true, while "yes" or "1" give false. A JSON null leaves the
     * primitive at false.
     */
    @SerializedName("referredByAppUser")
    @Expose
    private boolean referredByAppUser = false;
    @SerializedName("referredByUserId")
    @Expose
    private String referredByUserId = "";
    @SerializedName("referredToAppUser")
    @Expose
    private boolean referredToAppUser = false;
    @SerializedName("referredToUserId")
    @Expose
    private String referredToUserId = "";
    /**
     * No initializer, so an absent key gives false, the same as explicitly sent false. The two
     * cases cannot be told apart afterwards.
     */
    @SerializedName("includeAppointment")
    @Expose
    private boolean includeAppointment;
    @SerializedName("encryptedData")
    @Expose
    private boolean encryptedData;
    @SerializedName("primaryReferredToName")
    @Expose
    private String primaryReferredToName = "";
    @SerializedName("primaryReferredToIdn")
    @Expose
    private String primaryReferredToIdn = "";
    @SerializedName("assignedToMedicalOfficer")
    @Expose
    private boolean assignedToMedicalOfficer=false;
    private String lastConsultationStatus;
    private boolean overrideTiming;
    /**
     * Parsed as a JSON integer. 3 or "3" give 3 and 2.0 gives 2, but 2.5 or a value beyond the int
     * range fails the whole parse. An absent key leaves 0, indistinguishable from a real zero.
     */
    @SerializedName("visits")
    @Expose
    private int visits;

    /**
     * Same integer rules as visits; 0 means either sent as zero or not sent.
     */
    @SerializedName("period")
    @Expose
    private int period;


    @SerializedName("primaryRecord")
    @Expose
    private boolean primaryRecord;
    @SerializedName("recordUpdated")
    @Expose
    private boolean recordUpdated;


    @SerializedName("reviewedPending")
    @Expose
    private boolean reviewedPending;


    @SerializedName("smsDisabled")
    @Expose
    private boolean smsDisabled;

    /**
     * Only set through setNewUpdate or read from a JSON key of the same name. It starts as null
     * and is omitted from toString output while null.
     */
    private String newUpdate;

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
     * Returns the held list itself, not a copy. Adding or removing items through the result
     * changes this object, and the result may be null.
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

    /**
     * Returns the same Date instance that is stored. Calling setTime on the result changes this
     * record's value too.
     */
    public Date getLastConsultationDate() {
        return lastConsultationDate;
    }

    public String getLastConsultationStatus() {
        return lastConsultationStatus;
    }

    /**
     * Same sharing as getLastConsultationDate: the returned Date is the stored instance and may be
     * null.
     */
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
     * Returns the held list or null; no copy is made, so changes by the caller show here.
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
     * Setters store what they are given with no checks. Passing null undoes the "" default, and
     * toString then omits the field.
     */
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
     * Stores the caller's list reference; later changes to that list by the caller are visible
     * through getComments.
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
     * Stores the caller's list reference as is; null is accepted and kept.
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

    public void setVisits(int visits) {
        this.visits = visits;
    }

    @Override
    public String toString(){
        // A new Gson is built on every call, so the output never depends on the configuration of
        // the Gson that parsed this object.
        GsonBuilder builder = new GsonBuilder();
        // Adds newlines and two-space indentation. The result is not a single line even for a
        // nearly empty object.
        builder.setPrettyPrinting();
        Gson gsonBuilder = builder.create();
        // Serializes by reflection over the fields, not through the getters, so any logic later
        // added to a getter is not reflected in this output.
        return gsonBuilder.toJson(this);

    }

}
