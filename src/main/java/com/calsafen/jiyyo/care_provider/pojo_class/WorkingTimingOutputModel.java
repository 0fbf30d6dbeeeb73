package com.calsafen.jiyyo.care_provider.pojo_class;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One output time slot. Start and end are display strings, and only the start also has a numeric
 * form; there is no numeric end.
 */
public class WorkingTimingOutputModel implements Serializable{
    @Expose
    @SerializedName("endTime")
    private String endTime;
    @Expose
    @SerializedName("startTime")
    private String startTime;
    /**
     * Primitive float, so an absent key reads as 0.0 rather than null.
     */
    @Expose
    @SerializedName("startTimeNumeric")
    private float startTimeNumeric;

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public float getStartTimeNumeric() {
        return startTimeNumeric;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStartTimeNumeric(float startTimeNumeric) {
        this.startTimeNumeric = startTimeNumeric;
    }

    @Override
    public String toString() {
        // Pretty-printed JSON of all fields, built with a fresh Gson on each call.
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        return gson.toJson(this);
    }
}
