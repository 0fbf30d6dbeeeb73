package com.calsafen.jiyyo.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The JSON key "payload" fills patientInfoPayload, and "message" arrives as a list of strings, not
 * a single string.
 */
public class GetProfileDataBean implements Serializable {



    @Expose
    @SerializedName("message")
    private List<String> message = null;
    @Expose
    @SerializedName("payload")
    private List<PatientInfoPayload> patientInfoPayload = null;
    /**
     * These are boxed, so they stay null when a key is missing; unboxing them into boolean or int
     * then throws NullPointerException.
     */
    @Expose
    @SerializedName("success")
    private Boolean success;
    @Expose
    @SerializedName("startIndex")
    private Integer startIndex;
    @Expose
    @SerializedName("endIndex")
    private Integer endIndex;
    @Expose
    @SerializedName("resultCount")
    private Integer resultCount;

    public Integer getEndIndex() {
        return endIndex;
    }

    public List<String> getMessage() {
        return message;
    }

    public List<PatientInfoPayload> getPatientInfoPayload() {
        return patientInfoPayload;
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

    public void setPatientInfoPayload(List<PatientInfoPayload> patientInfoPayload) {
        this.patientInfoPayload = patientInfoPayload;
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
     * Builds a new Attachment from the arguments on each call without touching this bean; final
     * stops subclasses from overriding it.
     */
    public final Attachment getAttachment(String name,String url)
    {
        Attachment attachment = new Attachment();
        attachment.setName(name);
        attachment.setFilePath(url);
        return attachment;
    }
}
