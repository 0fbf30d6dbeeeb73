package com.calsafen.jiyyo.patientlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson-mapped response envelope. Only payload has an accessor; the status and paging fields are
 * private with no getter.
 */
public class ApiResponse {
    @SerializedName("message")
    @Expose
    private List<String> message = null;

    @SerializedName("success")
    @Expose
    private Boolean success;

    @SerializedName("errorCode")
    @Expose
    private Object errorCode;

    /**
     * Null when the JSON omits payload or sends null for it.
     */
    @SerializedName("payload")
    @Expose
    private List<PayloadItem> payload = null;

    public List<PayloadItem> getPayload() {
        return payload;
    }

    @SerializedName("pageNumber")
    @Expose
    private Integer pageNumber;

    @SerializedName("pageSize")
    @Expose
    private Integer pageSize;

    @SerializedName("startIndex")
    @Expose
    private Integer startIndex;

    @SerializedName("endIndex")
    @Expose
    private Integer endIndex;

    @SerializedName("totalRecords")
    @Expose
    private Integer totalRecords;

    @SerializedName("resultCount")
    @Expose
    private Integer resultCount;

    @SerializedName("timeTakenInMilliseconds")
    @Expose
    private Integer timeTakenInMilliseconds;

}
