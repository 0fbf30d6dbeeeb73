package com.calsafen.jiyyo.localApiData;

/**
 * One cached server reply in the LocalAPIDataModel table of localApiDatabase: the reply bytes of
 * the call apiId/apiName for a user, and for the login reply the hash of the password that got it.
 */
public class LocalAPIDataModel {
    private int id;
    private String apiId;
    private String apiName;
    private byte[] apiResponse;
    private String username;
    private String passwordHash;

    public LocalAPIDataModel(String apiId, String apiName, byte[] apiResponse, String passwordHash, String username) {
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
