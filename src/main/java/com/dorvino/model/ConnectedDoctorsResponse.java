/*
 * Envelope for the connected doctors lookup: a success flag, an error string and a payload parsed
 * from a JSON array of arrays of ConnectedDoctor objects.
 */
package com.dorvino.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConnectedDoctorsResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("payload")
    private List<List<ConnectedDoctor>> payload;

    @SerializedName("error")
    private String error;

    public List<List<ConnectedDoctor>> getPayload() {
        return payload;
    }

    public String getError() {
        return error;
    }

    public boolean isSuccess() {
        return success;
    }
}
