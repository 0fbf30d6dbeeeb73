package com.calsafen.jiyyo.model.bean;

import com.google.gson.annotations.Expose;

import java.util.List;

public class AvailableSlots {
    @Expose
    String date;
    @Expose
    List<String> slots;

    /**
     * Null when the JSON has no "slots" key. date has no getter.
     */
    public List<String> getSlots() {
        return slots;
    }
}
