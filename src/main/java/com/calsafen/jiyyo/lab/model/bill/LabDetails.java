package com.calsafen.jiyyo.lab.model.bill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Has no accessors: Gson fills the fields, and they reach code only through serialization. The
 * Object-typed fields take any JSON type, unlike the String logoImageUrl in AddedByDetails.
 */
public class LabDetails {

    @SerializedName("id")
    @Expose
    private Object id;
    @SerializedName("website")
    @Expose
    private Object website;
    @SerializedName("personalDetail")
    @Expose
    private PersonalDetail2 personalDetail;
    @SerializedName("logoImageUrl")
    @Expose
    private Object logoImageUrl;
    @SerializedName("emailId")
    @Expose
    private String emailId;
    @SerializedName("descriptionHTML")
    @Expose
    private Object descriptionHTML;
    @SerializedName("contactNumbers")
    @Expose
    private List<ContactNumber> contactNumbers = null;

}
