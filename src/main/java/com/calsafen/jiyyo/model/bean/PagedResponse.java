package com.calsafen.jiyyo.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PagedResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("resultCount")
    @Expose
    private Integer resultCount;
    @SerializedName("startIndex")
    @Expose
    private Integer startIndex;
    @SerializedName("endIndex")
    @Expose
    private Integer endIndex;
    @SerializedName("message")
    @Expose
    private List<String> message = null;
    /**
     * Each inner list is a group of DoctorListPayload items. It is null, not empty, when the key
     * is missing.
     */
    @SerializedName("payload")
    @Expose
    private List<List<DoctorListPayload>> payload = null;

    public List<List<DoctorListPayload>> getPayload() {
        return payload;
    }
}
