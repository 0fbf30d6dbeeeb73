package com.calsafen.jiyyo.care_provider.questionnaireClinicalTrial.AndroidRoom;

import com.calsafen.jiyyo.care_provider.questionnaireClinicalTrial.AndroidRoom.models.QuestionnaireCt;

/**
 * A clinical-trial questionnaire kept on the device, the twin of DatabaseLocalQuestion: the whole
 * QuestionnaireCt with the patient, provider and project it was filled for.
 */
public class DatabaseLocalQuestionCt {
    private int localId;
    private QuestionnaireCt questionnaire;
    private String patientId;
    private String providerId;
    private String projectCode;

    public DatabaseLocalQuestionCt(QuestionnaireCt questionnaire, String patientId, String providerId, String projectCode) {
        this.questionnaire = questionnaire;
        this.patientId = patientId;
        this.providerId = providerId;
        this.projectCode = projectCode;
    }

    public int getLocalId() {
        return localId;
    }

    public QuestionnaireCt getQuestionnaire() {
        return questionnaire;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getProjectCode() {
        return projectCode;
    }
}
