package com.calsafen.jiyyo.care_provider.pojo_class;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Editable time slot. Every field except location starts as "", so a fresh instance serializes
 * those keys as empty strings. Gson omits null fields by default, so location is left out of
 * toJson output until it is set.
 */
public class WorkingTiming implements Serializable{

    @Expose
    @SerializedName("location")
    private String location;

    @Expose
    @SerializedName("day")
    private String day="";

    /**
     * Keys missing from incoming JSON keep these "" defaults, but an explicit JSON null overwrites
     * them with null.
     */
    @Expose
    @SerializedName("startHour")
    private String startHour = "";
    /**
     * Hours and minutes are separate strings. Nothing here checks ranges such as 0–23 and 0–59, or
     * that the end falls after the start.
     */
    @Expose
    @SerializedName("startMin")
    private String startMin = "";
    @Expose
    @SerializedName("endHour")
    private String endHour = "";
    @Expose
    @SerializedName("endMin")
    private String endMin = "";
    @Expose
    @SerializedName("timeZone")
    private String timeZone = "";
    @Expose
    @SerializedName("status")
    private String status = "";
    @Expose
    @SerializedName("comments")
    private String comments = "";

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

    @Override
    public String toString() {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        return gson.toJson(this);
    }
}
