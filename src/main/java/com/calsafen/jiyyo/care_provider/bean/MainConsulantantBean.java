package com.calsafen.jiyyo.care_provider.bean;

import com.calsafen.jiyyo.care_provider.pojo_class.ManageReferralTargetPojoClass;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MainConsulantantBean {

    @SerializedName("endIndex")
    private Integer endIndex;
    /**
     * Typed Object, so Gson fills it with its default type for whatever arrives: String, Double
     * for any number, a map for an object.
     */
    @SerializedName("errorCode")
    private Object errorCode;
    @SerializedName("message")
    private List<String> message;
    @SerializedName("pageNumber")
    private Integer pageNumber;
    @SerializedName("pageSize")
    private Integer pageSize;
    @SerializedName("payload")
    private List<List<ManageReferralTargetPojoClass>> payload;
    @SerializedName("resultCount")
    private Integer resultCount;
    @SerializedName("startIndex")
    private Integer startIndex;
    @SerializedName("success")
    private Boolean success;
    @SerializedName("timeTakenInMilliseconds")
    private Integer timeTakenInMilliseconds;
    @SerializedName("totalRecords")
    private Integer totalRecords;

    /**
     * @return The endIndex
     */
    public Integer getEndIndex() {
        return endIndex;
    }

    /**
     * @return The errorCode
     */
    public Object getErrorCode() {
        return errorCode;
    }

    /**
     * @return The message
     */
    public List<String> getMessage() {
        return message;
    }

    /**
     * @return The pageNumber
     */
    public Integer getPageNumber() {
        return pageNumber;
    }

    /**
     * @return The pageSize
     */
    public Integer getPageSize() {
        return pageSize;
    }

    /**
     * @return The payload
     */
    public List<List<ManageReferralTargetPojoClass>> getPayload() {
        return payload;
    }

    /**
     * @return The resultCount
     */
    public Integer getResultCount() {
        return resultCount;
    }

    /**
     * @return The startIndex
     */
    public Integer getStartIndex() {
        return startIndex;
    }

    /**
     * @return The success
     */
    public Boolean getSuccess() {
        return success;
    }

    /**
     * @return The timeTakenInMilliseconds
     */
    public Integer getTimeTakenInMilliseconds() {
        return timeTakenInMilliseconds;
    }

    /**
     * @return The totalRecords
     */
    public Integer getTotalRecords() {
        return totalRecords;
    }

    /**
     * @param endIndex The endIndex
     */
    public void setEndIndex(Integer endIndex) {
        this.endIndex = endIndex;
    }

    /**
     * @param errorCode The errorCode
     */
    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * @param message The message
     */
    public void setMessage(List<String> message) {
        this.message = message;
    }

    /**
     * @param pageNumber The pageNumber
     */
    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * @param pageSize The pageSize
     */
    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * @param payload The payload
     */
    public void setPayload(List<List<ManageReferralTargetPojoClass>> payload) {
        this.payload = payload;
    }

    /**
     * @param resultCount The resultCount
     */
    public void setResultCount(Integer resultCount) {
        this.resultCount = resultCount;
    }

    /**
     * @param startIndex The startIndex
     */
    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }

    /**
     * @param success The success
     */
    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * @param timeTakenInMilliseconds The timeTakenInMilliseconds
     */
    public void setTimeTakenInMilliseconds(Integer timeTakenInMilliseconds) {
        this.timeTakenInMilliseconds = timeTakenInMilliseconds;
    }

    /**
     * @param totalRecords The totalRecords
     */
    public void setTotalRecords(Integer totalRecords) {
        this.totalRecords = totalRecords;
    }

}
