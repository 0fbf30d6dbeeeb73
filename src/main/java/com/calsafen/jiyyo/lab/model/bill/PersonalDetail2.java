package com.calsafen.jiyyo.lab.model.bill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Shared by AddedByDetails, LabDetails and ReportAddedByDetails, so a key change here affects all
 * three.
 */
public class PersonalDetail2 {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * Object fields hold whatever JSON type arrives: a number becomes a Double, a string a String,
     * an object a map. lat and lon therefore need a type check before use.
     */
    @SerializedName("location")
    @Expose
    private Object location;
    @SerializedName("lat")
    @Expose
    private Object lat;
    @SerializedName("lon")
    @Expose
    private Object lon;
    @SerializedName("state")
    @Expose
    private Object state;
    @SerializedName("zipCode")
    @Expose
    private Object zipCode;
    @SerializedName("gender")
    @Expose
    private Object gender;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("district")
    @Expose
    private Object district;

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * city can be set and is serialized, but it has no getter.
     */
    public void setCity(String city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }
}
