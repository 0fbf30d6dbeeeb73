package com.calsafen.jiyyo.care_provider.questionnaire;

/**
 * Holds one answered questionnaire: patient, provider, project and questionnaire ids, plus the
 * answers as a JSON string.
 */
public class QuestionnaireAnswersOutputDataModel {


    private String id;
    private String localId;
    private String patientId;
    private String providerId;
    private String projectCode;
    private String questionnaireId;
    private String answerJsonString;

    public String getAnswerJsonString() {
        return answerJsonString;
    }

    public void setAnswerJsonString(String answerJsonString) {
        this.answerJsonString = answerJsonString;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getQuestionnaireId() {
        return questionnaireId;
    }

    public void setQuestionnaireId(String questionnaireId) {
        this.questionnaireId = questionnaireId;
    }

    /**
     * answerJsonString is left out, so logging this model never prints the answers text.
     */
    @Override
    public String toString() {
        return "QuestionnaireAnswersOutputDataModel{" +
                "id='" + id + '\'' +
                ", localId='" + localId + '\'' +
                ", patientId='" + patientId + '\'' +
                ", providerId='" + providerId + '\'' +
                ", projectCode='" + projectCode + '\'' +
                ", questionnaireId='" + questionnaireId + '\'' +
                '}';
    }
}
