/*
 * Assignment of a questionnaire to a doctor and patient pair, carrying the two parties'
 * identifiers and the questionnaire's id and name as strings, read from JSON through Gson and
 * filled through setters.
 */
package com.dorvino.model;

import com.google.gson.annotations.SerializedName;

public class DoctorPatientQuestionnaire {

    /**
     * Keys here are connectedPatient and connectedDoctor, not patientId as in ConnectedDoctor, so
     * JSON shaped like that class would leave these fields null.
     */
    @SerializedName("connectedPatient")
    private String connectedPatient;

    @SerializedName("connectedDoctor")
    private String connectedDoctor;

    @SerializedName("questionnaireId")
    private String questionnaireId;

    @SerializedName("questionnaireName")
    private String questionnaireName;

    public String getConnectedDoctor() {
        return connectedDoctor;
    }

    public String getQuestionnaireId() {
        return questionnaireId;
    }

    public String getQuestionnaireName() {
        return questionnaireName;
    }

    public String getConnectedPatient() {
        return connectedPatient;
    }

    public void setConnectedDoctor(String connectedDoctor) {
        this.connectedDoctor = connectedDoctor;
    }

    public void setQuestionnaireId(String questionnaireId) {
        this.questionnaireId = questionnaireId;
    }

    public void setQuestionnaireName(String questionnaireName) {
        this.questionnaireName = questionnaireName;
    }

    public void setConnectedPatient(String connectedPatient) {
        this.connectedPatient = connectedPatient;
    }
}
