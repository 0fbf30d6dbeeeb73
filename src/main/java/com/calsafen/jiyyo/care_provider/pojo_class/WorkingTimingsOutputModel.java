package com.calsafen.jiyyo.care_provider.pojo_class;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Top of the working-schedule output: a consolidated summary string plus one entry per location.
 */
public class WorkingTimingsOutputModel implements Serializable
{
    @Expose
    @SerializedName("consolidatedTime")
    private String consolidatedTime;
    @Expose
    @SerializedName("workingTimeLocationOutputModels")
    private List<WorkingTimeLocationOutputModel> workingTimeLocationOutputModels = null;

    public String getConsolidatedTime() {
        return consolidatedTime;
    }

    public List<WorkingTimeLocationOutputModel> getWorkingTimeLocationOutputModels() {
        return workingTimeLocationOutputModels;
    }

    public void setConsolidatedTime(String consolidatedTime) {
        this.consolidatedTime = consolidatedTime;
    }

    public void setWorkingTimeLocationOutputModels(List<WorkingTimeLocationOutputModel> workingTimeLocationOutputModels) {
        this.workingTimeLocationOutputModels = workingTimeLocationOutputModels;
    }

    @Override
    public String toString() {
        // Indented JSON of the whole nested tree, so its cost grows with the number of locations
        // and slots.
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        return gson.toJson(this);
    }
}
