package com.calsafen.jiyyo.patientlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One labelled group of list items filled by Gson. data stays null when the JSON omits it.
 */
public class ConfigGroup {
    @SerializedName("label")
    @Expose
    private String label;

    @SerializedName("configKey")
    @Expose
    private String configKey;

    public List<ListItem> getData() {
        return data;
    }

    @SerializedName("data")
    @Expose
    private List<ListItem> data = null;

    public String getConfigKey() {
        return configKey;
    }

    public String getLabel() {
        return label;
    }
}
