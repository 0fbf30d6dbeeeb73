package com.calsafen.jiyyo.care_provider.pojo_class;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model for one day's working state and its time slots. Serializable so it can travel in a
 * Bundle or Intent, which works only because the nested WorkingTimingOutputModel is Serializable
 * too.
 */
public class WorkingDayTimeOutputModel implements Serializable
{

    @Expose
    @SerializedName("currentStatus")
    private String currentStatus;
    @Expose
    @SerializedName("day")
    private String day;
    @Expose
    @SerializedName("dayStr")
    private String dayStr;
    @Expose
    @SerializedName("workingTimingOutputModels")
    private List<WorkingTimingOutputModel> workingTimingOutputModels = null;

    public String getCurrentStatus() {
        return currentStatus;
    }

    public String getDay() {
        return day;
    }

    public String getDayStr() {
        return dayStr;
    }

    public List<WorkingTimingOutputModel> getWorkingTimingOutputModels() {
        return workingTimingOutputModels;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDayStr(String dayStr) {
        this.dayStr = dayStr;
    }

    public void setWorkingTimingOutputModels(List<WorkingTimingOutputModel> workingTimingOutputModels) {
        this.workingTimingOutputModels = workingTimingOutputModels;
    }

    @Override
    public String toString() {
        // A new pretty-printing Gson is built on every call. All fields are written, not only
        // @Expose ones, since excludeFieldsWithoutExposeAnnotation is not set.
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        return gson.toJson(this);
    }
}
