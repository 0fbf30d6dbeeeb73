package com.calsafen.jiyyo.localQuestionnaireData;

/**
 * The last getQuestionnaires reply, kept as its JSON text in row 1 of localquestionnaireDatabase.
 */
public class LocalQuestionnaireDataModel {
    private int id;
    private String questionnaire;

    public LocalQuestionnaireDataModel(String questionnaire) {
        this.questionnaire = questionnaire;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestionnaire() {
        return questionnaire;
    }

    @Override
    public String toString() {
        return "LocalQuestionnaireDataModel{id=" + id + ", questionnaire=" + questionnaire + "}";
    }
}
