package com.calsafen.jiyyo.care_provider.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of jws/getallquestions: the feedback questions to rate, grouped in lists; the referral
 * screen shows the first list.
 */
public class GetFeedbackResponse {

    @SerializedName("success")
    private boolean success;
    @SerializedName("payload")
    private List<List<Questioner_rating>> payload;

    public boolean isSuccess() {
        return success;
    }

    public List<List<Questioner_rating>> getPayload() {
        return payload;
    }
}
