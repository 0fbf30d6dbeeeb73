package com.calsafen.jiyyo.lab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson envelope for a paged lab response. Only payload and success are read through getters.
 */
public class LabPayloadResponse {

    @SerializedName("message")
    @Expose
    private List<String> message = null;
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("payload")
    @Expose
    private List<List<com.calsafen.jiyyo.care_provider.bean.Payload>> payload = null;
    @SerializedName("errorCode")
    @Expose
    private Object errorCode;
    @SerializedName("startIndex")
    @Expose
    private Integer startIndex;
    @SerializedName("endIndex")
    @Expose
    private Integer endIndex;
    @SerializedName("pageNumber")
    @Expose
    private Integer pageNumber;
    @SerializedName("pageSize")
    @Expose
    private Integer pageSize;
    @SerializedName("totalRecords")
    @Expose
    private Integer totalRecords;
    @SerializedName("resultCount")
    @Expose
    private Integer resultCount;
    @SerializedName("timeTakenInMilliseconds")
    @Expose
    private Integer timeTakenInMilliseconds;

    public List<List<com.calsafen.jiyyo.care_provider.bean.Payload>> getPayload() {
        return payload;
    }

    public Boolean getSuccess() {
        return success;
    }
}
