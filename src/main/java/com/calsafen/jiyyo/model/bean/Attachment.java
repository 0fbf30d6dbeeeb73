package com.calsafen.jiyyo.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Attachment implements Serializable{
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("creationDate")
    @Expose
    private String creationDate;
    @SerializedName("documentTags")
    @Expose
    private String documentTags;
    /**
     * filePath and localFilePath are distinct keys set independently; neither is derived from the
     * other.
     */
    @SerializedName("filePath")
    @Expose
    private String filePath;
    @SerializedName("iconUrl")
    @Expose
    private String iconUrl;
    @SerializedName("localFileId")
    @Expose
    private String localFileId;
    @SerializedName("localFilePath")
    @Expose
    private String localFilePath;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("updated")
    @Expose
    private String updated;

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getDocumentTags() {
        return documentTags;
    }

    public void setDocumentTags(String documentTags) {
        this.documentTags = documentTags;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getLocalFileId() {
        return localFileId;
    }

    public void setLocalFileId(String localFileId) {
        this.localFileId = localFileId;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }
}
