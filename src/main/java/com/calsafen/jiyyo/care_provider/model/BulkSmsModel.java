package com.calsafen.jiyyo.care_provider.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BulkSmsModel {

    private String providerId;
    private String connectionMessage;
    /**
     * Serialized under the key "contacts" rather than the field name.
     */
    @SerializedName("contacts")
    private List<MyContacts> myContacts;

    /**
     * Argument order differs from field order: contacts first, then provider id, then message. The
     * list is stored without copying.
     */
    public BulkSmsModel(List<MyContacts> myContacts, String providerId, String connectionMessage) {
        this.myContacts = myContacts;
        this.providerId = providerId;
        this.connectionMessage = connectionMessage;
    }

    public String getConnectionMessage() {
        return connectionMessage;
    }

    public List<MyContacts> getMyContacts() {
        return myContacts;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setConnectionMessage(String connectionMessage) {
        this.connectionMessage = connectionMessage;
    }

    public void setMyContacts(List<MyContacts> myContacts) {
        this.myContacts = myContacts;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }
}
