package com.calsafen.jiyyo.patient_data.newHomeScreen.models;

/**
 * Label plus image URL. The constructor's name argument becomes labelName.
 */
public class AutoCompleteModel {
    private String labelName, imageUrl;
    public AutoCompleteModel(String name, String imageUrl) {
        this.labelName = name;
        this.imageUrl = imageUrl;
    }
    public String getLabelName() {
        return labelName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

}
