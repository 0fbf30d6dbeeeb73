package com.calsafen.jiyyo.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReferralComment implements Serializable {

    @SerializedName("addedBy")
    @Expose
    private String addedBy;
    /**
     * Stays null when the JSON has no "attachments" key. toReferralComment always sets a list
     * here, which may be empty.
     */
    @SerializedName("attachments")
    @Expose
    private List<Attachment> attachments = null;
    @SerializedName("comment")
    @Expose
    private String comment;
    /**
     * created and creationDate are both kept as raw strings and never parsed. toReferralComment
     * fills only creationDate.
     */
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("creationDate")
    @Expose
    private String creationDate;
    @SerializedName("fromUserId")
    @Expose
    private String fromUserId;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("idn")
    @Expose
    private String idn;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("patientRecordId")
    @Expose
    private String patientRecordId;
    /**
     * Defaults to false when the key is absent, because Gson runs the implicit no-arg constructor
     * and this initializer before filling fields. It is still a Boolean, so setRevisit can store
     * null.
     */
    @SerializedName("revisit")
    @Expose
    private Boolean revisit = false;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("toUserId")
    @Expose
    private String toUserId;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("updated")
    @Expose
    private String updated;
    @SerializedName("visibility")
    @Expose
    private String visibility;

    public String getAddedBy() {
        return addedBy;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public String getComment() {
        return comment;
    }

    public String getCreated() {
        return created;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public String getId() {
        return id;
    }

    public String getIdn() {
        return idn;
    }

    public String getName() {
        return name;
    }

    public String getPatientRecordId() {
        return patientRecordId;
    }

    public Boolean getRevisit() {
        return revisit;
    }

    public String getStatus() {
        return status;
    }

    public String getToUserId() {
        return toUserId;
    }

    public String getType() {
        return type;
    }

    public String getUpdated() {
        return updated;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setAddedBy(String addedBy) {
        this.addedBy = addedBy;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdn(String idn) {
        this.idn = idn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPatientRecordId(String patientRecordId) {
        this.patientRecordId = patientRecordId;
    }

    public void setRevisit(Boolean revisit) {
        this.revisit = revisit;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }
}
