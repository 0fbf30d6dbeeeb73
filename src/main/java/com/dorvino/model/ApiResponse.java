/*
 * Gson target for the server's plain result envelope: a success flag, a list of message strings
 * and an error string, read only through getters.
 */
package com.dorvino.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private List<String> message;

    @SerializedName("error")
    private String error;

    public String getError() {
        return error;
    }

    public List<String> getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
