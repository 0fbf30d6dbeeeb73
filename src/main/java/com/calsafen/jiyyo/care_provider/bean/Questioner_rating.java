package com.calsafen.jiyyo.care_provider.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One question with an int answer, plus the ids and names on the feedbackBy and feedbackTo sides
 * and a referral and video channel reference.
 */
public class Questioner_rating {

    /**
     * A primitive int, so a record with no answer reads 0 and cannot be told apart from an
     * explicit 0.
     */
    @SerializedName("answer")
    private int answer;
    /**
     * feebackToName and feedbackByName are spelled differently. Code touching both must use each
     * name exactly as written.
     */
    @SerializedName("feebackToName")
    private String feebackToName;
    @SerializedName("feedbackByName")
    private String feedbackByName;
    @SerializedName("feedbackByUserId")
    private String feedbackByUserId;
    @SerializedName("feedbackId")
    private String feedbackId;
    @SerializedName("feedbackToUserId")
    private String feedbackToUserId;
    @SerializedName("language")
    private String language;
    @SerializedName("profileType")
    private String profileType;
    @SerializedName("question")
    private String question;
    /**
     * The field is questionId while its key string is "id". getQuestionId and setQuestionId act on
     * this same value.
     */
    @SerializedName("id")
    private String questionId;
    @SerializedName("questionType")
    private String questionType;
    @SerializedName("referralRecordId")
    private String referralRecordId;
    @SerializedName("videoChannelId")
    private String videoChannelId;
    public int getAnswer() {
        return answer;
    }

    public String getFeebackToName() {
        return feebackToName;
    }

    public String getFeedbackByName() {
        return feedbackByName;
    }

    public String getFeedbackByUserId() {
        return feedbackByUserId;
    }

    public String getFeedbackId() {
        return feedbackId;
    }

    public String getFeedbackToUserId() {
        return feedbackToUserId;
    }

    public String getLanguage() {
        return language;
    }

    public String getProfileType() {
        return profileType;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getReferralRecordId() {
        return referralRecordId;
    }

    public String getVideoChannelId() {
        return videoChannelId;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }

    public void setFeebackToName(String feebackToName) {
        this.feebackToName = feebackToName;
    }

    public void setFeedbackByName(String feedbackByName) {
        this.feedbackByName = feedbackByName;
    }

    public void setFeedbackByUserId(String feedbackByUserId) {
        this.feedbackByUserId = feedbackByUserId;
    }

    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }

    public void setFeedbackToUserId(String feedbackToUserId) {
        this.feedbackToUserId = feedbackToUserId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setProfileType(String profileType) {
        this.profileType = profileType;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setReferralRecordId(String referralRecordId) {
        this.referralRecordId = referralRecordId;
    }

    public void setVideoChannelId(String videoChannelId) {
        this.videoChannelId = videoChannelId;
    }
}
