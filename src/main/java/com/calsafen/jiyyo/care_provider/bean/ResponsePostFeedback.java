package com.calsafen.jiyyo.care_provider.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response to posting feedback. The fields are primitives, so an absent or null key leaves 0 or
 * false. A body without "success" reads as a failure, and a zero count cannot be told apart from a
 * missing one.
 */
public class ResponsePostFeedback {

    @SerializedName("endIndex")
    private int endIndex;
    /**
     * Typed Object so any JSON value parses. Gson picks a String, Double, map or list from the
     * JSON itself, so callers must check the type before casting.
     */
    @SerializedName("errorCode")
    private Object errorCode;
    @SerializedName("message")
    private List<String> message;
    @SerializedName("pageNumber")
    private int pageNumber;
    @SerializedName("pageSize")
    private int pageSize;
    @SerializedName("payload")
    private List<PayloadDTO> payload;
    @SerializedName("resultCount")
    private int resultCount;
    @SerializedName("startIndex")
    private int startIndex;
    @SerializedName("success")
    private boolean success;
    @SerializedName("timeTakenInMilliseconds")
    private int timeTakenInMilliseconds;
    @SerializedName("totalRecords")
    private int totalRecords;

    public int getEndIndex() {
        return endIndex;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    public List<String> getMessage() {
        return message;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Null, not an empty list, when the response has no "payload" key.
     */
    public List<PayloadDTO> getPayload() {
        return payload;
    }

    public int getResultCount() {
        return resultCount;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getTimeTakenInMilliseconds() {
        return timeTakenInMilliseconds;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(List<String> message) {
        this.message = message;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPayload(List<PayloadDTO> payload) {
        this.payload = payload;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTimeTakenInMilliseconds(int timeTakenInMilliseconds) {
        this.timeTakenInMilliseconds = timeTakenInMilliseconds;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public static class PayloadDTO {
        /**
         * Read as an int, while the request sends answer as a String. A quoted number such as "4"
         * still parses to 4, but a non-numeric answer makes Gson reject the whole response. A null
         * answer leaves 0.
         */
        @SerializedName("answer")
        private int answer;
        @SerializedName("feebackToName")
        private String feebackToName;
        @SerializedName("feebackToPhoneNumber")
        private String feebackToPhoneNumber;
        @SerializedName("feedbackByName")
        private String feedbackByName;
        /**
         * Object, unlike the other phone number, so whatever JSON type arrives is kept as Gson
         * produced it and must be type-checked before use.
         */
        @SerializedName("feedbackByPhoneNumber")
        private Object feedbackByPhoneNumber;
        @SerializedName("feedbackByUserId")
        private String feedbackByUserId;
        @SerializedName("feedbackId")
        private String feedbackId;
        @SerializedName("feedbackToUserId")
        private String feedbackToUserId;
        @SerializedName("question")
        private String question;
        @SerializedName("questionId")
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

        public String getFeebackToPhoneNumber() {
            return feebackToPhoneNumber;
        }

        public String getFeedbackByName() {
            return feedbackByName;
        }

        public Object getFeedbackByPhoneNumber() {
            return feedbackByPhoneNumber;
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

        public void setFeebackToPhoneNumber(String feebackToPhoneNumber) {
            this.feebackToPhoneNumber = feebackToPhoneNumber;
        }

        public void setFeedbackByName(String feedbackByName) {
            this.feedbackByName = feedbackByName;
        }

        public void setFeedbackByPhoneNumber(Object feedbackByPhoneNumber) {
            this.feedbackByPhoneNumber = feedbackByPhoneNumber;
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
}
