package com.calsafen.jiyyo.care_provider.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * One vital sign of the vitals catalogue and form: its parameter ("Pulse Rate"), label, the units
 * it can be given in ("bpm") and, for a recorded vital, its value. Gson fills it from entries like
 * {"sequence":4,"parameter":"Pulse Rate","label":"Pulse Rate","unit":["bpm"]}.
 */
public class ProviderViewVitalsModel {

    @SerializedName("sequence")
    @Expose
    private int sequence;
    @SerializedName("parameter")
    @Expose
    private String parameter;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("unit")
    @Expose
    private List<String> unit = null;
    @SerializedName("value")
    @Expose
    private String value;

    /**
     * A recorded vital (VitalsFragment opens a stored record): its parameter, the unit it was
     * given in and its value.
     */
    public ProviderViewVitalsModel(String parameter, String unit, String value) {
        this.parameter = parameter;
        this.label = parameter;
        this.unit = Collections.singletonList(unit);
        this.value = value;
    }

    public String getParameter() {
        return parameter;
    }

    public List<String> getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }

    /** One vital is one parameter: a recorded row equals the catalogue's entry of the same vital. */
    @Override
    public boolean equals(Object o) {
        return o instanceof ProviderViewVitalsModel && Objects.equals(parameter, ((ProviderViewVitalsModel) o).parameter);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(parameter);
    }
}
