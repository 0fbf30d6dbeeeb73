package com.calsafen.jiyyo.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Has no constructor arguments or accessors, so its fields are reachable only through Gson or
 * reflection.
 */
public class MedicationBean {

    @SerializedName("dose")
    @Expose
    private String dose;

    @SerializedName("duration")
    @Expose
    private String duration;

    @SerializedName("days")
    @Expose
    private String days;

    @SerializedName("timings")
    @Expose
    private String timings;

}
