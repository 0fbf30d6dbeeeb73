package com.calsafen.jiyyo.model.bean;

import com.DaldaNia.Model.TagJiyyo;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class BasePatientsBean implements Serializable {
    @Expose
    String id;
    @Expose
    String patientPhoneNumber;
    @Expose
    String patientName;
    @Expose
    String patientAgeString;
    @Expose
    String patientAge;
    @Expose
    String patientSex;
    @Expose
    String patientEmail;
    @Expose
    String uid;
    @Expose
    String newUpdate;
    @Expose
    String doctorOrDepartment;
    @Expose
    String referredByName;
    @Expose
    String diagnosis;
    private Date lastConsultationDate;
    /**
     * Unlike creationDate and updationDate, which are plain strings passed through as-is, this
     * Date is parsed and formatted with whatever date format the Gson instance uses, so both ends
     * must agree on it.
     */
    @Expose
    private Date lastPrescriptionDate;
    @Expose
    String remarks;
    @Expose
    String address;
    @Expose
    String lastConsultationStatus;
    @Expose
    String creationDate;
    @Expose
    String updationDate;
    @Expose
    String connectionStatus;
    /**
     * Java serialization of this bean writes the list and its TagJiyyo elements too, so those must
     * be Serializable or writeObject throws NotSerializableException. Stays null until set.
     */
    @Expose
    private List<TagJiyyo> tags = null;

    public String getId() {
        return id;
    }

    public String getPatientPhoneNumber() {
        return patientPhoneNumber;
    }

    public void setPatientPhoneNumber(String patientPhoneNumber) {
        this.patientPhoneNumber = patientPhoneNumber;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientAgeString() {
        return patientAgeString;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public String getPatientEmail() {
        return patientEmail;
    }

    public String getUid() {
        return uid;
    }

    public String getNewUpdate() {
        return newUpdate;
    }

    public String getDoctorOrDepartment() {
        return doctorOrDepartment;
    }

    public String getReferredByName() {
        return referredByName;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public Date getLastConsultationDate() {
        return lastConsultationDate;
    }

    public Date getLastPrescriptionDate() {
        return lastPrescriptionDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getAddress() {
        return address;
    }

    public String getLastConsultationStatus() {
        return lastConsultationStatus;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getUpdationDate() {
        return updationDate;
    }

    public String getConnectionStatus() {
        return connectionStatus;
    }

    public List<TagJiyyo> getTags() {
        return tags;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientAgeString(String patientAgeString) {
        this.patientAgeString = patientAgeString;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public void setPatientEmail(String patientEmail) {
        this.patientEmail = patientEmail;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setNewUpdate(String newUpdate) {
        this.newUpdate = newUpdate;
    }

    public void setDoctorOrDepartment(String doctorOrDepartment) {
        this.doctorOrDepartment = doctorOrDepartment;
    }

    public void setReferredByName(String referredByName) {
        this.referredByName = referredByName;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setLastConsultationDate(Date lastConsultationDate) {
        this.lastConsultationDate = lastConsultationDate;
    }

    public void setLastPrescriptionDate(Date lastPrescriptionDate) {
        this.lastPrescriptionDate = lastPrescriptionDate;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLastConsultationStatus(String lastConsultationStatus) {
        this.lastConsultationStatus = lastConsultationStatus;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setUpdationDate(String updationDate) {
        this.updationDate = updationDate;
    }

    public void setConnectionStatus(String connectionStatus) {
        this.connectionStatus = connectionStatus;
    }

    public void setTags(List<TagJiyyo> tags) {
        this.tags = tags;
    }
}
