package com.calsafen.jiyyo.model.bean;

public class ReferralForm {
    /**
     * No constructor fills the fields, so they stay null until set. A default Gson leaves null
     * fields out of its output.
     */
    private String id;
    private String patientAge;
    private String patientName;
    private String patientPhoneNumber;
    private String patientSex;
    private String referralComments;
    private String referralType;
    private String doctorPhoneNumber;
    private String patientStatus;
    private String referredByIdn;
    private String referredByName;
    private String referredFromURL;
    private String referredToDoctor;
    private String reasonForReferral;
    private String referredToIdn;
    private String referredToName;
    private String referredToURL;
    /**
     * patientAgeString and patientAge are independent, and setting one leaves the other unchanged.
     */
    private String patientAgeString;
    /**
     * creationDate is a plain String, and no format is checked here.
     */
    private String creationDate;

    /**
     * Unlike Referral, every field here has both a getter and a setter.
     */
    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setReferralComments(String referralComments) {
        this.referralComments = referralComments;
    }

    public void setReferredByIdn(String referredByIdn) {
        this.referredByIdn = referredByIdn;
    }

    public void setReasonForReferral(String reasonForReferral) {
        this.reasonForReferral = reasonForReferral;
    }

    public void setReferralType(String referralType) {
        this.referralType = referralType;
    }

    public void setReferredFromURL(String referredFromURL) {
        this.referredFromURL = referredFromURL;
    }

    public void setReferredToDoctor(String referredToDoctor) {
        this.referredToDoctor = referredToDoctor;
    }

    public void setPatientAgeString(String patientAgeString) {
        this.patientAgeString = patientAgeString;
    }

    public void setReferredByName(String referredByName) {
        this.referredByName = referredByName;
    }

    public void setDoctorPhoneNumber(String doctorPhoneNumber) {
        this.doctorPhoneNumber = doctorPhoneNumber;
    }

    public String getReferredToURL() {
        return referredToURL;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public String getReferredToName() {
        return referredToName;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getReferredToIdn() {
        return referredToIdn;
    }

    public String getPatientPhoneNumber() {
        return patientPhoneNumber;
    }

    public String getPatientStatus() {
        return patientStatus;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public String getId() {
        return id;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getReferralComments() {
        return referralComments;
    }

    public String getReferredByIdn() {
        return referredByIdn;
    }

    public String getReasonForReferral() {
        return reasonForReferral;
    }

    public String getReferralType() {
        return referralType;
    }

    public String getReferredFromURL() {
        return referredFromURL;
    }

    public String getReferredToDoctor() {
        return referredToDoctor;
    }

    public String getPatientAgeString() {
        return patientAgeString;
    }

    public String getReferredByName() {
        return referredByName;
    }

    public String getDoctorPhoneNumber() {
        return doctorPhoneNumber;
    }

    public void setReferredToURL(String referredToURL) {
        this.referredToURL = referredToURL;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public void setReferredToName(String referredToName) {
        this.referredToName = referredToName;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setReferredToIdn(String referredToIdn) {
        this.referredToIdn = referredToIdn;
    }

    public void setPatientPhoneNumber(String patientPhoneNumber) {
        this.patientPhoneNumber = patientPhoneNumber;
    }

    public void setPatientStatus(String patientStatus) {
        this.patientStatus = patientStatus;
    }
}
