package com.calsafen.jiyyo.lab.model.bill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the "addedByDetails" object. Any key missing from the JSON leaves its field null.
 */
public class AddedByDetails {

    /**
     * The field is typed Object, so Gson stores whatever JSON type arrives: a String, a Double for
     * any number, or a map for an object.
     */
    @SerializedName("id")
    @Expose
    private Object id;
    @SerializedName("personalDetail")
    @Expose
    private PersonalDetail2 personalDetail;
    @SerializedName("logoImageUrl")
    @Expose
    private String logoImageUrl;
    @SerializedName("emailId")
    @Expose
    private String emailId;
    @SerializedName("contactNumbers")
    @Expose
    private List<ContactNumber> contactNumbers = null;

    public List<ContactNumber> getContactNumbers() {
        return contactNumbers;
    }

    public String getLogoImageUrl() {
        return logoImageUrl;
    }

    public PersonalDetail2 getPersonalDetail() {
        return personalDetail;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public void setPersonalDetail(PersonalDetail2 personalDetail) {
        this.personalDetail = personalDetail;
    }
}
