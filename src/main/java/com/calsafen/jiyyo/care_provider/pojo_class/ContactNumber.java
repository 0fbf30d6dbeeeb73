package com.calsafen.jiyyo.care_provider.pojo_class;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One of a provider's phone numbers, with its kind (mobile, landline, ...).
 */
public class ContactNumber implements Serializable {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("number")
    @Expose
    private String number;

    public String getType() {
        return type;
    }

    public String getNumber() {
        return number;
    }
}
