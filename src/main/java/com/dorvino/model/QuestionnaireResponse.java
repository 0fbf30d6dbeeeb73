/*
 * Envelope for questionnaires fetched by user id; payload is a list of lists of Questionnaire2, so
 * an empty outer list holds no questionnaires.
 */
package com.dorvino.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionnaireResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("payload")
    private List<List<Questionnaire2>> payload;

    public List<List<Questionnaire2>> getPayload() {
        return payload;
    }

    public boolean isSuccess() {
        return success;
    }
}
