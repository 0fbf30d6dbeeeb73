package com.calsafen.jiyyo.model.bean;

import com.google.gson.annotations.Expose;

public class WeighingRecord {

    @Expose
    String providerUid;
    @Expose
    String hcfUID;
    @Expose
    String providerId;
    @Expose
    String creationDate;
    /**
     * weight is a String, so no unit or numeric range is enforced here.
     */
    @Expose
    String weight;
    @Expose
    String recordType;
    /**
     * collectorId, collectorUid, hcfUID, hcfBMWUID and providerId have setters but no getters.
     * They leave this object only through serialization.
     */
    @Expose
    String collectorId;
    /**
     * lat and lon are boxed Doubles and are null until set. Unboxing a null then throws
     * NullPointerException.
     */
    @Expose
    Double lon;
    @Expose
    String id;
    @Expose
    String hcfBMWUID;
    @Expose
    String stickerUID;
    @Expose
    String providerName;
    @Expose
    String weighingScale;
    @Expose
    String collectorName;
    @Expose
    String comments;
    @Expose
    Double lat;
    @Expose
    String collectorUid;

    public void setStickerUID(String stickerUID) {
        this.stickerUID = stickerUID;
    }

    public void setWeighingScale(String weighingScale) {
        this.weighingScale = weighingScale;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getCollectorName() {
        return collectorName;
    }

    public String getComments() {
        return comments;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getId() {
        return id;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getProviderUid() {
        return providerUid;
    }

    public String getRecordType() {
        return recordType;
    }

    public String getStickerUID() {
        return stickerUID;
    }

    public String getWeighingScale() {
        return weighingScale;
    }

    public String getWeight() {
        return weight;
    }

    public void setCollectorId(String collectorId) {
        this.collectorId = collectorId;
    }

    public void setCollectorName(String collectorName) {
        this.collectorName = collectorName;
    }

    public void setCollectorUid(String collectorUid) {
        this.collectorUid = collectorUid;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setHcfBMWUID(String hcfBMWUID) {
        this.hcfBMWUID = hcfBMWUID;
    }

    public void setHcfUID(String hcfUID) {
        this.hcfUID = hcfUID;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setProviderUid(String providerUid) {
        this.providerUid = providerUid;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }
}
