package com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline;

/**
 * Queries on the PreferencesDataJsonModel table; callers keep one row, with id 1.
 */
public interface DaoAccessSymptoms {
    void insertSingleSymptom(PreferencesDataJsonModel preferencesDataJsonModel);

    /**
     * The row count as a String; "0" for an empty table.
     */
    String getRows();

    /**
     * The JSON of the row's PreferencesDataJsonModelItem.
     */
    String getPreferencesDataJson(int id);

    PreferencesDataJsonModel getSpecificRow(int id);

    void updateRow(String preferencesDataJson, int id);
}
