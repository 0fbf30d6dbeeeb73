/*
 * Holds one attachment record as private fields, each with a getter and setter that pass the value
 * through unchanged and check nothing. Every field is an object reference, so each stays null
 * until its setter runs. The class defines no equals or hashCode, so two instances with the same
 * id are still different objects.
 */
package com.DaldaNia.Model;

import java.util.Date;

/**
 * A file attached to a patient (`attachments` table); filePath is the local or remote path.
 */
public class Attachments {
    private String id;
    /**
     * created and updated are Date objects, while creationDate is a String; the setters keep them
     * apart, so changing one never updates the others.
     */
    private Date created;
    private Date updated;
    private String name;
    private String documentTags;
    private String iconUrl;
    private String filePath;
    private String creationDate;
    /**
     * This string is the only tie between the attachment and a patient, and nothing here checks
     * that it is set.
     */
    private String patientID;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public Date getUpdated() {
        return updated;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDocumentTags() {
        return documentTags;
    }

    public void setDocumentTags(String documentTags) {
        this.documentTags = documentTags;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getPatientID() {
        return patientID;
    }

    public void setPatientID(String patientID) {
        this.patientID = patientID;
    }
}
