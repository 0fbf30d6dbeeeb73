package com.calsafen.jiyyo.localApiData;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One cached API response: the response bytes stored under an API id and name for a user, with
 * the BCrypt hash of the password that was accepted (used for offline sign-in).
 */
@Entity
public class LocalAPIDataModel {

    @PrimaryKey(autoGenerate = true)
    private int id;
    @NonNull
    private String apiId;
    private String apiName;
    private byte[] apiResponse;
    private String username;
    private String passwordHash;

    public LocalAPIDataModel(@NonNull String apiId, String apiName, byte[] apiResponse, String passwordHash, String username) {
        this.apiId = apiId;
        this.apiName = apiName;
        this.apiResponse = apiResponse;
        this.passwordHash = passwordHash;
        this.username = username;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @NonNull
    public String getApiId() {
        return apiId;
    }

    public String getApiName() {
        return apiName;
    }

    public byte[] getApiResponse() {
        return apiResponse;
    }

    public String getUsername() {
        return username;
    }

    public String getPasswordHash() {
        return passwordHash;
    }
}
