package com.calsafen.jiyyo.care_provider.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One vital of the catalogue the vitals pop-up offers, as its JSON gives it: the parameter's name,
 * the units it may be recorded in, and the value entered for it, if any.
 */
public class ProviderViewVitalsModel {

    @Expose
    @SerializedName("parameter")
    private String parameter;
    @Expose
    @SerializedName("unit")
    private List<String> unit;
    @Expose
    @SerializedName("value")
    private String value;

    public String getParameter() {
        return parameter;
    }

    public List<String> getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }
}
