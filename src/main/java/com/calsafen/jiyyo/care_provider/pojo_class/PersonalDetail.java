/*
 * Holds a provider's personal fields as plain strings, read and written only through getters and
 * setters. Being Serializable, it can be stored as a serializable extra in an Intent or Bundle.
 */
package com.calsafen.jiyyo.care_provider.pojo_class;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A provider's personal details as the server sends them under "personalDetail". Every field
 * defaults to "", so a missing key reads as blank rather than null.
 */
public class PersonalDetail implements Serializable {

    /**
     * The "" defaults are field initialisers, so they hold for any instance built by the
     * no-argument constructor until Gson or a setter writes over them.
     */
    @SerializedName("name")
    @Expose
    private String name = "";
    @SerializedName("address")
    @Expose
    private String address = "";
    @SerializedName("gender")
    @Expose
    private String gender = "";
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber = "";
    @SerializedName("zipCode")
    @Expose
    private String zipCode = "";
    @SerializedName("qualification")
    @Expose
    private String qualification = "";
    @SerializedName("workingHours")
    @Expose
    private String workingHours = "";
    @SerializedName("city")
    @Expose
    private String city = "";
    /**
     * lat and lon are kept as the text received; a caller needing a number must parse it, and the
     * default "" does not parse as one.
     */
    @SerializedName("lat")
    @Expose
    private String lat = "";
    @SerializedName("lon")
    @Expose
    private String lon = "";
    /**
     * location is a single string here, not the Location point object.
     */
    @SerializedName("location")
    @Expose
    private String location = "";

    public String getName() {
        return name;
    }

    /**
     * Setters store whatever they are given, null included, so the blank default lasts only until
     * a value is set.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getWorkingHours() {
        return workingHours;
    }

    public void setWorkingHours(String workingHours) {
        this.workingHours = workingHours;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
