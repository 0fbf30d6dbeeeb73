package com.calsafen.jiyyo.model;

import com.calsafen.jiyyo.model.bean.AvailableSlots;
import com.calsafen.jiyyo.patient_data.bean.BaseReponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "payload" array is read into a list of AvailableSlots. The list stays null when the JSON has
 * no "payload" key.
 */
public class AppointmentSlotsResponse extends BaseReponse{

    @Expose
    @SerializedName("payload")
    private List<AvailableSlots> payload = null;

    public List<AvailableSlots> getPayload() {
        return payload;
    }

    public void setPayload(List<AvailableSlots> payload) {
        this.payload = payload;
    }

}
