package com.calsafen.jiyyo.lab.model.bill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Has no accessors: Gson fills the fields, and they reach code only through serialization. It has
 * the same keys as AddedByDetails plus website and descriptionHTML, both typed String here.
 */
public class ReportAddedByDetails {

    @SerializedName("id")
    @Expose
    private Object id;
    @SerializedName("personalDetail")
    @Expose
    private PersonalDetail2 personalDetail;
    @SerializedName("logoImageUrl")
    @Expose
    private String logoImageUrl;
    @SerializedName("website")
    @Expose
    private String website;
    @SerializedName("emailId")
    @Expose
    private String emailId;
    @SerializedName("descriptionHTML")
    @Expose
    private String descriptionHTML;
    @SerializedName("contactNumbers")
    @Expose
    private List<ContactNumber> contactNumbers = null;

}
