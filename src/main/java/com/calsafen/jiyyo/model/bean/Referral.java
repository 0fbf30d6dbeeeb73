package com.calsafen.jiyyo.model.bean;

import com.google.gson.annotations.Expose;

public class Referral {
    @Expose
    String id;
    /**
     * Age is held twice, as patientAge and patientAgeString. Each setter changes only its own
     * field, so nothing keeps the two consistent.
     */
    @Expose
    String patientAge;
    @Expose
    String patientName;
    @Expose
    String patientPhoneNumber;
    @Expose
    String patientSex;
    /**
     * referralComments, referralType, referredFromURL, referredToIdn and referredToURL have
     * setters but no getters. Their values leave this object only through serialization.
     */
    @Expose
    String referralComments;
    @Expose
    String referralType;
    @Expose
    String doctorPhoneNumber;
    @Expose
    String patientStatus;
    @Expose
    String referredByIdn;
    @Expose
    String referredByName;
    @Expose
    String referredFromURL;
    @Expose
    String referredToDoctor;
    @Expose
    String reasonForReferral;
    @Expose
    String referredToIdn;
    @Expose
    String referredToName;
    @Expose
    String referredToURL;
    @Expose
    String patientAgeString;
    /**
     * total is a String, not a number, and may be null or non-numeric.
     */
    @Expose
    String total;
    /**
     * creationDate is an unparsed String, and no format is checked here.
     */
    @Expose
    String creationDate;

    public void setReferralType(String referralType) {
        this.referralType = referralType;
    }

    public void setReferredByIdn(String referredByIdn) {
        this.referredByIdn = referredByIdn;
    }

    public void setReferredByName(String referredByName) {
        this.referredByName = referredByName;
    }

    public void setReferredFromURL(String referredFromURL) {
        this.referredFromURL = referredFromURL;
    }

    public void setReferredToDoctor(String referredToDoctor) {
        this.referredToDoctor = referredToDoctor;
    }

    public void setReferredToIdn(String referredToIdn) {
        this.referredToIdn = referredToIdn;
    }

    public void setReferredToName(String referredToName) {
        this.referredToName = referredToName;
    }

    public void setReferredToURL(String referredToURL) {
        this.referredToURL = referredToURL;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getDoctorPhoneNumber() {
        return doctorPhoneNumber;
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

    public String getPatientStatus() {
        return patientStatus;
    }

    public String getReasonForReferral() {
        return reasonForReferral;
    }

    public String getReferredByIdn() {
        return referredByIdn;
    }

    public String getReferredByName() {
        return referredByName;
    }

    public String getReferredToDoctor() {
        return referredToDoctor;
    }

    public String getReferredToName() {
        return referredToName;
    }

    public String getTotal() {
        return total;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setDoctorPhoneNumber(String doctorPhoneNumber) {
        this.doctorPhoneNumber = doctorPhoneNumber;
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

    public void setPatientStatus(String patientStatus) {
        this.patientStatus = patientStatus;
    }

    public void setReasonForReferral(String reasonForReferral) {
        this.reasonForReferral = reasonForReferral;
    }

    public void setReferralComments(String referralComments) {
        this.referralComments = referralComments;
    }
}
