package com.calsafen.jiyyo.lab.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope around one page of lab reports. Every field is boxed, so any key missing from the JSON
 * stays null.
 */
public class LabReportResponse {


    @SerializedName("payload")
    @Expose
    private List<List<LabReport>> payload = null;

    @SerializedName("errorCode")
    @Expose
    private Object errorCode;

    @SerializedName("timeTakenInMilliseconds")
    @Expose
    private Integer timeTakenInMilliseconds;

    @SerializedName("success")
    @Expose
    private Boolean success;

    @SerializedName("resultCount")
    @Expose
    private Integer resultCount;

    @SerializedName("message")
    @Expose
    private List<String> message = null;

    @SerializedName("startIndex")
    @Expose
    private Integer startIndex;

    @SerializedName("endIndex")
    @Expose
    private Integer endIndex;

    @SerializedName("totalRecords")
    @Expose
    private Integer totalRecords;

    @SerializedName("pageSize")
    @Expose
    private Integer pageSize;

    @SerializedName("pageNumber")
    @Expose
    private Integer pageNumber;


    public List<List<LabReport>> getPayload() {
        return payload;
    }


    /**
     * Null when the JSON has no totalRecords key; auto-unboxing it to int then throws
     * NullPointerException.
     */
    public Integer getTotalRecords() {
        return totalRecords;
    }

}
