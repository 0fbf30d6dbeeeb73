package com.calsafen.jiyyo.patient_data.bean;

import com.calsafen.jiyyo.model.bean.DoctorListPayload;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope whose "payload" is a list of DoctorListPayload. The list stays null when the key is
 * absent.
 */
public class DoctorWithPatientDetailsResponse extends BaseReponse{
    @SerializedName("payload")
    @Expose
    private List<DoctorListPayload> payload = null;

    public List<DoctorListPayload> getPayload() {
        return payload;
    }

    public void setPayload(List<DoctorListPayload> payload) {
        this.payload = payload;
    }
}
