package com.calsafen.jiyyo.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConnectionSession {

    @SerializedName("patientName")
    @Expose
    private String patientName;

    /**
     * Object fields hold whatever Gson builds: a String, a Double for any number, a LinkedTreeMap
     * for an object, or null. Check the type before casting.
     */
    @SerializedName("doctorName")
    @Expose
    private Object doctorName;


    @SerializedName("connectionStatus")
    @Expose
    private String connectionStatus;

    @SerializedName("doctorIdn")
    @Expose
    private Object doctorIdn;

    @SerializedName("lon")
    @Expose
    private Object lon;

    @SerializedName("appId")
    @Expose
    private Object appId;

    @SerializedName("lat")
    @Expose
    private Object lat;

    @SerializedName("deviceInfo")
    @Expose
    private Object deviceInfo;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("sessionId")
    @Expose
    private Object sessionId;

    @SerializedName("deviceId")
    @Expose
    private Object deviceId;

    @SerializedName("ipAddress")
    @Expose
    private Object ipAddress;

    /**
     * Only these three values have getters.
     */
    public String getConnectionStatus() {
        return connectionStatus;
    }

    public String getId() {
        return id;
    }

    public String getPatientName() {
        return patientName;
    }
}
