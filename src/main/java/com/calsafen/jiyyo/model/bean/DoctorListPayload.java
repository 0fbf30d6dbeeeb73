package com.calsafen.jiyyo.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DoctorListPayload implements Serializable {
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Kept as the String received, so it may be null or not a number; callers must parse it before
     * any arithmetic.
     */
    @SerializedName("fee")
    @Expose
    private String fee;
    @SerializedName("doctorId")
    @Expose
    private String doctorId;

    @SerializedName("doctorName")
    @Expose
    private String doctorName;

    @SerializedName("doctorAddress")
    @Expose
    private String doctorAddress;

    @SerializedName("doctorTitle")
    @Expose
    private String doctorTitle;

    @SerializedName("doctorIdn")
    @Expose
    private String doctorIdn;

    @SerializedName("providerId")
    @Expose
    private String providerId;

    @SerializedName("doctorSpeciality")
    @Expose
    private String doctorSpeciality;

    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;

    /**
     * The key is matched exactly, trailing space included; JSON that sends the name without that
     * space leaves this field null.
     */
    @SerializedName("freeFollowupPeriod ")
    @Expose
    private String freeFollowupPeriod;

    @SerializedName("gender")
    @Expose
    private String gender;

    @SerializedName("profileImageUrl")
    @Expose
    private String profileImageUrl;

    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;

    /**
     * Stays null, not empty, when the key is absent, so callers must check for null before
     * iterating.
     */
    @SerializedName("patients")
    @Expose
    private List<PatientSummary> patients = null;

    @SerializedName("patientDetails")
    @Expose
    private PatientInfoPayload patientDetails;

    public String getDoctorAddress() {
        return doctorAddress;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorIdn() {
        return doctorIdn;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorSpeciality() {
        return doctorSpeciality;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public String getFee() {
        return fee;
    }

    public String getFreeFollowupPeriod() {
        return freeFollowupPeriod;
    }

    public String getGender() {
        return gender;
    }

    public PatientInfoPayload getPatientDetails() {
        return patientDetails;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this payload.
     */
    public List<PatientSummary> getPatients() {
        return patients;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getType() {
        return type;
    }

    public void setDoctorAddress(String doctorAddress) {
        this.doctorAddress = doctorAddress;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorIdn(String doctorIdn) {
        this.doctorIdn = doctorIdn;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDoctorSpeciality(String doctorSpeciality) {
        this.doctorSpeciality = doctorSpeciality;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setFreeFollowupPeriod(String freeFollowupPeriod) {
        this.freeFollowupPeriod = freeFollowupPeriod;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setPatientDetails(PatientInfoPayload patientDetails) {
        this.patientDetails = patientDetails;
    }

    public void setPatients(List<PatientSummary> patients) {
        this.patients = patients;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
