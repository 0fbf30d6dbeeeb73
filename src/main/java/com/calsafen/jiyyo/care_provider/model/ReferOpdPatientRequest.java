package com.calsafen.jiyyo.care_provider.model;

import com.calsafen.jiyyo.model.bean.CommentBean;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * Referral request body. Almost every string starts as "" instead of null. Default Gson drops null
 * fields but writes "" out, so unset fields still reach the server as empty strings.
 */
public class ReferOpdPatientRequest {

    /**
     * This is the only string without a default. It stays null until set and, unless nulls are
     * serialized, is left out of the JSON.
     */
    @Expose
    private String referredById;
    /**
     * These defaults go out on every request unless setDeviceId, setAppId or setSessionId replaces
     * them.
     */
    @Expose
    private String deviceId="SafiOSSafAppSaf65714982";
    @Expose
    private String appId="YOUR_APP_ID";
    @Expose
    private String sessionId="12345";
    /**
     * Coordinates are strings. An empty string means not set, and no number format is checked
     * here.
     */
    @Expose
    private String lat="";
    @Expose
    private String lon="";
    /**
     * Age is kept twice, as patientAge and patientAgeString. The class does not keep them in step,
     * so callers set both.
     */
    @Expose
    private String patientAgeString="";
    @Expose
    private String patientName="";
    @Expose
    private String patientSex="";
    @Expose
    private String email="";
    @Expose
    private String patientAge="";
    @Expose
    private String referralType="";
    @Expose
    private String patientPhoneNumber="";
    @Expose
    private String referredToIdn="";
    @Expose
    private String referredToName="";
    @Expose
    private String referredToDoctor="";
    @Expose
    private String referredByIdn="";
    @Expose
    private String referredByName="";
    @Expose
    private String reasonForReferral="";
    @Expose
    private String patientCondition="";
    @Expose
    private String referredToMobileNumber="";

    /**
     * Both flags default to false and are always sent. A referral deducts an amount or overrides
     * timing only if the caller sets them.
     */
    @Expose
    private boolean overrideTiming=false;
    @Expose
    private boolean deductAmountOnReferral=false;
    /**
     * Starts empty, so an unset list serializes as []. The JSON key is "arrayList", so renaming
     * this field changes the request. setArrayList can put null here, and that drops the key with
     * default Gson.
     */
    @Expose
    private ArrayList<CommentBean> arrayList=new ArrayList<>();

    public String getAppId() {
        return appId;
    }

    public ArrayList<CommentBean> getArrayList() {
        return arrayList;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getEmail() {
        return email;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public String getPatientAgeString() {
        return patientAgeString;
    }

    public String getPatientCondition() {
        return patientCondition;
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

    public String getReasonForReferral() {
        return reasonForReferral;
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

    public String getReferredByName() {
        return referredByName;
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

    public String getSessionId() {
        return sessionId;
    }

    public boolean isDeductAmountOnReferral() {
        return deductAmountOnReferral;
    }

    public boolean isOverrideTiming() {
        return overrideTiming;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setArrayList(ArrayList<CommentBean> arrayList) {
        this.arrayList = arrayList;
    }

    public void setDeductAmountOnReferral(boolean deductAmountOnReferral) {
        this.deductAmountOnReferral = deductAmountOnReferral;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setOverrideTiming(boolean overrideTiming) {
        this.overrideTiming = overrideTiming;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public void setPatientAgeString(String patientAgeString) {
        this.patientAgeString = patientAgeString;
    }

    public void setPatientCondition(String patientCondition) {
        this.patientCondition = patientCondition;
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

    public void setReasonForReferral(String reasonForReferral) {
        this.reasonForReferral = reasonForReferral;
    }

    public void setReferralType(String referralType) {
        this.referralType = referralType;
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

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String toString() {
        GsonBuilder gSon = new GsonBuilder();
        gSon.serializeNulls();
        return gSon.create().toJson(this);
    }
}
