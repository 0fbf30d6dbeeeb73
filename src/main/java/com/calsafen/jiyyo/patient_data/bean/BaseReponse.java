package com.calsafen.jiyyo.patient_data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Shared response envelope mapped by Gson. Every field is a boxed type, so a key missing from the
 * JSON leaves it null instead of 0 or false. Callers must null-check before unboxing.
 */
public class BaseReponse {
    @SerializedName("endIndex")
    @Expose
    private Integer endIndex;
    @SerializedName("message")
    @Expose
    private List<String> message = null;
    @SerializedName("resultCount")
    @Expose
    private Integer resultCount;
    @SerializedName("startIndex")
    @Expose
    private Integer startIndex;
    @SerializedName("success")
    @Expose
    private Boolean success;

    public Integer getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(Integer endIndex) {
        this.endIndex = endIndex;
    }

    public List<String> getMessage() {
        return message;
    }

    public void setMessage(List<String> message) {
        this.message = message;
    }

    public Integer getResultCount() {
        return resultCount;
    }

    public void setResultCount(Integer resultCount) {
        this.resultCount = resultCount;
    }

    public Integer getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
