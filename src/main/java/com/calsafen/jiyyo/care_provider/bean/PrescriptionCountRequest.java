package com.calsafen.jiyyo.care_provider.bean;

/**
 * Both fields are Strings, so isViewed goes out as a JSON string such as "true", not a boolean.
 */
public class PrescriptionCountRequest {
    String isViewed;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    String id;


    public String getIsViewed() {
        return isViewed;
    }

    public void setIsViewed(String isViewed) {
        this.isViewed = isViewed;
    }



}
