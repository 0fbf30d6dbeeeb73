package com.calsafen.jiyyo.lab.model.bill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Only number is readable. type is filled by Gson but has no accessor.
 */
public class ContactNumber {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("number")
    @Expose
    private String number;

    public String getNumber() {
        return number;
    }

}
