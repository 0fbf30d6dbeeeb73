/*
 * Constructor accepts five request fields but keeps none of them.
 */
package com.calsafen.jiyyo.model.patientLocaldb;

public class UserLoginRequest {

    public UserLoginRequest(String apiName, String userType, String country_code, String deviceProperties, String request) {
    }
}
