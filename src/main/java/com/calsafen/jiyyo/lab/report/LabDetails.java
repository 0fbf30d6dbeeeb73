package com.calsafen.jiyyo.lab.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Has no accessors, so these values only travel through Gson.
 */
public class LabDetails {

    @SerializedName("personalDetail")
    @Expose
    private PersonalDetail2 personalDetail;

    @SerializedName("emailId")
    @Expose
    private String emailId;

    @SerializedName("contactNumbers")
    @Expose
    private List<Object> contactNumbers = null;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("logoImageUrl")
    @Expose
    private String logoImageUrl;
}
