package com.calsafen.jiyyo.care_provider.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentSuccessResponse {

    /**
     * All paging values are boxed, so any may be null when its key is missing. Arithmetic on them
     * unboxes and can throw NullPointerException.
     */
    @SerializedName("endIndex")
    @Expose
    private Integer endIndex;
    /**
     * Typed Object, so its runtime type depends on the JSON: String, Double for any number, or a
     * map.
     */
    @SerializedName("errorCode")
    @Expose
    private Object errorCode;
    /**
     * Initialised to null, so it stays null when the response has no "message" key.
     */
    @SerializedName("message")
    @Expose
    private List<String> message = null;
    @SerializedName("pageNumber")
    @Expose
    private Integer pageNumber;
    @SerializedName("pageSize")
    @Expose
    private Integer pageSize;
    /**
     * Each Payload is matched by plain field name, since Payload has no annotations. Stays null
     * when the key is absent.
     */
    @SerializedName("payload")
    @Expose
    private List<Payload> payload = null;
    @SerializedName("resultCount")
    @Expose
    private Integer resultCount;
    @SerializedName("startIndex")
    @Expose
    private Integer startIndex;
    /**
     * Boxed, so a missing key gives null, and checking it directly as a condition throws
     * NullPointerException.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("timeTakenInMilliseconds")
    @Expose
    private Integer timeTakenInMilliseconds;
    @SerializedName("totalRecords")
    @Expose
    private Integer totalRecords;

    /**
     * @return The endIndex
     */
    public Integer getEndIndex() {
        return endIndex;
    }

    /**
     * @param endIndex The endIndex
     */
    public void setEndIndex(Integer endIndex) {
        this.endIndex = endIndex;
    }

    /**
     * @return The errorCode
     */
    public Object getErrorCode() {
        return errorCode;
    }

    /**
     * @param errorCode The errorCode
     */
    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * @return The message
     */
    public List<String> getMessage() {
        return message;
    }

    /**
     * @param message The message
     */
    public void setMessage(List<String> message) {
        this.message = message;
    }

    /**
     * @return The pageNumber
     */
    public Integer getPageNumber() {
        return pageNumber;
    }

    /**
     * @param pageNumber The pageNumber
     */
    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * @return The pageSize
     */
    public Integer getPageSize() {
        return pageSize;
    }

    /**
     * @param pageSize The pageSize
     */
    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * @return The payload
     */
    public List<Payload> getPayload() {
        return payload;
    }

    /**
     * @param payload The payload
     */
    public void setPayload(List<Payload> payload) {
        this.payload = payload;
    }

    /**
     * @return The resultCount
     */
    public Integer getResultCount() {
        return resultCount;
    }

    /**
     * @param resultCount The resultCount
     */
    public void setResultCount(Integer resultCount) {
        this.resultCount = resultCount;
    }

    /**
     * @return The startIndex
     */
    public Integer getStartIndex() {
        return startIndex;
    }

    /**
     * @param startIndex The startIndex
     */
    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }

    /**
     * @return The success
     */
    public Boolean getSuccess() {
        return success;
    }

    /**
     * @param success The success
     */
    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * @return The timeTakenInMilliseconds
     */
    public Integer getTimeTakenInMilliseconds() {
        return timeTakenInMilliseconds;
    }

    /**
     * @param timeTakenInMilliseconds The timeTakenInMilliseconds
     */
    public void setTimeTakenInMilliseconds(Integer timeTakenInMilliseconds) {
        this.timeTakenInMilliseconds = timeTakenInMilliseconds;
    }

    /**
     * @return The totalRecords
     */
    public Integer getTotalRecords() {
        return totalRecords;
    }

    /**
     * @param totalRecords The totalRecords
     */
    public void setTotalRecords(Integer totalRecords) {
        this.totalRecords = totalRecords;
    }

}
