package com.calsafen.jiyyo.care_provider.model;

import com.calsafen.jiyyo.care_provider.pojo_class.Diagnosis;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * Login response model. With its implicit no-arg constructor, Gson starts from these initial
 * values. Keys missing from the JSON keep them, but an explicit JSON null overwrites them with
 * null.
 */
public class ProviderLoginResponse {

    @Expose
    private String address = "";
    @Expose
    private String city = "";
    @Expose
    private String country = "";
    @Expose
    private String dashboard = "";
    @Expose
    private String deviceId = "";
    /**
     * Starts as a fresh Diagnosis, so getDiagnosis is non-null when the response has no diagnosis
     * key.
     */
    @Expose
    private Diagnosis diagnosis = new Diagnosis();
    @Expose
    private String doctorIdn = "";
    @Expose
    private String gender = "";
    @Expose
    private String groupId = "";
    @Expose
    private String id = "";
    @Expose
    private String idn = "";
    @Expose
    private String image = "";
    @Expose
    private String lastUpdateActivity = "";
    @Expose
    private String name = "";
    @Expose
    private String patientId = "";
    @Expose
    private String phoneNumber = "";
    @Expose
    private String profileCreated = "";
    @Expose
    private String profileImageUrl = "";
    @Expose
    private String profileStatus = "";
    @Expose
    private String profileType = "";
    @Expose
    private String projectCode = "";
    /**
     * referralCircle and symptoms start empty, not null. Their getters return the live lists, so
     * edits by callers change this object.
     */
    @Expose
    private ArrayList<String> referralCircle = new ArrayList<>();
    @Expose
    private String state = "";
    @Expose
    private String status = "";
    /**
     * This placeholder text remains whenever the response carries no summaryTimings.
     */
    @Expose
    private String summaryTimings = "Opening hours: 10:00 am-7:00 pm";
    @Expose
    private ArrayList<String> symptoms = new ArrayList<>();
    @Expose
    private String title = "";
    @Expose
    private String uid = "";
    @Expose
    private String userId = "";
    @Expose
    private String userName = "";
    @Expose
    private String userType = "";
    @Expose
    private String zipCode = "";

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getDashboard() {
        return dashboard;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Diagnosis getDiagnosis() {
        return diagnosis;
    }

    public String getDoctorIdn() {
        return doctorIdn;
    }

    public String getGender() {
        return gender;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
    }

    public String getIdn() {
        return idn;
    }

    public String getImage() {
        return image;
    }

    public String getLastUpdateActivity() {
        return lastUpdateActivity;
    }

    public String getName() {
        return name;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProfileCreated() {
        return profileCreated;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public String getProfileStatus() {
        return profileStatus;
    }

    public String getProfileType() {
        return profileType;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public ArrayList<String> getReferralCircle() {
        return referralCircle;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public String getSummaryTimings() {
        return summaryTimings;
    }

    public ArrayList<String> getSymptoms() {
        return symptoms;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDashboard(String dashboard) {
        this.dashboard = dashboard;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDiagnosis(Diagnosis diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setDoctorIdn(String doctorIdn) {
        this.doctorIdn = doctorIdn;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdn(String idn) {
        this.idn = idn;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLastUpdateActivity(String lastUpdateActivity) {
        this.lastUpdateActivity = lastUpdateActivity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProfileCreated(String profileCreated) {
        this.profileCreated = profileCreated;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public void setProfileStatus(String profileStatus) {
        this.profileStatus = profileStatus;
    }

    public void setProfileType(String profileType) {
        this.profileType = profileType;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    /**
     * Stored by reference, so the caller's list becomes this object's list.
     */
    public void setReferralCircle(ArrayList<String> referralCircle) {
        this.referralCircle = referralCircle;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSummaryTimings(String summaryTimings) {
        this.summaryTimings = summaryTimings;
    }

    /**
     * Stored by reference. A null argument leaves getSymptoms returning null.
     */
    public void setSymptoms(ArrayList<String> symptoms) {
        this.symptoms = symptoms;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    @Override
    public String toString() {
        // A plain pretty-printing Gson ignores @Expose here. The nested Diagnosis is written
        // through its own fields.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setPrettyPrinting();
        Gson gson = gsonBuilder.create();
        return gson.toJson(this);
    }
}
