package com.calsafen.jiyyo.lab.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LabTest {

    @Expose
    @SerializedName("acronym")
    private String acronym;
    @Expose
    @SerializedName("created")
    private String created;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("updated")
    private String updated;
    @Expose
    @SerializedName("labTestTitle")
    private String labTestTitle;
    @Expose
    @SerializedName("desc")
    private String desc;
    @Expose
    @SerializedName("templateType")
    private String templateType;
    @Expose
    @SerializedName("tax")
    private Double tax;
    @Expose
    @SerializedName("discount")
    private Double discount;
    @Expose
    @SerializedName("price")
    private Double price;
    @Expose
    @SerializedName("synonyms")
    private String synonyms;
    @Expose
    @SerializedName("addedById")
    private String addedById;
    @Expose
    @SerializedName("updatedById")
    private String updatedById;
    @Expose
    @SerializedName("testId")
    private String testId;
    @Expose
    @SerializedName("userId")
    private String userId;

    public String getId() {
        return id;
    }

    /**
     * This title is what autocomplete matches against, shows in rows and puts into the field.
     */
    public String getLabTestTitle() {
        return labTestTitle;
    }


}
