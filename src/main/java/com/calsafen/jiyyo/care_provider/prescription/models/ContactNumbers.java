package com.calsafen.jiyyo.care_provider.prescription.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One contact number of the prescribing provider, read by Gson from the prescription's provider
 * profile.
 */
public class ContactNumbers {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("number")
    @Expose
    private String number;

    public String getNumber() {
        return number;
    }

}
