package com.calsafen.jiyyo.care_provider.pojo_class;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
public class BaseResponse implements Serializable
{

    /**
     * The index and count fields are boxed too and are null when absent.
     */
    @SerializedName("endIndex")
    @Expose
    private Integer endIndex;
    /**
     * Both lists stay null, not empty, when their key is absent, so check them before iterating.
     */
    @SerializedName("message")
    @Expose
    private List<String> message = null;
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
     * A boxed Boolean: an absent "success" stays null, and testing it directly in an if unboxes it
     * and throws NullPointerException.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;

    public Integer getEndIndex() {
        return endIndex;
    }

    public List<String> getMessage() {
        return message;
    }

    public List<Payload> getPayload() {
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

    public void setEndIndex(Integer endIndex) {
        this.endIndex = endIndex;
    }

    public void setMessage(List<String> message) {
        this.message = message;
    }

    public void setPayload(List<Payload> payload) {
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

    /**
     * Builds a new Gson on each call. Null fields are left out of the output by default.
     */
    @Override
    public String toString() {
        GsonBuilder gson = new GsonBuilder();
        gson.setPrettyPrinting();
        return gson.create().toJson(this);
    }

}
