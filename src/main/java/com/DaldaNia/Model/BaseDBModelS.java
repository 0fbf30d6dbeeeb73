package com.DaldaNia.Model;

import com.google.gson.GsonBuilder;

import java.util.Date;

/**
 * Sync-state holder with the same fields as BaseDBModel's sync part, but without timestamps or
 * BaseWrapper flags.
 */
public class BaseDBModelS {

    private boolean isSyncedWithServer;
    private boolean isSyncedWithNearByDevices;
    private Date syncedOn;
    private String errorMsgFromServer;

    public String getErrorMsgFromServer() {
        return errorMsgFromServer;
    }

    public Date getSyncedOn() {
        return syncedOn;
    }

    public boolean isSyncedWithNearByDevices() {
        return isSyncedWithNearByDevices;
    }

    public boolean isSyncedWithServer() {
        return isSyncedWithServer;
    }

    /**
     * errorMessage is not stored here; call setErrorMsgFromServer to keep it.
     */
    public void markAsNotSynced(Date syncedOn, String errorMessage) {
        isSyncedWithServer = false;
        this.syncedOn = syncedOn;
    }

    public void markAsSynced(Date syncedOn) {
        isSyncedWithServer = true;
        this.syncedOn = syncedOn;
    }

    public void setErrorMsgFromServer(String errorMsgFromServer) {
        this.errorMsgFromServer = errorMsgFromServer;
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

    @Override
    public String toString() {
        // Uses a fresh GsonBuilder rather than AppUtils.createGson().
        return new GsonBuilder().setPrettyPrinting().create().toJson(this);
    }
}
