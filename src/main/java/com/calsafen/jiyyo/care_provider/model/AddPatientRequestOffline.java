package com.calsafen.jiyyo.care_provider.model;

import com.google.gson.annotations.Expose;

/**
 * The add-patient request sent for a patient first saved on the device (offline mode and the
 * later sync). It carries the local record id besides the fields of AddPatientRequest.
 */
public class AddPatientRequestOffline extends AddPatientRequest {

    @Expose
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
