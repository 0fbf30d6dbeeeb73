package com.calsafen.jiyyo.model.patientLocaldb;

public interface UserLoginDao {

    void insert(UserLoginDataModel model);

    // Returns the row count of UserLoginDataModel as text
    String getRows();

    // Sets responseDataModels and payloadObject of the row with the given id
    void updatePayload(String updatedResponse, String updatedPayload, int id);


}
