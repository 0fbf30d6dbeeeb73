package com.calsafen.jiyyo.patient_data.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PatientChaptersPojoClass {

    @SerializedName("keywords")
    @Expose
    private String keywords;
    @SerializedName("specility")
    @Expose
    private String specility;
    /**
     * A boolean missing from the JSON stays false. A missing "position" stays 0.
     */
    @SerializedName("walletEnabled")
    @Expose
    private boolean walletEnabled;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;
    @SerializedName("visibility")
    @Expose
    private boolean visibility;
    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("position")
    @Expose
    private int position;

    public String getDescription() {
        return description;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getSpecility() {
        return specility;
    }

    public boolean isWalletEnabled() {
        return walletEnabled;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isVisibility() {
        return visibility;
    }

    public String getType() {
        return type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSpecility(String specility) {
        this.specility = specility;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVisibility(boolean visibility) {
        this.visibility = visibility;
    }

    public void setWalletEnabled(boolean walletEnabled) {
        this.walletEnabled = walletEnabled;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
