package com.calsafen.jiyyo.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DoctorDetailMapping implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("patientId")
    @Expose
    private String patientId;
    @SerializedName("doctorAddress")
    @Expose
    private String doctorAddress;
    @SerializedName("doctorIdn")
    @Expose
    private String doctorIdn;
    @SerializedName("doctorSpeciality")
    @Expose
    private String doctorSpeciality;
    @SerializedName("doctorName")
    @Expose
    private String doctorName;
    @SerializedName("doctorTitle")
    @Expose
    private String doctorTitle;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getDoctorAddress() {
        return doctorAddress;
    }

    public void setDoctorAddress(String doctorAddress) {
        this.doctorAddress = doctorAddress;
    }

    public String getDoctorIdn() {
        return doctorIdn;
    }

    public void setDoctorIdn(String doctorIdn) {
        this.doctorIdn = doctorIdn;
    }

    public String getDoctorSpeciality() {
        return doctorSpeciality;
    }

    public void setDoctorSpeciality(String doctorSpeciality) {
        this.doctorSpeciality = doctorSpeciality;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }
}
