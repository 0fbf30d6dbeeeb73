package com.calsafen.jiyyo.model.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class WorkingTimingBean implements Serializable {
    @Expose
    private String comments;
    @Expose
    private String day;
    @Expose
    private String endHour;
    @Expose
    private String endMin;
    @Expose
    private String location;
    @Expose
    private String startHour;
    @Expose
    private String startMin;
    @Expose
    private String status;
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
