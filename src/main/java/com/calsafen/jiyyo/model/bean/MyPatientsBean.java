package com.calsafen.jiyyo.model.bean;

import com.google.gson.annotations.Expose;

import java.util.Map;

public class MyPatientsBean extends BasePatientsBean
{
    @Expose
    String doctorIdn;

    @Expose
    String localImageUrl;

    @Expose
    String profileImageUrl;

    /**
     * Boxed, so it is null when the key is absent; check before unboxing or summing.
     */
    @Expose
    Double balanceAmount;

    @Expose
    String nextAppointmentDate;

    @Expose
    String nextAppointmentDateStr;

    @Expose
    String lastSymptomsStr;

    @Expose
    String relationship;

    /**
     * Primitive, so a missing key leaves 0 rather than null.
     */
    @Expose
    int visits;

    /**
     * Defaults to false, and setVerified takes a primitive, but Gson assigns null when the JSON
     * holds an explicit null here. isVerified then throws NullPointerException on unboxing.
     */
    @Expose
    private Boolean verified = false;

    @Expose
    private Map<String, String> questionnaireStatus;

    @Expose
    String appointmentType;

    @Expose
    String appointmentTime;

    @Expose
    String economicStatus;

    @Expose
    String comments;

    @Expose
    String doctorName;

    @Expose
    String groupId;

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public String getAppointmentType() {
        return appointmentType;
    }

    public Double getBalanceAmount() {
        return balanceAmount;
    }

    public String getComments() {
        return comments;
    }

    public String getDoctorIdn() {
        return doctorIdn;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getEconomicStatus() {
        return economicStatus;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getLastSymptomsStr() {
        return lastSymptomsStr;
    }

    public String getLocalImageUrl() {
        return localImageUrl;
    }

    public String getNextAppointmentDate() {
        return nextAppointmentDate;
    }

    public String getNextAppointmentDateStr() {
        return nextAppointmentDateStr;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    /**
     * Returns the map itself, not a copy, so writes by callers change this bean. It may be null.
     */
    public Map<String, String> getQuestionnaireStatus()
    {
        return questionnaireStatus;
    }

    public String getRelationship() {
        return relationship;
    }

    public int getVisits() {
        return visits;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setAppointmentType(String appointmentType) {
        this.appointmentType = appointmentType;
    }

    public void setBalanceAmount(Double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setDoctorIdn(String doctorIdn) {
        this.doctorIdn = doctorIdn;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setEconomicStatus(String economicStatus) {
        this.economicStatus = economicStatus;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setLastSymptomsStr(String lastSymptomsStr) {
        this.lastSymptomsStr = lastSymptomsStr;
    }

    public void setLocalImageUrl(String localImageUrl) {
        this.localImageUrl = localImageUrl;
    }

    public void setNextAppointmentDate(String nextAppointmentDate) {
        this.nextAppointmentDate = nextAppointmentDate;
    }

    public void setNextAppointmentDateStr(String nextAppointmentDateStr) {
        this.nextAppointmentDateStr = nextAppointmentDateStr;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public void setQuestionnaireStatus(Map<String, String> questionnaireStatus) {
        this.questionnaireStatus = questionnaireStatus;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setVerified(boolean verifiedStatus) {
        this.verified = verifiedStatus;
    }

    public void setVisits(int visits) {
        this.visits = visits;
    }
}
