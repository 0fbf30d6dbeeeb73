/*
 * A past questionnaire session: the patient and doctor involved, the questionnaire's id and name,
 * its creation time, session name, own id and a pastJson string with earlier data. Gson fills it
 * as part of PastFilledDataResponse, and setters exist for building one by hand.
 */
package com.dorvino.model;

import com.google.gson.annotations.SerializedName;

public class QuestionnaireSession {

    @SerializedName("patientId")
    private String patientId;

    @SerializedName("doctorId")
    private String doctorId;

    /**
     * The JSON keys are spelled questionaireId and questionaireName, unlike the field names, so
     * the annotations alone decide the mapping; changing them to the field spelling would leave
     * both fields null for the same JSON.
     */
    @SerializedName("questionaireId")
    private String questionnaireId;

    @SerializedName("questionaireName")
    private String questionnaireName;

    @SerializedName("created")
    private String created;

    @SerializedName("sessionName")
    private String sessionName;

    /**
     * Carried as an opaque string; any JSON inside it is not parsed by this class.
     */
    @SerializedName("pastJson")
    private String pastJson;

    @SerializedName("id")
    private String id;

    public String getCreated() {
        return created;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getId() {
        return id;
    }

    public String getQuestionnaireName() {
        return questionnaireName;
    }

    public String getPastJson() {
        return pastJson;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getQuestionnaireId() {
        return questionnaireId;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQuestionnaireName(String questionnaireName) {
        this.questionnaireName = questionnaireName;
    }

    public void setPastJson(String pastJson) {
        this.pastJson = pastJson;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setQuestionnaireId(String questionnaireId) {
        this.questionnaireId = questionnaireId;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }
}
