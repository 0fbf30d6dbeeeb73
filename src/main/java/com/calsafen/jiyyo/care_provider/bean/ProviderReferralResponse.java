package com.calsafen.jiyyo.care_provider.bean;

import com.DaldaNia.Model.BaseDBModel;
import com.calsafen.jiyyo.model.bean.ReferralComment;
import com.google.gson.f_2;
import com.google.gson.t.a;
import com.google.gson.t.c_2;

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
    @a
    @c_2("referralComments")
    private List<ReferralComment> referralComments = null;

    @a
    @c_2("appId")
    private String appId = "";
    @a
    @c_2("deviceId")
    private String deviceId = "";
    @a
    @c_2("ipAddress")
    private String ipAddress = "";
    @a
    @c_2("deviceInfo")
    private String deviceInfo = "";
    @a
    @c_2("sessionId")
    private String sessionId = "";
    @a
    @c_2("postConsultationStatus")
    private String postConsultationStatus = "";
    @a
    @c_2("postConsultationType")
    private String postConsultationType = "";
    /**
     * Coordinates are held as text. Nothing in this class parses or range-checks them, so any
     * string, including "", passes through.
     */
    @a
    @c_2("lat")
    private String lat = "";
    @a
    @c_2("lon")
    private String lon = "";
    @a
    @c_2("key")
    private String key = "";
    @a
    @c_2("id")
    private String id = "";
    @a
    @c_2("uid")
    private String uid = "";
    @a
    @c_2("customUid")
    private String customUid = "";
    @a
    @c_2("patientName")
    private String patientName = "";
    @a
    @c_2("patientSex")
    private String patientSex = "";
    /**
     * patientAge, patientAgeString and patientAgeStringOriginal are three independent fields. No
     * setter derives one from another or keeps them in step.
     */
    @a
    @c_2("patientAge")
    private String patientAge = "";
    @a
    @c_2("patientPhoneNumber")
    private String patientPhoneNumber = "";
    @a
    @c_2("patientAgeString")
    private String patientAgeString = "";
    @a
    @c_2("doctorIdn")
    private String doctorIdn = "";
    @a
    @c_2("doctorName")
    private String doctorName = "";
    @a
    @c_2("eventId")
    private String eventId = "";
    @a
    @c_2("patientAgeStringOriginal")
    private String patientAgeStringOriginal = "";
    @a
    @c_2("doctorOrDepartment")
    private String doctorOrDepartment = "";
    @a
    @c_2("connectionStatus")
    private String connectionStatus = "";
    @a
    @c_2("customCreated")
    private String customCreated = "";
    @a
    @c_2("creationDate")
    private String creationDate = "";
    @a
    @c_2("patientRemark")
    private String patientRemark = "";
    @a
    @c_2("patientEmail")
    private String patientEmail = "";
    @a
    @c_2("patientAddress")
    private String patientAddress = "";
    @a
    @c_2("status")
    private String status = "";
    @a
    @c_2("addedByIdn")
    private String addedByIdn = "";
    @a
    @c_2("addedByName")
    private String addedByName = "";
    @a
    @c_2("groupId")
    private String groupId = "";
    @a
    @c_2("patientType")
    private String patientType = "";
    @a
    @c_2("loginProfileId")
    private String loginProfileId = "";
    @a
    @c_2("userName")
    private String userName = "";
    @a
    @c_2("parentRecordId")
    private String parentRecordId = "";
    @a
    @c_2("connectionReason")
    private String connectionReason = "";
    @a
    @c_2("billings")
    private String billings = "";
    @a
    @c_2("source")
    private String source = "";
    @a
    @c_2("referredByIdn")
    private String referredByIdn = "";
    @a
    @c_2("referredByName")
    private String referredByName = "";
    @a
    @c_2("diagnosisHistory")
    private String diagnosisHistory = "";
    @a
    @c_2("medicalSymptoms")
    private String medicalSymptoms = "";
    /**
     * diagnosisHistoryStr and medicalSymptomsStr are stored separately from diagnosisHistory and
     * medicalSymptoms. Updating one of a pair leaves the other as it was.
     */
    @a
    @c_2("diagnosisHistoryStr")
    private String diagnosisHistoryStr = "";
    @a
    @c_2("medicalSymptomsStr")
    private String medicalSymptomsStr = "";
    @a
    @c_2("image")
    private String image = "";
    @a
    @c_2("relationship")
    private String relationship = "";
    @a
    @c_2("profileImageUrl")
    private String profileImageUrl = "";
    @a
    @c_2("providerId")
    private String providerId = "";
    @a
    @c_2("referredById")
    private String referredById = "";
    @a
    @c_2("paymentMode")
    private String paymentMode = "";
    @a
    @c_2("opdDate")
    private String opdDate = "";
    @a
    @c_2("nextAppointmentDateStr")
    private String nextAppointmentDateStr = "";
    @a
    @c_2("appointmentType")
    private String appointmentType = "";
    @a
    @c_2("presTreatStr")
    private String presTreatStr = "";
    @a
    @c_2("generalNotes")
    private String generalNotes = "";
    @a
    @c_2("doctorPatientMapping")
    private String doctorPatientMapping = "";
    @a
    @c_2("referralType")
    private String referralType = "";
    @a
    @c_2("referredToIdn")
    private String referredToIdn = "";
    @a
    @c_2("referredToName")
    private String referredToName = "";
    @a
    @c_2("referredToDoctor")
    private String referredToDoctor = "";
    @a
    @c_2("reasonForReferral")
    private String reasonForReferral = "";
    @a
    @c_2("referredToURL")
    private String referredToURL = "";
    @a
    @c_2("referredFromURL")
    private String referredFromURL = "";
    @a
    @c_2("referralInvoiceType")
    private String referralInvoiceType = "";
    @a
    @c_2("invoiceStatus")
    private String invoiceStatus = "";
    /**
     * The amount is text, not a number. Comparing or summing it needs parsing by the caller, and
     * "" is what a fresh instance holds.
     */
    @a
    @c_2("invoiceAmount")
    private String invoiceAmount = "";
    @a
    @c_2("invoiceUrl")
    private String invoiceUrl = "";
    @a
    @c_2("paymentMethod")
    private String paymentMethod = "";
    @a
    @c_2("transactionId")
    private String transactionId = "";
    @a
    @c_2("orderId")
    private String orderId = "";
    @a
    @c_2("paymentRemark")
    private String paymentRemark = "";
    @a
    @c_2("recordType")
    private String recordType = "";
    @a
    @c_2("opdRecordId")
    private String opdRecordId = "";
    @a
    @c_2("referredToMobileNumber")
    private String referredToMobileNumber = "";
    @a
    @c_2("referredByMobileNumber")
    private String referredByMobileNumber = "";
    @a
    @c_2("patientCondition")
    private String patientCondition = "";
    @a
    @c_2("patientConditionColorBG")
    private String patientConditionColorBG = "";
    @a
    @c_2("patientConditionColorText")
    private String patientConditionColorText = "";
    /**
     * The booleans here are primitives, so they read false until set. A false cannot be told apart
     * from a value never supplied.
     */
    @a
    @c_2("referredByAppUser")
    private boolean referredByAppUser = false;
    @a
    @c_2("referredByUserId")
    private String referredByUserId = "";
    @a
    @c_2("referredToAppUser")
    private boolean referredToAppUser = false;
    @a
    @c_2("referredToUserId")
    private String referredToUserId = "";
    /**
     * The primary referred-to name and idn are separate from referredToName and referredToIdn.
     * Setting either pair leaves the other untouched.
     */
    @a
    @c_2("primaryReferredToName")
    private String primaryReferredToName = "";
    @a
    @c_2("primaryReferredToIdn")
    private String primaryReferredToIdn = "";
    @a
    @c_2("assignedToMedicalOfficer")
    private boolean assignedToMedicalOfficer = false;
    @a
    private boolean isVideoCallTried = false;
    @a
    private boolean prescriptionNotRequired = false;
    /**
     * No initializer, so null until setComments is called. This list is distinct from
     * referralComments.
     */
    @a
    @c_2("comments")
    private List<ReferralComment> comments;
    @a
    @c_2("primaryRecord")
    private boolean primaryRecord;
    /**
     * The two Date fields start null. creationDate, opdDate and nextAppointmentDateStr are held as
     * strings instead, and nothing in this class converts between the two forms.
     */
    @a
    @c_2("lastConsultationDate")
    private Date lastConsultationDate;
    /**
     * period and visits are primitive ints that read 0 until set. Nothing here rejects negative
     * values.
     */
    @a
    @c_2("period")
    private int period;
    @a
    @c_2("visits")
    private int visits;
    @a
    @c_2("lastPrescriptionDate")
    private Date lastPrescriptionDate;
    @a
    @c_2("recordUpdated")
    private boolean recordUpdated;
    @a
    @c_2("reviewedPending")
    private boolean reviewedPending;
    @a
    @c_2("smsDisabled")
    private boolean smsDisabled;
    @a
    @c_2("includeAppointment")
    private boolean includeAppointment;
    /**
     * This is only a flag. Nothing in this class encrypts or decrypts any field, so the patient
     * fields hold exactly the text that was set.
     */
    @a
    @c_2("encryptedData")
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
     * Builds a new f_2 on every call instead of reusing one, and returns b().r(this). No field
     * list is assembled by hand here.
     */
    @Override
    public String toString() {
        f_2 builder = new f_2();
        builder.c();
        return builder.b().r(this);
    }
}
