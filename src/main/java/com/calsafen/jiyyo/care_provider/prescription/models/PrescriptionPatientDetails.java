package com.calsafen.jiyyo.care_provider.prescription.models;

import com.calsafen.jiyyo.model.bean.DiagnosisHistory;
import com.calsafen.jiyyo.model.bean.DoctorDetailMapping;
import com.calsafen.jiyyo.model.bean.MedicalSymptoms;
import com.calsafen.jiyyo.model.bean.ReferralComment;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * Patient and visit record attached to a prescription, read and written with Gson. Every scalar is
 * a String, including age, coordinates, dates, counts and flags, so callers parse values
 * themselves and must cope with an empty string.
 */
public class PrescriptionPatientDetails {

    /**
     * Fields start as "" or an empty list so getters on a fresh object do not return null. When
     * Gson fills the object through the implicit no-arg constructor, keys missing from the JSON
     * keep these defaults, but an explicit JSON null replaces them with null.
     */
    @Expose private String uid = "";
    @Expose private String patientAge = "";
    @Expose private String patientAddress = "";
    @Expose private String appId = "";
    @Expose private String doctorIdn = "";
    @Expose private String customUid = "";
    @Expose private String id = "";
    @Expose private String patientPhoneNumber = "";
    @Expose private String patientName = "";
    @Expose private String eventId = "";
    @Expose private String patientSex = "";
    @Expose private String patientAgeString = "";
    @Expose private String doctorName = "";
    /**
     * Coordinates are strings and default to "". Check for empty before parsing, since
     * Double.parseDouble("") throws NumberFormatException.
     */
    @Expose private String lat = "";
    @Expose private String deviceId = "";
    @Expose private String ipAddress = "";
    @Expose private String doctorOrDepartment = "";
    @Expose private String lon = "";
    @Expose private String patientAgeStringOriginal = "";
    @Expose private String smsDisabled = "";
    @Expose private String customCreated = "";
    @Expose private String deviceInfo = "";
    @Expose private String period = "";
    @Expose private String creationDate = "";
    @Expose private String encryptedData = "";
    @Expose private String sessionId = "";
    @Expose private String connectionStatus = "";
    /**
     * The setters store whatever list they are given, so passing null replaces this empty default
     * with null.
     */
    @Expose private ArrayList<ReferralComment> comments = new ArrayList<>();
    @Expose private String  visits= "";
    @Expose private String providerId = "";
    @Expose private String source = "";
    @Expose private String primaryRecord = "";
    @Expose private String groupId = "";
    @Expose private String relationship = "";
    @Expose private String referredByIdn = "";
    @Expose private String connectionReason = "";
    @Expose private String referredById = "";
    /**
     * The list and its Str form are stored separately. Nothing in this class derives one from the
     * other, so code that changes one must update the other itself.
     */
    @Expose private ArrayList<MedicalSymptoms> medicalSymptoms = new ArrayList<>();
    /**
     * Unlike its neighbours this has no initializer, so it stays null until set or read from JSON.
     */
    @Expose private String medicalSymptomsStr;
    @Expose private String presTreatStr = "";
    @Expose private ArrayList<DoctorDetailMapping> doctorPatientMapping = new ArrayList<>();
    @Expose private String opdDate = "";
    @Expose private String paymentMode = "";
    @Expose private String loginProfileId = "";
    @Expose private String generalNotes = "";
    @Expose private String patientType = "";
    @Expose private String patientRemark = "";
    @Expose private String appointmentTime = "";
    @Expose private String image = "";
    /**
     * Stored apart from the diagnosisHistory list below. The two are not kept in step here.
     */
    @Expose private String diagnosisHistoryStr = "";
    @Expose private String status = "";
    @Expose private String addedByIdn = "";
    @Expose private String nextAppointmentDateStr = "";
    @Expose private String includeAppointment = "";
    @Expose private String appointmentType = "";
    @Expose private ArrayList<DiagnosisHistory> diagnosisHistory = new ArrayList<>();
    @Expose private String parentRecordId = "";
    @Expose private String userName = "";
    @Expose private String referredByName = "";
    @Expose private String addedByName = "";
    @Expose private String profileImageUrl = "";
    @Expose private String patientEmail = "";
    @Expose private String billings = "";
    @Expose private String nextAppointmentDate = "";
    /**
     * No initializer, so it is null until set or parsed; getKey can return null.
     */
    @Expose private String key;

    public String getVisits() {
        return visits;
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

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public String getAppointmentType() {
        return appointmentType;
    }

    public String getBillings() {
        return billings;
    }

    /**
     * Returns the stored list itself, not a copy. Adding to it changes this record and what
     * toString emits.
     */
    public ArrayList<ReferralComment> getComments() {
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

    /**
     * Live list, not a copy; changes show up in this record.
     */
    public ArrayList<DiagnosisHistory> getDiagnosisHistory() {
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

    /**
     * Live list, not a copy; changes show up in this record.
     */
    public ArrayList<DoctorDetailMapping> getDoctorPatientMapping() {
        return doctorPatientMapping;
    }

    public String getEncryptedData() {
        return encryptedData;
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

    public String getIncludeAppointment() {
        return includeAppointment;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getKey() {
        return key;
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

    /**
     * Live list, not a copy; changes show up in this record.
     */
    public ArrayList<MedicalSymptoms> getMedicalSymptoms() {
        return medicalSymptoms;
    }

    /**
     * Can return null, because the field has no default.
     */
    public String getMedicalSymptomsStr() {
        return medicalSymptomsStr;
    }

    public String getNextAppointmentDate() {
        return nextAppointmentDate;
    }

    public String getNextAppointmentDateStr() {
        return nextAppointmentDateStr;
    }

    public String getOpdDate() {
        return opdDate;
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

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPeriod() {
        return period;
    }

    public String getPresTreatStr() {
        return presTreatStr;
    }

    public String getPrimaryRecord() {
        return primaryRecord;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getReferredById() {
        return referredById;
    }

    public String getReferredByIdn() {
        return referredByIdn;
    }

    public String getReferredByName() {
        return referredByName;
    }

    public String getRelationship() {
        return relationship;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSmsDisabled() {
        return smsDisabled;
    }

    public String getSource() {
        return source;
    }

    public String getStatus() {
        return status;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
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

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setAppointmentType(String appointmentType) {
        this.appointmentType = appointmentType;
    }

    public void setBillings(String billings) {
        this.billings = billings;
    }

    /**
     * Keeps the caller's list by reference. Later changes the caller makes to it are seen here.
     */
    public void setComments(ArrayList<ReferralComment> comments) {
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

    public void setDiagnosisHistory(ArrayList<DiagnosisHistory> diagnosisHistory) {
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

    public void setDoctorPatientMapping(ArrayList<DoctorDetailMapping> doctorPatientMapping) {
        this.doctorPatientMapping = doctorPatientMapping;
    }

    public void setEncryptedData(String encryptedData) {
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

    public void setIncludeAppointment(String includeAppointment) {
        this.includeAppointment = includeAppointment;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setKey(String key) {
        this.key = key;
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

    public void setMedicalSymptoms(ArrayList<MedicalSymptoms> medicalSymptoms) {
        this.medicalSymptoms = medicalSymptoms;
    }

    public void setMedicalSymptomsStr(String medicalSymptomsStr) {
        this.medicalSymptomsStr = medicalSymptomsStr;
    }

    public void setNextAppointmentDate(String nextAppointmentDate) {
        this.nextAppointmentDate = nextAppointmentDate;
    }

    public void setNextAppointmentDateStr(String nextAppointmentDateStr) {
        this.nextAppointmentDateStr = nextAppointmentDateStr;
    }

    public void setOpdDate(String opdDate) {
        this.opdDate = opdDate;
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

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPresTreatStr(String presTreatStr) {
        this.presTreatStr = presTreatStr;
    }

    public void setPrimaryRecord(String primaryRecord) {
        this.primaryRecord = primaryRecord;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setReferredById(String referredById) {
        this.referredById = referredById;
    }

    public void setReferredByIdn(String referredByIdn) {
        this.referredByIdn = referredByIdn;
    }

    public void setReferredByName(String referredByName) {
        this.referredByName = referredByName;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSmsDisabled(String smsDisabled) {
        this.smsDisabled = smsDisabled;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVisits(String visits) {
        this.visits = visits;
    }

    /**
     * Returns the whole record as JSON, not a short label, so logging it writes every serialized
     * field, including patient contact details.
     */
    @Override
    public String toString() {
        // A new builder is configured on every call. serializeNulls() must come before create(),
        // because builder changes made later do not reach a Gson that already exists.
        final GsonBuilder gson = new GsonBuilder();
        gson.serializeNulls();
        String jsondata = gson.create().toJson(this);
        return jsondata;
    }
}
