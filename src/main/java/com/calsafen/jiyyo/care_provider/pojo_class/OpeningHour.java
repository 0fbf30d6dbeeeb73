package com.calsafen.jiyyo.care_provider.pojo_class;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field is a String and is null when its key is absent from the JSON.
 */
public class OpeningHour {

    @SerializedName("comments")
    @Expose
    private String comments;
    /**
     * The day is free text; nothing limits it to valid day names.
     */
    @SerializedName("day")
    @Expose
    private String day;
    @SerializedName("endHour")
    @Expose
    private String endHour;
    @SerializedName("endMin")
    @Expose
    private String endMin;
    @SerializedName("location")
    @Expose
    private String location;
    /**
     * Hours and minutes are strings with no numeric or range check. Start is never compared with
     * end, so an end before the start is accepted.
     */
    @SerializedName("startHour")
    @Expose
    private String startHour;
    @SerializedName("startMin")
    @Expose
    private String startMin;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The zone is kept as given text; no time conversion happens here.
     */
    @SerializedName("timeZone")
    @Expose
    private String timeZone;

    public String getComments() {
        return comments;
    }

    public String getDay() {
        return day;
    }

    public String getEndHour() {
        return endHour;
    }

    public String getEndMin() {
        return endMin;
    }

    public String getLocation() {
        return location;
    }

    public String getStartHour() {
        return startHour;
    }

    public String getStartMin() {
        return startMin;
    }

    public String getStatus() {
        return status;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setEndHour(String endHour) {
        this.endHour = endHour;
    }

    public void setEndMin(String endMin) {
        this.endMin = endMin;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setStartHour(String startHour) {
        this.startHour = startHour;
    }

    public void setStartMin(String startMin) {
        this.startMin = startMin;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
