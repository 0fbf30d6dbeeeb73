/*
 * Envelope for the question type listing; unlike the other responses its payload is a flat JSON
 * array of TypeName objects, not nested arrays.
 */
package com.dorvino.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionTypesResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("payload")
    private List<TypeName> payload;

    public List<TypeName> getPayload() {
        return payload;
    }

    public boolean isSuccess() {
        return success;
    }
}
