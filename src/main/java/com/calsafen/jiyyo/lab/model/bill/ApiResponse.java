package com.calsafen.jiyyo.lab.model.bill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope of a paged bill response. Only payload and totalRecords have getters, so the paging
 * fields are otherwise used only through serialization.
 */
public class ApiResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("errorCode")
    @Expose
    private Object errorCode;
    @SerializedName("pageSize")
    @Expose
    private Integer pageSize;
    @SerializedName("pageNumber")
    @Expose
    private Integer pageNumber;
    @SerializedName("startIndex")
    @Expose
    private Integer startIndex;
    @SerializedName("endIndex")
    @Expose
    private Integer endIndex;
    @SerializedName("totalRecords")
    @Expose
    private Integer totalRecords;
    @SerializedName("timeTakenInMilliseconds")
    @Expose
    private Integer timeTakenInMilliseconds;
    @SerializedName("resultCount")
    @Expose
    private Integer resultCount;
    @SerializedName("message")
    @Expose
    private List<String> message = null;
    /**
     * The payload is a JSON array of arrays, so each outer entry is itself a list of bills and
     * callers must walk both levels. It is null when the key is missing.
     */
    @SerializedName("payload")
    @Expose
    private List<List<Bill>> payload = null;

    public List<List<Bill>> getPayload() {
        return payload;
    }

    /**
     * Boxed, so this returns null if the response omits "totalRecords".
     */
    public Integer getTotalRecords() {
        return totalRecords;
    }

}
