package com.DaldaNia.Model;

import com.calsafen.jiyyo.model.utils.AppUtils;

import java.util.Date;

/**
 * Base for stored records: timestamps, sync state and offline flags. Through BaseWrapper it also
 * carries the wifi-direct flags.
 */
public class BaseDBModel extends BaseWrapper {

    private String applicationMode;
    private Date created;
    private Date updated;
    private Date syncedOn;

    private boolean isSyncedWithServer;
    private boolean isSyncedWithNearByDevices;
    private String errorMsgFromServer;
    private boolean createdOffline;
    private boolean editedOffline;
    /**
     * New instances start as "Active" until set otherwise.
     */
    private String recordStatus = "Active";

    public String getApplicationMode() {
        return applicationMode;
    }

    public Date getCreated() {
        return created;
    }

    public String getErrorMsgFromServer() {
        return errorMsgFromServer;
    }

    public String getRecordStatus() {
        return recordStatus;
    }

    public Date getSyncedOn() {
        return syncedOn;
    }

    public Date getUpdated() {
        return updated;
    }

    public boolean isCreatedOffline() {
        return createdOffline;
    }

    public boolean isEditedOffline() {
        return editedOffline;
    }

    public boolean isSyncedWithNearByDevices() {
        return isSyncedWithNearByDevices;
    }

    public boolean isSyncedWithServer() {
        return isSyncedWithServer;
    }

    /**
     * syncedOn records the failed attempt time, and the server's error message is stored with it.
     */
    public void markAsNotSynced(Date syncedOn, String errorMessage) {
        isSyncedWithServer = false;
        this.syncedOn = syncedOn;
        this.errorMsgFromServer = errorMessage;
    }

    /**
     * errorMsgFromServer is left as it was, so a message from an earlier failure survives a later
     * success.
     */
    public void markAsSynced(Date syncedOn) {
        isSyncedWithServer = true;
        this.syncedOn = syncedOn;
    }

    public void setApplicationMode(String applicationMode) {
        this.applicationMode = applicationMode;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public void setCreatedOffline(boolean createdOffline) {
        this.createdOffline = createdOffline;
    }

    public void setEditedOffline(boolean editedOffline) {
        this.editedOffline = editedOffline;
    }

    public void setErrorMsgFromServer(String errorMsgFromServer) {
        this.errorMsgFromServer = errorMsgFromServer;
    }

    public void setRecordStatus(String recordStatus) {
        this.recordStatus = recordStatus;
    }

    public void setSyncedOn(Date syncedOn) {
        this.syncedOn = syncedOn;
    }

    public void setSyncedWithNearByDevices(boolean syncedWithNearByDevices) {
        isSyncedWithNearByDevices = syncedWithNearByDevices;
    }

    public void setSyncedWithServer(boolean syncedWithServer) {
        isSyncedWithServer = syncedWithServer;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    @Override
    public String toString() {
        // Serializes the whole object, inherited fields included, with AppUtils.createGson().
        return AppUtils.createGson().toJson(this);
    }

    /**
     * Interface fields are implicitly static final. These are the values stored in
     * applicationMode.
     */
    public interface APPLICATION_MODE {
        public String OFFLINE = "offline";
        public String ONLINE = "online";
    }
}
