package com.calsafen.jiyyo.localQuestionnaireData;

/**
 * Queries on the cached questionnaire reply.
 */
public interface DaoAccessLocalQuestionnaire {
    void insertLocalQuestionnaire(LocalQuestionnaireDataModel localQuestionnaireDataModel);

    /**
     * The row count as a String; "0" for an empty table.
     */
    String getNumberOfRows();

    LocalQuestionnaireDataModel getRow(int id);

    void UpdateRow(String questionnaire, int id);
}
