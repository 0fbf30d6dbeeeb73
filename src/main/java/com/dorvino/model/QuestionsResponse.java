/*
 * Envelope for questions fetched by user id, holding a success flag, the server's error string and
 * a payload of nested lists of QuestionType definitions.
 */
package com.dorvino.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionsResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("payload")
    private List<List<QuestionType>> payload;

    @SerializedName("error")
    private String error;

    public String getError() {
        return error;
    }

    public List<List<QuestionType>> getPayload() {
        return payload;
    }

    public boolean isSuccess() {
        return success;
    }
}
