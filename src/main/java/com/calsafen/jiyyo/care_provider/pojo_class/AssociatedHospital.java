package com.calsafen.jiyyo.care_provider.pojo_class;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("serial")
public class AssociatedHospital implements Serializable
{

    /**
     * Fields start as "", so a key absent from the JSON reads as an empty string. An explicit JSON
     * null still replaces it with null.
     */
    @SerializedName("id")
    @Expose
    private String id = "";
    @SerializedName("idn")
    @Expose
    private String idn = "";
    @SerializedName("name")
    @Expose
    private String name = "";

    public String getId() {
        return id;
    }

    public String getIdn() {
        return idn;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdn(String idn) {
        this.idn = idn;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Pretty JSON from a new Gson on each call. Empty strings are printed.
     */
    @Override
    public String toString() {
        GsonBuilder gson = new GsonBuilder();
        gson.setPrettyPrinting();
        return gson.create().toJson(this);
    }

}
