package com.calsafen.jiyyo.localApiData;

/**
 * Queries on the cached-response table.
 */
public interface DaoAccessLocalApiData {
    void insertLocalApi(LocalAPIDataModel localApiData);

    LocalAPIDataModel getApiResponse(String apiId);

    LocalAPIDataModel getSpecificApiResponse(String apiId);

    LocalAPIDataModel getResponseByAPIName(String apiName, String username);

    /**
     * The argument order differs from getResponseByAPIName: username comes first here.
     */
    LocalAPIDataModel getResponseForUsername(String username, String apiId);

    void updateLocalApiDatabase(String apiId, String username, byte[] apiResponse);

    void updateSpecificLocalApiDatabase(String apiId, String apiName, byte[] apiResponse, String passwordHash, String username);

    int doesExist(String username, String apiId);

    String getRows();
}
