package com.calsafen.jiyyo.care_provider.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body that Gson serialises when sending feedback. Under Gson's default settings, fields
 * left null are left out of the JSON instead of being sent as null.
 */
public class SendFeedbackRequest {

    /**
     * Key spellings are fixed by the annotations and must match what the server reads exactly,
     * including "feebackToName" and "feebackToPhoneNumber".
     */
    @SerializedName("feebackToName")
    private String feebackToName;
    @SerializedName("feebackToPhoneNumber")
    private String feebackToPhoneNumber;
    /**
     * Each entry carries one question and its answer. questionType is sent both here in each entry
     * and once at the top level, and nothing in this class keeps the two in step.
     */
    @SerializedName("feedback")
    private List<FeedbackDTO> feedback;
    @SerializedName("feedbackByName")
    private String feedbackByName;
    @SerializedName("feedbackByPhoneNumber")
    private String feedbackByPhoneNumber;
    @SerializedName("feedbackByUserId")
    private String feedbackByUserId;
    @SerializedName("feedbackToUserId")
    private String feedbackToUserId;
    @SerializedName("questionType")
    private String questionType;
    @SerializedName("referralRecordId")
    private String referralRecordId;
    @SerializedName("videoChannelId")
    private String videoChannelId;

    public String getFeebackToName() {
        return feebackToName;
    }

    public String getFeebackToPhoneNumber() {
        return feebackToPhoneNumber;
    }

    public List<FeedbackDTO> getFeedback() {
        return feedback;
    }

    public String getFeedbackByName() {
        return feedbackByName;
    }

    public String getFeedbackByPhoneNumber() {
        return feedbackByPhoneNumber;
    }

    public String getFeedbackByUserId() {
        return feedbackByUserId;
    }

    public String getFeedbackToUserId() {
        return feedbackToUserId;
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

    public void setFeebackToName(String feebackToName) {
        this.feebackToName = feebackToName;
    }

    public void setFeebackToPhoneNumber(String feebackToPhoneNumber) {
        this.feebackToPhoneNumber = feebackToPhoneNumber;
    }

    public void setFeedback(List<FeedbackDTO> feedback) {
        this.feedback = feedback;
    }

    public void setFeedbackByName(String feedbackByName) {
        this.feedbackByName = feedbackByName;
    }

    public void setFeedbackByPhoneNumber(String feedbackByPhoneNumber) {
        this.feedbackByPhoneNumber = feedbackByPhoneNumber;
    }

    public void setFeedbackByUserId(String feedbackByUserId) {
        this.feedbackByUserId = feedbackByUserId;
    }

    public void setFeedbackToUserId(String feedbackToUserId) {
        this.feedbackToUserId = feedbackToUserId;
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

    /**
     * answer is serialised as a JSON string, for example "4" rather than 4, while
     * ResponsePostFeedback.PayloadDTO reads the same key as an int.
     */
    public static class FeedbackDTO {
        @SerializedName("answer")
        private String answer;
        @SerializedName("question")
        private String question;
        @SerializedName("questionId")
        private String questionId;
        @SerializedName("questionType")
        private String questionType;

        public String getAnswer() {
            return answer;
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

        public void setAnswer(String answer) {
            this.answer = answer;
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
    }
}
