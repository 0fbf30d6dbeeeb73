package com.calsafen.jiyyo.model;

import com.calsafen.jiyyo.model.bean.Booking;
import com.calsafen.jiyyo.patient_data.bean.BaseReponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model whose payload is an array of arrays of bookings. It stays null when the response has
 * no "payload" key.
 */
public class ScheduledEventResponse extends BaseReponse {

    @Expose
    @SerializedName("payload")
    private List<List<Booking>> payload = null;

    public List<List<Booking>> getPayload() {
        return payload;
    }

    public void setPayload(List<List<Booking>> payload) {
        this.payload = payload;
    }

}
