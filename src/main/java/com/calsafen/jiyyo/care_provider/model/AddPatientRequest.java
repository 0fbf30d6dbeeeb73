package com.calsafen.jiyyo.care_provider.model;

import com.DaldaNia.Model.TagJiyyo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddPatientRequest {

    /**
     * These defaults go out with every new instance unless a caller overrides them: mode "online",
     * a fixed device id and session id "12345".
     */
    @Expose
    private String applicationMode = "online";
    @Expose
    private String deviceId = "SafiOSSafAppSaf65714982";
    @Expose
    private String appId = "";
    @Expose
    private String sessionId = "12345";

    /**
     * Coordinates are kept as strings, and "" means unset.
     */
    @Expose
    private String lat = "";
    @Expose
    private String lon = "";

    @Expose
    private String patientName = "";
    @Expose
    private String patientSex = "";
    /**
     * patientAge and patientAgeString are separate fields. Nothing in this class keeps them in
     * step.
     */
    @Expose
    private String patientAge = "";
    @Expose
    private String patientAgeString = "";
    @Expose
    private String patientAddress = "";
    @Expose
    private String patientRemark = "";
    @Expose
    private String patientPhoneNumber = "";
    @Expose
    private String doctorIdn = "";
    @Expose
    private String doctorOrDepartment = "";

    /**
     * Unlike most strings here, these two default to null and are absent from Gson output until
     * set.
     */
    @Expose
    private String profileImageString;
    @Expose
    private String localProfileImageUrl;

    @Expose
    private String referredByName = "";

    @Expose
    private String customUid = "";

    @Expose
    private String uid = "";

    @Expose
    private String customCreated = "";

    @Expose
    private String paymentMode = "";
    @Expose
    private String presTreatStr = "";
    @Expose
    private String generalNotes = "";
    @Expose
    private String insurance = "";
    @Expose
    private String doctorName = "";
    /**
     * Defaults to "OPD". Any other profile type has to be set explicitly.
     */
    @Expose
    private String profileType = "OPD";
    @Expose
    private String userName = "";

    @Expose
    private String diagnosisHistoryStr = "";
    @Expose
    private String medicalSymptomsStr = "";

    /**
     * Primitives default to false and 0. Unlike null fields, they are always present in serialized
     * JSON.
     */
    @Expose
    private boolean createdOffline;
    @Expose
    private boolean editedOffline;
    @Expose
    private int visits;
    /**
     * Dates and status start null. Gson writes a Date in its default style unless the Gson
     * instance sets a date format.
     */
    @Expose
    private Date lastPrescriptionDate;
    @Expose
    private Date created;
    @Expose
    private Date updated;
    @Expose
    private String status;


    @Expose
    private String addedByIdn = "";
    @Expose
    private String addedById = "";
    @Expose
    private String addedByName = "";
    @Expose
    private String profileImageUrl = "";
    @Expose
    private String economicStatus = "";
    @Expose
    private String location = "";
    @Expose
    private String assignedToId = "";
    @Expose
    private String assignedToIdn = "";
    @Expose
    private String assignedToName = "";
    private byte[] bitmap;

    private List<TagJiyyo> tags = new ArrayList<>();
    @Expose
    private String newUpdate = "";


    public String getAddedById() {
        return addedById;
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

    public String getApplicationMode() {
        return applicationMode;
    }

    public String getAssignedToId() {
        return assignedToId;
    }

    public String getAssignedToIdn() {
        return assignedToIdn;
    }

    public String getAssignedToName() {
        return assignedToName;
    }

    /**
     * Returns the stored array itself, so writes through it change this object.
     */
    public byte[] getBitmap() {
        return bitmap;
    }

    public Date getCreated() {
        return created;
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

    public String getEconomicStatus() {
        return economicStatus;
    }

    public String getGeneralNotes() {
        return generalNotes;
    }

    public String getInsurance() {
        return insurance;
    }

    public Date getLastPrescriptionDate() {
        return lastPrescriptionDate;
    }

    public String getLat() {
        return lat;
    }

    public String getLocalProfileImageUrl() {
        return localProfileImageUrl;
    }

    public String getLocation() {
        return location;
    }

    public String getLon() {
        return lon;
    }

    public String getMedicalSymptomsStr() {
        return medicalSymptomsStr;
    }

    public String getNewUpdate() {
        return newUpdate;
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

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPresTreatStr() {
        return presTreatStr;
    }

    public String getProfileImageString() {
        return profileImageString;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public String getProfileType() {
        return profileType;
    }

    public String getReferredByName() {
        return referredByName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Alias of getTags; both return the same live list.
     */
    public List<TagJiyyo> getTagJiyyoList() {
        return tags;
    }

    public List<TagJiyyo> getTags() {
        return tags;
    }

    public String getUid() {
        return uid;
    }

    public Date getUpdated() {
        return updated;
    }

    public String getUserName() {
        return userName;
    }

    public int getVisits() {
        return visits;
    }

    public boolean isCreatedOffline() {
        return createdOffline;
    }

    public boolean isEditedOffline() {
        return editedOffline;
    }

    public void setAddedById(String addedById) {
        this.addedById = addedById;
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

    public void setApplicationMode(String applicationMode) {
        this.applicationMode = applicationMode;
    }

    public void setAssignedToId(String assignedToId) {
        this.assignedToId = assignedToId;
    }

    public void setAssignedToIdn(String assignedToIdn) {
        this.assignedToIdn = assignedToIdn;
    }

    public void setAssignedToName(String assignedToName) {
        this.assignedToName = assignedToName;
    }

    public void setBitmap(byte[] bitmap) {
        this.bitmap = bitmap;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public void setCreatedOffline(boolean createdOffline) {
        this.createdOffline = createdOffline;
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

    public void setEconomicStatus(String economicStatus) {
        this.economicStatus = economicStatus;
    }

    public void setEditedOffline(boolean editedOffline) {
        this.editedOffline = editedOffline;
    }

    public void setGeneralNotes(String generalNotes) {
        this.generalNotes = generalNotes;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public void setLastPrescriptionDate(Date lastPrescriptionDate) {
        this.lastPrescriptionDate = lastPrescriptionDate;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLocalProfileImageUrl(String localProfileImageUrl) {
        this.localProfileImageUrl = localProfileImageUrl;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setMedicalSymptomsStr(String medicalSymptomsStr) {
        this.medicalSymptomsStr = medicalSymptomsStr;
    }

    public void setNewUpdate(String newUpdate) {
        this.newUpdate = newUpdate;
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

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPresTreatStr(String presTreatStr) {
        this.presTreatStr = presTreatStr;
    }

    public void setProfileImageString(String profileImageString) {
        this.profileImageString = profileImageString;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public void setProfileType(String profileType) {
        this.profileType = profileType;
    }

    public void setReferredByName(String referredByName) {
        this.referredByName = referredByName;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    /**
     * Alias of setTags. The passed list is stored without copying.
     */
    public void setTagJiyyoList(List<TagJiyyo> tagJiyyoList) {
        this.tags = tagJiyyoList;
    }

    public void setTags(List<TagJiyyo> tags) {
        this.tags = tags;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVisits(int visits) {
        this.visits = visits;
    }

    @Override
    public String toString() {
        // A plain Gson ignores @Expose, so bitmap and tags are printed here too. Null fields are
        // skipped.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setPrettyPrinting();
        Gson gson = gsonBuilder.create();
        return gson.toJson(this);

    }
}
