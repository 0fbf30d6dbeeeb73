package com.calsafen.jiyyo.model.bean;

import com.google.gson.annotations.Expose;

public class AttachmentBean {

    @Expose
    private String name;
    @Expose
    private String path;
    @Expose
    private String localFileId;

    public String getLocalFileId() {
        return localFileId;
    }

    public void setLocalFileId(String localFileId) {
        this.localFileId = localFileId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Leaves out localFileId, so two beans that differ only in that field print the same.
     */
    @Override
    public String toString() {
        return "AttachmentBean{" +
                "name='" + name + '\'' +
                ", path='" + path + '\'' +
                '}';
    }
}
