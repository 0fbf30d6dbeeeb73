/*
 * Response envelope for clinical trial lookups; the payload is a JSON array of arrays, so callers
 * index the outer list before reaching trials.
 */
package com.dorvino.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClinicalTrialResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("payload")
    private List<List<ClinicalTrial>> payload;

    public List<List<ClinicalTrial>> getPayload() {
        return payload;
    }

    public boolean isSuccess() {
        return success;
    }

}
