package com.calsafen.jiyyo.patientlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListItem {
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

    @SerializedName("label")
    @Expose
    private String label;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("speciality")
    @Expose
    private String speciality;

    /**
     * Boxed numbers stay null when absent, so unboxing getRank() into an int can throw
     * NullPointerException.
     */
    @SerializedName("rank")
    @Expose
    private Integer rank;

    public String getAction() {
        return action;
    }

    @SerializedName("action")
    @Expose
    private String action;

    @SerializedName("position")
    @Expose
    private Integer position;

    @SerializedName("visibility")
    @Expose
    private Boolean visibility;

    @SerializedName("keywords")
    @Expose
    private String keywords;

    @SerializedName("userId")
    @Expose
    private Object userId;

    @SerializedName("group")
    @Expose
    private String group;

    @SerializedName("counter")
    @Expose
    private Integer counter = null;

    public Integer getRank() {
        return rank;
    }

    public String getId() {
        return id;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSpeciality() {
        return speciality;
    }

    public String getLabel() {
        return label;
    }

    /**
     * imageUrl and label are the only fields with setters, so they are the only ones changeable
     * after parsing.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
