package com.calsafen.jiyyo.model.bean;

import com.google.gson.annotations.Expose;

/**
 * Setters exist but no getters. messageType and total have no setter either, so only
 * deserialization fills them.
 */
public class MessageBean {
    @Expose
    String id;

    @Expose
    String idn;

    @Expose
    String name;

    @Expose
    String phoneNumber;

    @Expose
    String message;

    @Expose
    String creationDate;

    @Expose
    String messageType;

    @Expose
    String total;

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdn(String idn) {
        this.idn = idn;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
