package com.calsafen.jiyyo.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One patient of a doctor as the doctor list returns it: the patient's id and name and the state
 * of the patient's connection with that doctor.
 */
public class PatientSummary implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("patientName")
    private String patientName;
    @SerializedName("connectionStatus")
    private String connectionStatus;

    public String getId() {
        return id;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getConnectionStatus() {
        return connectionStatus;
    }
}
