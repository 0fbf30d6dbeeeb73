package com.calsafen.jiyyo.model.bean;

import com.calsafen.jiyyo.model.utils.AppUtils;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * Bean class to handle comment related data.
 */

public class CommentBean {

    @Expose
    private String id;
    @Expose
    private String idn;
    @Expose
    private String userId;
    @Expose
    private String name;
    @Expose
    private String status;
    @Expose
    private String comment;
    @Expose
    private String documentTags;
    @Expose
    private String creationDate;
    private ArrayList<AttachmentBean> attachments;
    @Expose
    private String title;

    @Expose
    private String iconUrl;
    @Expose
    private String userImage;
    @Expose
    private String filePath;
    @Expose
    private String recordId;
    @Expose
    private String providerId;
    @Expose
    private String patientId;
    @Expose
    private String patientUserId;
    /**
     * Kind, category, date, description and report of a record added from the patient file
     * (ProviderViewPatientActivity); set before the comment is sent.
     */
    @Expose
    private String type;
    @Expose
    private String category;
    @Expose
    private String createdDate;
    @Expose
    private String description;
    @Expose
    private String reportId;


    public CommentBean() {
    }

    /**
     * creationDate comes before title, and filePath before iconUrl. Every argument is a String, so
     * a swap still compiles. id, idn, userId, name, status and attachments are left null.
     */
    public CommentBean(String comment, String creationDate,
                       String title, String filePath,
                       String iconUrl, String documentTags, String recordId,
                       String patientId, String providerId, String patientUserId) {
        this.comment = comment;
        this.title = title;
        this.creationDate = creationDate;
        this.filePath = filePath;
        this.iconUrl = iconUrl;
        this.documentTags = documentTags;
        this.recordId = recordId;
        this.providerId = providerId;
        this.patientId = patientId;
        this.patientUserId = patientUserId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdn() {
        return idn;
    }

    public void setIdn(String idn) {
        this.idn = idn;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDocumentTags() {
        return documentTags;
    }

    public void setDocumentTags(String documentTags) {
        this.documentTags = documentTags;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<AttachmentBean> getAttachments() {
        return attachments;
    }

    public void setAttachments(ArrayList<AttachmentBean> attachments) {
        this.attachments = attachments;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    @Override
    public String toString() {
        return "CommentBean{" +
                "patientUserId='" + patientUserId + '\'' +
                ", patientId='" + patientId + '\'' +
                ", providerId='" + providerId + '\'' +
                ", recordId='" + recordId + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", filePath='" + filePath + '\'' +
                ", title='" + title + '\'' +
                ", id='" + id + '\'' +
                ", idn='" + idn + '\'' +
                ", userId='" + userId + '\'' +
                ", name='" + name + '\'' +
                ", status='" + status + '\'' +
                ", comment='" + comment + '\'' +
                ", documentTags='" + documentTags + '\'' +
                ", creationDate='" + creationDate + '\'' +
                ", attachment=" + attachments +
                '}';
    }

    // Only the first attachment is carried over; its name stands in for a blank comment.
    public static final ReferralComment toReferralComment(CommentBean commentBean) {

        // A null commentBean throws NullPointerException below. The new id comes from recordId,
        // not from this bean's id, and idn, name, status and the user ids are not copied.
        ReferralComment comment = new ReferralComment();
        comment.setId(commentBean.getRecordId());
        // Always a non-null list, empty when the bean has no attachments.
        List<com.calsafen.jiyyo.model.bean.Attachment> attachments = new ArrayList<>();
        // Stays empty when there is no attachment, so a blank comment with no attachment becomes
        // an empty string, not null.
        String tempLocalUrl = "";
        if(commentBean.attachments != null && commentBean.attachments.size() >0){
            com.calsafen.jiyyo.model.bean.Attachment attachment = new com.calsafen.jiyyo.model.bean.Attachment();
            attachment.setFilePath(commentBean.attachments.get(0).getPath());
            tempLocalUrl =  commentBean.attachments.get(0).getName();
            attachment.setName(commentBean.attachments.get(0).getName());
            attachments.add(attachment);
        }
        // AppUtils.isBlank decides what counts as blank. A comment it accepts is copied unchanged.
        if(AppUtils.isBlank(commentBean.getComment()))
        comment.setComment(tempLocalUrl);
        else
            comment.setComment(commentBean.getComment());
        comment.setCreationDate(commentBean.getCreationDate());
        comment.setAttachments(attachments);

        return comment;
    }
}
