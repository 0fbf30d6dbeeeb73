package com.calsafen.jiyyo.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Message2 {
    @SerializedName("messageType")
    @Expose
    private String messageType;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("recordId")
    @Expose
    private String recordId;
    @SerializedName("patientId")
    @Expose
    private String patientId;
    @SerializedName("creationDate")
    @Expose
    private String creationDate;
    @SerializedName("receiverType")
    @Expose
    private String receiverType;
    @SerializedName("patientType")
    @Expose
    private String patientType;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("fromName")
    @Expose
    private String fromName;
    @SerializedName("toName")
    @Expose
    private String toName;
    @SerializedName("fromUserId")
    @Expose
    private String fromUserId;
    @SerializedName("toUserId")
    @Expose
    private String toUserId;
    @SerializedName("fromIdn")
    @Expose
    private String fromIdn;
    @SerializedName("toIdn")
    @Expose
    private String toIdn;
    @SerializedName("alignment")
    @Expose
    private String alignment;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    /**
     * Stays null, not empty, when the JSON has no "attachments" key, so check before iterating.
     */
    @SerializedName("attachments")
    @Expose
    private List<AttachmentBean> attachments = null;
    @SerializedName("location")
    @Expose
    private String location;

    public String getAlignment() {
        return alignment;
    }

    public String getComment() {
        return comment;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getFromName() {
        return fromName;
    }

    public String getId() {
        return id;
    }
}
