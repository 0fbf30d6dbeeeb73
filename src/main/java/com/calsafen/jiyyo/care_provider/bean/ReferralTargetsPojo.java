package com.calsafen.jiyyo.care_provider.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response envelope read by Gson. Every field is boxed, so a key missing from the JSON stays null,
 * and unboxing a getter result, as in if (getSuccess()), throws NullPointerException.
 */
public class ReferralTargetsPojo {

    @SerializedName("endIndex")
    @Expose
    private Integer endIndex;
    /**
     * Typed Object so any JSON value parses. Gson picks the runtime type from the JSON itself: a
     * String, a number (Double under default settings), a map or a list.
     */
    @SerializedName("errorCode")
    @Expose
    private Object errorCode;
    @SerializedName("message")
    @Expose
    private List<String> message = null;
    @SerializedName("pageNumber")
    @Expose
    private Integer pageNumber;
    @SerializedName("pageSize")
    @Expose
    private Integer pageSize;
    @SerializedName("payload")
    @Expose
    private List<PayloadReferralTargets> payload = null;
    @SerializedName("resultCount")
    @Expose
    private Integer resultCount;
    @SerializedName("startIndex")
    @Expose
    private Integer startIndex;
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("timeTakenInMilliseconds")
    @Expose
    private Integer timeTakenInMilliseconds;
    @SerializedName("totalRecords")
    @Expose
    private Integer totalRecords;

    public Integer getEndIndex() {
        return endIndex;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    public List<String> getMessage() {
        return message;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    /**
     * Null when the response has no "payload" key. The list itself is returned, so changes made by
     * a caller change this bean.
     */
    public List<PayloadReferralTargets> getPayload() {
        return payload;
    }

    public Integer getResultCount() {
        return resultCount;
    }

    public Integer getStartIndex() {
        return startIndex;
    }

    public Boolean getSuccess() {
        return success;
    }

    public Integer getTimeTakenInMilliseconds() {
        return timeTakenInMilliseconds;
    }

    public Integer getTotalRecords() {
        return totalRecords;
    }

    public void setEndIndex(Integer endIndex) {
        this.endIndex = endIndex;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(List<String> message) {
        this.message = message;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPayload(List<PayloadReferralTargets> payload) {
        this.payload = payload;
    }

    public void setResultCount(Integer resultCount) {
        this.resultCount = resultCount;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setTimeTakenInMilliseconds(Integer timeTakenInMilliseconds) {
        this.timeTakenInMilliseconds = timeTakenInMilliseconds;
    }

    public void setTotalRecords(Integer totalRecords) {
        this.totalRecords = totalRecords;
    }


}
