package com.calsafen.jiyyo.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Only profileImageUrl has an accessor. Every other field is filled and read by Gson alone.
 */
public class UserProfile {

    @SerializedName("symptoms")
    @Expose
    private List<String> symptoms = null;

    @SerializedName("zipCode")
    @Expose
    private String zipCode;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("lastUpdateActivity")
    @Expose
    private String lastUpdateActivity;

    @SerializedName("dashboard")
    @Expose
    private String dashboard;

    @SerializedName("idn")
    @Expose
    private String idn;

    @SerializedName("uid")
    @Expose
    private String uid;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("profileType")
    @Expose
    private String profileType;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Null when the key is absent.
     */
    @SerializedName("diagnosis")
    @Expose
    private Map<String, String> diagnosis;

    @SerializedName("doctorIdn")
    @Expose
    private String doctorIdn;

    @SerializedName("groupId")
    @Expose
    private String groupId;

    @SerializedName("userId")
    @Expose
    private String userId;

    @SerializedName("profileStatus")
    @Expose
    private String profileStatus;

    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Typed as List<Object>, so Gson builds the elements from its own generic types, such as maps
     * for objects and doubles for numbers.
     */
    @SerializedName("referralCircle")
    @Expose
    private List<Object> referralCircle = null;

    @SerializedName("userType")
    @Expose
    private String userType;

    @SerializedName("patientId")
    @Expose
    private String patientId;

    @SerializedName("deviceId")
    @Expose
    private String deviceId;

    @SerializedName("userName")
    @Expose
    private String userName;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * A Boolean, so it is null rather than false when the key is absent.
     */
    @SerializedName("profileCreated")
    @Expose
    private Boolean profileCreated;

    @SerializedName("profileImageUrl")
    @Expose
    private String profileImageUrl;


    public String getProfileImageUrl() {
        return profileImageUrl;
    }
}
