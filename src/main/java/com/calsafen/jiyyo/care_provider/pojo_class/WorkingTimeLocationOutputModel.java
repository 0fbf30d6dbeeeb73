package com.calsafen.jiyyo.care_provider.pojo_class;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One location's schedule, grouping per-day entries. Nesting runs WorkingTimingsOutputModel, then
 * this class, then WorkingDayTimeOutputModel, then WorkingTimingOutputModel.
 */
public class WorkingTimeLocationOutputModel implements Serializable
{

    @Expose
    @SerializedName("location")
    private String location;
    /**
     * Primitive float: a missing key deserializes to 0.0, which cannot be told apart from an
     * explicit zero.
     */
    @Expose
    @SerializedName("position")
    private float position;
    @Expose
    @SerializedName("workingDayTimeOutputModels")
    private List<WorkingDayTimeOutputModel> workingDayTimeOutputModels = null;

    public String getLocation() {
        return location;
    }

    public float getPosition() {
        return position;
    }

    public List<WorkingDayTimeOutputModel> getWorkingDayTimeOutputModels() {
        return workingDayTimeOutputModels;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPosition(float position) {
        this.position = position;
    }

    public void setWorkingDayTimeOutputModels(List<WorkingDayTimeOutputModel> workingDayTimeOutputModels) {
        this.workingDayTimeOutputModels = workingDayTimeOutputModels;
    }

    @Override
    public String toString() {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        return gson.toJson(this);
    }
}
