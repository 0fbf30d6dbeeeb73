/*
 * Envelope for past filled questionnaire data: a success flag, an error string and a nested list
 * of QuestionnaireSession entries, the sessions sitting inside the inner lists.
 */
package com.dorvino.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PastFilledDataResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("payload")
    private List<List<QuestionnaireSession>> payload;

    @SerializedName("error")
    private String error;

    public String getError() {
        return error;
    }

    public List<List<QuestionnaireSession>> getPayload() {
        return payload;
    }

    public boolean isSuccess() {
        return success;
    }
}
