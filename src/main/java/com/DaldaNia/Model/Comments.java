package com.DaldaNia.Model;

import java.io.Serializable;
import java.util.Date;

/**
 * All fields are String, Date or Boolean, which are Serializable themselves. With no
 * serialVersionUID, the JVM derives one from the class shape, so changing fields makes earlier
 * serialized data unreadable.
 */
public class Comments implements Serializable {

    private String id;
    private String idn;
    private Date created;
    private Date updated;
    private String addedBy;
    private String comment;
    private String type;
    private String visibility;
    private String fromUserId;
    private String toUserId;
    private String name;
    private String patientRecordId;
    private String patientID;
    private String status;
    /**
     * Boxed, so setRevisit(null) is accepted and getRevisit() can return null. Unboxing that value
     * throws.
     */
    private Boolean revisit = false;

    public String getAddedBy() {

        return addedBy;
    }

    public String getComment() {
        return comment;
    }

    public Date getCreated() {
        return created;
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

    public String getPatientID() {
        return patientID;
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

    public Date getUpdated() {
        return updated;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setAddedBy(String addedBy) {
        this.addedBy = addedBy;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreated(Date created) {
        this.created = created;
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

    public void setPatientID(String patientID) {
        this.patientID = patientID;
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

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

}
