package com.calsafen.jiyyo.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConversationBean {

    /**
     * Null, not empty, when the JSON has no "messages" key, so check before iterating.
     */
    @SerializedName("messages")
    @Expose
    private List<Message2> messages = null;
    @SerializedName("sender")
    @Expose
    private UserProfile sender;
    /**
     * Has no getter and is read only through serialization.
     */
    @SerializedName("receiver")
    @Expose
    private UserProfile receiver;
    public ConversationBean() {
    }

    public List<Message2> getMessages() {
        return messages;
    }

    public UserProfile getSender() {
        return sender;
    }
}
