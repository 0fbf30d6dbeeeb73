package com.calsafen.jiyyo.lab.model.bill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the "patientDetails" object. Values keep the types they arrive with: patientAge is
 * a String, like patientAgeString, and nothing here parses it as a number.
 */
public class PatientDetails {

    /**
     * id and uid are separate keys, and nothing in this class ties one to the other.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("patientName")
    @Expose
    private String patientName;
    @SerializedName("profileImageUrl")
    @Expose
    private String profileImageUrl;
    @SerializedName("patientAge")
    @Expose
    private String patientAge;
    @SerializedName("patientAgeString")
    @Expose
    private String patientAgeString;
    @SerializedName("patientSex")
    @Expose
    private String patientSex;
    @SerializedName("patientPhoneNumber")
    @Expose
    private String patientPhoneNumber;
    /**
     * visits, doctorOrDepartment, doctorIdn and addedByIdn have setters but no getters, so their
     * values leave this object only through serialization. visits is boxed and stays null when
     * absent.
     */
    @SerializedName("visits")
    @Expose
    private Integer visits;
    @SerializedName("doctorOrDepartment")
    @Expose
    private String doctorOrDepartment;
    @SerializedName("doctorIdn")
    @Expose
    private String doctorIdn;
    @SerializedName("addedByIdn")
    @Expose
    private String addedByIdn;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("country")
    @Expose
    private String country;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getId() {
        return id;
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

    public String getPatientSex() {
        return patientSex;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public String getUid() {
        return uid;
    }

    public void setAddedByIdn(String addedByIdn) {
        this.addedByIdn = addedByIdn;
    }

    public void setDoctorIdn(String doctorIdn) {
        this.doctorIdn = doctorIdn;
    }

    public void setDoctorOrDepartment(String doctorOrDepartment) {
        this.doctorOrDepartment = doctorOrDepartment;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVisits(Integer visits) {
        this.visits = visits;
    }
}
