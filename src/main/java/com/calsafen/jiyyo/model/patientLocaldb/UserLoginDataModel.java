/*
 * Row of the login-record table: an integer id, a list of response envelopes, and three strings.
 * Fields are set only through the constructor and read through getters. UserLoginDaoImpl uses
 * those getters to bind insert parameters, and ListConverter turns the envelope list into the JSON
 * text stored in its column.
 */
package com.calsafen.jiyyo.model.patientLocaldb;

import com.google.gson.Gson;

import java.util.List;

public class UserLoginDataModel {

    /**
     * An id of 0 on insert lets the database assign one, through the nullif in the DAO's insert
     * statement.
     */
    private int id;

    List<ResponseEnvelope> responseDataModels;

    private String hash;

    private String payloadObject;

    private String response;

    public UserLoginDataModel(int id, List<ResponseEnvelope> responseDataModels, String hash, String payloadObject, String response) {
        this.id = id;
        this.responseDataModels = responseDataModels;
        this.hash = hash;
        this.payloadObject = payloadObject;
        this.response = response;
    }
    public String getHash() {
        return hash;
    }

    public int getId() {
        return id;
    }

    public String getPayloadObject() {
        return payloadObject;
    }

    public String getResponse() {
        return response;
    }

    public static class ListConverter {

        /**
         * Creates a new Gson for each call; a null list serializes as the text null.
         */
        public static String toJson(List<ResponseEnvelope> list) {
            // Use Gson for JSON serialization
            return new Gson().toJson(list);
        }
    }

    public List<ResponseEnvelope> getResponseDataModels() {
        return responseDataModels;
    }
}
