/*
 * One patient-to-doctor link from the connected doctors lookup, holding the patient id and the
 * linked doctor's id and name as strings.
 */
package com.dorvino.model;

import com.google.gson.annotations.SerializedName;

public class ConnectedDoctor {

    @SerializedName("patientId")
    private String patientId;

    @SerializedName("connectedDoctorId")
    private String connectedDoctorId;

    @SerializedName("connectedDoctorName")
    private String connectedDoctorName;

    public String getConnectedDoctorId() {
        return connectedDoctorId;
    }

    public String getConnectedDoctorName() {
        return connectedDoctorName;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setConnectedDoctorId(String connectedDoctorId) {
        this.connectedDoctorId = connectedDoctorId;
    }

    public void setConnectedDoctorName(String connectedDoctorName) {
        this.connectedDoctorName = connectedDoctorName;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }
}
