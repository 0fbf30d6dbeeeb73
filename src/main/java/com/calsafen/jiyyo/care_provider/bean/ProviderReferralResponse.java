package com.calsafen.jiyyo.care_provider.bean;

import com.DaldaNia.Model.BaseDBModel;
import com.calsafen.jiyyo.model.bean.ReferralComment;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * Bean for one provider referral record. Every field is private and has a plain getter and setter
 * pair, and no accessor validates, trims or copies its argument. String fields start as "". The
 * two lists, the two dates, newUpdate and lastConsultationStatus start as null, so a caller
 * reading a fresh instance must handle both "" and null.
 */
public class ProviderReferralResponse extends BaseDBModel {
    /**
     * Starts as null rather than an empty list. It is kept apart from comments below under its own
     * key, and setting one never changes the other.
     */
    @Expose
    @SerializedName("referralComments")
    private List<ReferralComment> referralComments = null;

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
    @SerializedName("deviceInfo")
    private String deviceInfo = "";
    @Expose
    @SerializedName("sessionId")
    private String sessionId = "";
    @Expose
    @SerializedName("postConsultationStatus")
    private String postConsultationStatus = "";
    @Expose
    @SerializedName("postConsultationType")
    private String postConsultationType = "";
    /**
     * Coordinates are held as text. Nothing in this class parses or range-checks them, so any
     * string, including "", passes through.
     */
    @Expose
    @SerializedName("lat")
    private String lat = "";
    @Expose
    @SerializedName("lon")
    private String lon = "";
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
    /**
     * patientAge, patientAgeString and patientAgeStringOriginal are three independent fields. No
     * setter derives one from another or keeps them in step.
     */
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
    @Expose
    @SerializedName("patientAgeStringOriginal")
    private String patientAgeStringOriginal = "";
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
    /**
     * diagnosisHistoryStr and medicalSymptomsStr are stored separately from diagnosisHistory and
     * medicalSymptoms. Updating one of a pair leaves the other as it was.
     */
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
    @SerializedName("doctorPatientMapping")
    private String doctorPatientMapping = null;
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
    /**
     * The amount is text, not a number. Comparing or summing it needs parsing by the caller, and
     * "" is what a fresh instance holds.
     */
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
    /**
     * The booleans here are primitives, so they read false until set. A false cannot be told apart
     * from a value never supplied.
     */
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
    /**
     * The primary referred-to name and idn are separate from referredToName and referredToIdn.
     * Setting either pair leaves the other untouched.
     */
    @Expose
    @SerializedName("primaryReferredToName")
    private String primaryReferredToName = "";
    @Expose
    @SerializedName("primaryReferredToIdn")
    private String primaryReferredToIdn = "";
    @Expose
    @SerializedName("assignedToMedicalOfficer")
    private boolean assignedToMedicalOfficer = false;
    @Expose
    private boolean isVideoCallTried = false;
    @Expose
    private boolean prescriptionNotRequired = false;
    /**
     * No initializer, so null until setComments is called. This list is distinct from
     * referralComments.
     */
    @Expose
    @SerializedName("comments")
    private List<ReferralComment> comments;
    @Expose
    @SerializedName("primaryRecord")
    private boolean primaryRecord;
    /**
     * The two Date fields start null. creationDate, opdDate and nextAppointmentDateStr are held as
     * strings instead, and nothing in this class converts between the two forms.
     */
    @Expose
    @SerializedName("lastConsultationDate")
    private Date lastConsultationDate;
    /**
     * period and visits are primitive ints that read 0 until set. Nothing here rejects negative
     * values.
     */
    @Expose
    @SerializedName("period")
    private int period;
    @Expose
    @SerializedName("visits")
    private int visits;
    @Expose
    @SerializedName("lastPrescriptionDate")
    private Date lastPrescriptionDate;
    @Expose
    @SerializedName("recordUpdated")
    private boolean recordUpdated;
    @Expose
    @SerializedName("reviewedPending")
    private boolean reviewedPending;
    @Expose
    @SerializedName("smsDisabled")
    private boolean smsDisabled;
    @Expose
    @SerializedName("includeAppointment")
    private boolean includeAppointment;
    /**
     * This is only a flag. Nothing in this class encrypts or decrypts any field, so the patient
     * fields hold exactly the text that was set.
     */
    @Expose
    @SerializedName("encryptedData")
    private boolean encryptedData;
    /**
     * These three fields carry no annotations, unlike every field above. newUpdate and
     * lastConsultationStatus start null rather than "", and overrideTiming reads false until set.
     */
    private String newUpdate;

    private String lastConsultationStatus;
    private boolean overrideTiming;

    /**
     * The getter keeps the field's own name, while the setter drops the is prefix.
     */
    public boolean isVideoCallTried() {
        return isVideoCallTried;
    }

    public void setVideoCallTried(boolean videoCallTried) {
        isVideoCallTried = videoCallTried;
    }

    public boolean isPrescriptionNotRequired() {
        return prescriptionNotRequired;
    }

    public void setPrescriptionNotRequired(boolean prescriptionNotRequired) {
        this.prescriptionNotRequired = prescriptionNotRequired;
    }

    public boolean isAssignedToMedicalOfficer() {
        return assignedToMedicalOfficer;
    }

    public void setAssignedToMedicalOfficer(boolean assignedToMedicalOfficer) {
        this.assignedToMedicalOfficer = assignedToMedicalOfficer;
    }

    public String getPrimaryReferredToName() {
        return primaryReferredToName;
    }

    public void setPrimaryReferredToName(String primaryReferredToName) {
        this.primaryReferredToName = primaryReferredToName;
    }

    public String getPrimaryReferredToIdn() {
        return primaryReferredToIdn;
    }

    public void setPrimaryReferredToIdn(String primaryReferredToIdn) {
        this.primaryReferredToIdn = primaryReferredToIdn;
    }

    public boolean isOverrideTiming() {
        return overrideTiming;
    }

    public void setOverrideTiming(boolean overrideTiming) {
        this.overrideTiming = overrideTiming;
    }
    public boolean isPrimaryRecord() {
        return primaryRecord;
    }

    public void setPrimaryRecord(boolean primaryRecord) {
        this.primaryRecord = primaryRecord;
    }

    public Date getLastConsultationDate() {
        return lastConsultationDate;
    }

    public void setLastConsultationDate(Date lastConsultationDate) {
        this.lastConsultationDate = lastConsultationDate;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public int getVisits() {
        return visits;
    }

    public void setVisits(int visits) {
        this.visits = visits;
    }

    public Date getLastPrescriptionDate() {
        return lastPrescriptionDate;
    }

    public void setLastPrescriptionDate(Date lastPrescriptionDate) {
        this.lastPrescriptionDate = lastPrescriptionDate;
    }

    public String getLastConsultationStatus() {
        return lastConsultationStatus;
    }

    public void setLastConsultationStatus(String lastConsultationStatus) {
        this.lastConsultationStatus = lastConsultationStatus;
    }

    /**
     * Returns the raw string. No date format is checked on the way in or out.
     */
    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getNewUpdate() {
        return newUpdate;
    }

    public void setNewUpdate(String newUpdate) {
        this.newUpdate = newUpdate;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getLoginProfileId() {
        return loginProfileId;
    }

    public void setLoginProfileId(String loginProfileId) {
        this.loginProfileId = loginProfileId;
    }

    /**
     * Returns the stored list itself, not a copy. A caller that modifies it changes this object's
     * comments, and null comes back until a list is set.
     */
    public List<ReferralComment> getComments() {
        return comments;
    }

    /**
     * Stores the given reference as is, null included. Later changes to that list by the caller
     * show through getComments.
     */
    public void setComments(List<ReferralComment> comments) {
        this.comments = comments;
    }

    /**
     * Same sharing rule as getComments: the stored list is returned directly, and null comes back
     * until a list is set.
     */
    public List<ReferralComment> getReferralComments() {
        return referralComments;
    }

    /**
     * Keeps the caller's list reference, null included. It has no effect on comments.
     */
    public void setReferralComments(List<ReferralComment> referralComments) {
        this.referralComments = referralComments;
    }

    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public String getOpdRecordId() {
        return opdRecordId;
    }

    public void setOpdRecordId(String opdRecordId) {
        this.opdRecordId = opdRecordId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getPostConsultationStatus() {
        return postConsultationStatus;
    }

    public void setPostConsultationStatus(String postConsultationStatus) {
        this.postConsultationStatus = postConsultationStatus;
    }

    public String getPostConsultationType() {
        return postConsultationType;
    }

    public void setPostConsultationType(String postConsultationType) {
        this.postConsultationType = postConsultationType;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCustomUid() {
        return customUid;
    }

    public void setCustomUid(String customUid) {
        this.customUid = customUid;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getPatientPhoneNumber() {
        return patientPhoneNumber;
    }

    public void setPatientPhoneNumber(String patientPhoneNumber) {
        this.patientPhoneNumber = patientPhoneNumber;
    }

    public String getPatientAgeString() {
        return patientAgeString;
    }

    public void setPatientAgeString(String patientAgeString) {
        this.patientAgeString = patientAgeString;
    }

    public String getDoctorIdn() {
        return doctorIdn;
    }

    public void setDoctorIdn(String doctorIdn) {
        this.doctorIdn = doctorIdn;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getPatientAgeStringOriginal() {
        return patientAgeStringOriginal;
    }

    public void setPatientAgeStringOriginal(String patientAgeStringOriginal) {
        this.patientAgeStringOriginal = patientAgeStringOriginal;
    }

    public String getDoctorOrDepartment() {
        return doctorOrDepartment;
    }

    public void setDoctorOrDepartment(String doctorOrDepartment) {
        this.doctorOrDepartment = doctorOrDepartment;
    }

    public String getConnectionStatus() {
        return connectionStatus;
    }

    public void setConnectionStatus(String connectionStatus) {
        this.connectionStatus = connectionStatus;
    }

    public String getCustomCreated() {
        return customCreated;
    }

    public void setCustomCreated(String customCreated) {
        this.customCreated = customCreated;
    }

    public String getPatientRemark() {
        return patientRemark;
    }

    public void setPatientRemark(String patientRemark) {
        this.patientRemark = patientRemark;
    }

    public String getPatientEmail() {
        return patientEmail;
    }

    public void setPatientEmail(String patientEmail) {
        this.patientEmail = patientEmail;
    }

    public String getPatientAddress() {
        return patientAddress;
    }

    public void setPatientAddress(String patientAddress) {
        this.patientAddress = patientAddress;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAddedByIdn() {
        return addedByIdn;
    }

    public void setAddedByIdn(String addedByIdn) {
        this.addedByIdn = addedByIdn;
    }

    public String getAddedByName() {
        return addedByName;
    }

    public void setAddedByName(String addedByName) {
        this.addedByName = addedByName;
    }

    public String getPatientType() {
        return patientType;
    }

    public void setPatientType(String patientType) {
        this.patientType = patientType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getParentRecordId() {
        return parentRecordId;
    }

    public void setParentRecordId(String parentRecordId) {
        this.parentRecordId = parentRecordId;
    }

    public String getConnectionReason() {
        return connectionReason;
    }

    public void setConnectionReason(String connectionReason) {
        this.connectionReason = connectionReason;
    }

    public String getBillings() {
        return billings;
    }

    public void setBillings(String billings) {
        this.billings = billings;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getReferredByIdn() {
        return referredByIdn;
    }

    public void setReferredByIdn(String referredByIdn) {
        this.referredByIdn = referredByIdn;
    }

    public String getReferredByName() {
        return referredByName;
    }

    public void setReferredByName(String referredByName) {
        this.referredByName = referredByName;
    }

    public String getDiagnosisHistory() {
        return diagnosisHistory;
    }

    public void setDiagnosisHistory(String diagnosisHistory) {
        this.diagnosisHistory = diagnosisHistory;
    }

    public String getMedicalSymptoms() {
        return medicalSymptoms;
    }

    public void setMedicalSymptoms(String medicalSymptoms) {
        this.medicalSymptoms = medicalSymptoms;
    }

    public String getDiagnosisHistoryStr() {
        return diagnosisHistoryStr;
    }

    public void setDiagnosisHistoryStr(String diagnosisHistoryStr) {
        this.diagnosisHistoryStr = diagnosisHistoryStr;
    }

    public String getMedicalSymptomsStr() {
        return medicalSymptomsStr;
    }

    public void setMedicalSymptomsStr(String medicalSymptomsStr) {
        this.medicalSymptomsStr = medicalSymptomsStr;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public String getReferredById() {
        return referredById;
    }

    public void setReferredById(String referredById) {
        this.referredById = referredById;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getOpdDate() {
        return opdDate;
    }

    public void setOpdDate(String opdDate) {
        this.opdDate = opdDate;
    }

    public String getNextAppointmentDateStr() {
        return nextAppointmentDateStr;
    }

    public void setNextAppointmentDateStr(String nextAppointmentDateStr) {
        this.nextAppointmentDateStr = nextAppointmentDateStr;
    }

    public String getAppointmentType() {
        return appointmentType;
    }

    public void setAppointmentType(String appointmentType) {
        this.appointmentType = appointmentType;
    }

    public String getPresTreatStr() {
        return presTreatStr;
    }

    public void setPresTreatStr(String presTreatStr) {
        this.presTreatStr = presTreatStr;
    }

    public String getGeneralNotes() {
        return generalNotes;
    }

    public void setGeneralNotes(String generalNotes) {
        this.generalNotes = generalNotes;
    }

    public String getDoctorPatientMapping() {
        return doctorPatientMapping;
    }

    public void setDoctorPatientMapping(String doctorPatientMapping) {
        this.doctorPatientMapping = doctorPatientMapping;
    }

    public String getReferralType() {
        return referralType;
    }

    public void setReferralType(String referralType) {
        this.referralType = referralType;
    }

    public String getReferredToIdn() {
        return referredToIdn;
    }

    public void setReferredToIdn(String referredToIdn) {
        this.referredToIdn = referredToIdn;
    }

    public String getReferredToName() {
        return referredToName;
    }

    public void setReferredToName(String referredToName) {
        this.referredToName = referredToName;
    }

    public String getReferredToDoctor() {
        return referredToDoctor;
    }

    public void setReferredToDoctor(String referredToDoctor) {
        this.referredToDoctor = referredToDoctor;
    }

    public String getReasonForReferral() {
        return reasonForReferral;
    }

    public void setReasonForReferral(String reasonForReferral) {
        this.reasonForReferral = reasonForReferral;
    }

    public String getReferredToURL() {
        return referredToURL;
    }

    public void setReferredToURL(String referredToURL) {
        this.referredToURL = referredToURL;
    }

    public String getReferredFromURL() {
        return referredFromURL;
    }

    public void setReferredFromURL(String referredFromURL) {
        this.referredFromURL = referredFromURL;
    }

    public String getReferralInvoiceType() {
        return referralInvoiceType;
    }

    public void setReferralInvoiceType(String referralInvoiceType) {
        this.referralInvoiceType = referralInvoiceType;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    public void setInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPaymentRemark() {
        return paymentRemark;
    }

    public void setPaymentRemark(String paymentRemark) {
        this.paymentRemark = paymentRemark;
    }

    public String getReferredToMobileNumber() {
        return referredToMobileNumber;
    }

    public void setReferredToMobileNumber(String referredToMobileNumber) {
        this.referredToMobileNumber = referredToMobileNumber;
    }

    public String getReferredByMobileNumber() {
        return referredByMobileNumber;
    }

    public void setReferredByMobileNumber(String referredByMobileNumber) {
        this.referredByMobileNumber = referredByMobileNumber;
    }

    public String getPatientCondition() {
        return patientCondition;
    }

    public void setPatientCondition(String patientCondition) {
        this.patientCondition = patientCondition;
    }

    public String getPatientConditionColorBG() {
        return patientConditionColorBG;
    }

    public void setPatientConditionColorBG(String patientConditionColorBG) {
        this.patientConditionColorBG = patientConditionColorBG;
    }

    public String getPatientConditionColorText() {
        return patientConditionColorText;
    }

    public void setPatientConditionColorText(String patientConditionColorText) {
        this.patientConditionColorText = patientConditionColorText;
    }

    public boolean isReferredByAppUser() {
        return referredByAppUser;
    }

    public void setReferredByAppUser(boolean referredByAppUser) {
        this.referredByAppUser = referredByAppUser;
    }

    public String getReferredByUserId() {
        return referredByUserId;
    }

    public void setReferredByUserId(String referredByUserId) {
        this.referredByUserId = referredByUserId;
    }

    public boolean isReferredToAppUser() {
        return referredToAppUser;
    }

    public void setReferredToAppUser(boolean referredToAppUser) {
        this.referredToAppUser = referredToAppUser;
    }

    public String getReferredToUserId() {
        return referredToUserId;
    }

    public void setReferredToUserId(String referredToUserId) {
        this.referredToUserId = referredToUserId;
    }

    public void setEncryptedData(boolean encryptedData) {
        this.encryptedData = encryptedData;
    }

    public boolean isEncryptedData() {
        return encryptedData;
    }

    public boolean isReviewedPending() {
        return reviewedPending;
    }

    public void setReviewedPending(boolean reviewedPending) {
        this.reviewedPending = reviewedPending;
    }

    public boolean isIncludeAppointment() {
        return includeAppointment;
    }

    public void setIncludeAppointment(boolean includeAppointment) {
        this.includeAppointment = includeAppointment;
    }

    public boolean isSmsDisabled() {
        return smsDisabled;
    }

    public void setSmsDisabled(boolean smsDisabled) {
        this.smsDisabled = smsDisabled;
    }

    public boolean isRecordUpdated() {
        return recordUpdated;
    }

    public void setRecordUpdated(boolean recordUpdated) {
        this.recordUpdated = recordUpdated;
    }

    /**
     * Builds a new GsonBuilder on every call instead of reusing one, and returns create().toJson(this). No field
     * list is assembled by hand here.
     */
    @Override
    public String toString() {
        GsonBuilder builder = new GsonBuilder();
        builder.serializeNulls();
        return builder.create().toJson(this);
    }
}
