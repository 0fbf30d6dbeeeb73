package com.calsafen.jiyyo.care_provider.model;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One vital reading inside ProviderVitalsPayload.vitals.
 */
public class VitalSaveModel {

    /**
     * These fields are typed Object, so Gson reads any JSON shape into them: a string, a number as
     * Double, a map or a list. They have no accessors.
     */
    @Expose
    @SerializedName("attachment")
    private Object attachment;
    @Expose
    @SerializedName("description")
    private Object description;
    /**
     * seq is what orders readings. This class never checks that values are unique or in order.
     */
    @Expose
    @SerializedName("seq")
    private int seq;
    @Expose
    @SerializedName("parameter")
    private String parameter;
    @Expose
    @SerializedName("value")
    private String value;
    @Expose
    @SerializedName("unit")
    private String unit;
    @Expose
    @SerializedName("inputType")
    private String inputType;


    /**
     * There is no no-arg constructor, so Gson builds instances without running this one. Fields
     * missing from the JSON stay null or 0.
     */
    public VitalSaveModel(int seq, String parameter, String value, String unit, String type) {
        this.seq = seq;
        this.parameter = parameter;
        this.value = value;
        this.unit = unit;
        // The argument named type is stored as inputType and sent under the key "inputType".
        this.inputType=type;
    }

    public String getInputType() {
        return inputType;
    }

    public String getParameter() {
        return parameter;
    }

    public int getSeq() {
        return seq;
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        GsonBuilder gSon = new GsonBuilder();
        gSon.serializeNulls();
        return gSon.create().toJson(this);
    }
}
