package com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

/**
 * DAO for questionnaire_log. Single-row SELECTs return one matching row, or null when none
 * matches.
 */
@Dao
public interface QuestionnaireDao {

    /**
     * Writes the text id onto the row with this localId, the same as updateIdRowByLocalId.
     */
    @Query("UPDATE questionnaire_log SET id = :id WHERE localId =:localId")
    void updateRowByLocalId(String id, int localId);

    @Insert
    void insertQuestionnaire(DatabaseLocalQuestion visitLog);

    /**
     * creationDate is text like dd-MonthName-yyyy, so ORDER BY compares the strings day first.
     */
    @Query("SELECT * FROM questionnaire_log ORDER BY creationDate ASC LIMIT 1")
    DatabaseLocalQuestion getTopRow();

    @Query("SELECT * FROM questionnaire_log WHERE patientId =:patientId AND providerId =:providerId ORDER BY updatedOn ASC LIMIT 1")
    DatabaseLocalQuestion getTopRowOfDataToSync(String patientId, String providerId);

    /**
     * logId is matched against the id column, not localId.
     */
    @Query("SELECT * FROM questionnaire_log WHERE patientId =:patientId AND id =:logId")
    DatabaseLocalQuestion getSpecificRow(String patientId, String logId);

    /**
     * updatedOn is set to a fixed literal, not the current date. localId is passed as text here.
     */
    @Query("UPDATE questionnaire_log SET updatedOn = '01-January-1970', questionnaire =:newLog WHERE localId =:localId")
    void updateLocalRow(String newLog, String localId);

    @Query("SELECT * FROM questionnaire_log WHERE localId =:localId")
    DatabaseLocalQuestion getLocalRow(int localId);

    @Query("SELECT questionnaire FROM questionnaire_log WHERE localId =:localId")
    String getQuestionnaireByLocalId(int localId);

    /**
     * The row is matched on patient, provider, project and id together.
     */
    @Query("UPDATE questionnaire_log SET updatedOn = '04-January-1970', questionnaire =:newLog WHERE patientId =:patientId AND providerId =:providerId AND projectCode =:projectCode AND id =:id")
    void updateRow(String newLog, String patientId, String providerId, String projectCode, String id);

    @Query("SELECT * FROM questionnaire_log WHERE patientId =:patientId")
    DatabaseLocalQuestion getRowWherePatientId(String patientId);

    /**
     * Only one synced value comes back even if several rows match.
     */
    @Query("SELECT synced FROM questionnaire_log WHERE providerId =:providerId AND questionnaire_log.projectCode=:projectCode")
    String getRows(String providerId, String projectCode);


    /**
     * The array forms return every match, and an empty array when none match.
     */
    @Query("SELECT * FROM questionnaire_log WHERE patientId =:patientId AND questionnaire_log.projectCode =:projectCode")
    DatabaseLocalQuestion[] getQuestionnaire(String patientId, String projectCode);

    @Query("SELECT * FROM questionnaire_log WHERE patientId =:patientId")
    DatabaseLocalQuestion[] getQuestionnaire(String patientId);

    /**
     * This updates the patient's row of the one provider and project.
     */
    @Query("UPDATE questionnaire_log SET syncOn = '07-January-1970', synced =:synced WHERE patientId =:patientId AND providerId =:providerId AND projectCode =:projectCode")
    void updateSyncWithPatientId(String synced, String patientId, String providerId, String projectCode);

    @Query("UPDATE questionnaire_log SET syncOn = :syncOn WHERE localId =:localId")
    void updateDataSync(String syncOn, String localId);

    @Query("UPDATE questionnaire_log SET id = :localId WHERE id =:id")
    void clearId(String localId, String id);

    @Query("UPDATE questionnaire_log SET id = :id WHERE localId =:localId")
    void updateIdRowByLocalId(String id, int localId);
}
