package com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline;

/**
 * The account-specific data of one provider (symptoms, diagnoses, medicines, tests, billing items,
 * referral targets, locations, settings), kept as JSON in row 1 of localJsonDatabase and sent to
 * the server as accountSpecificDataJson.
 */
public class PreferencesDataJsonModel {
    private int id;
    private PreferencesDataJsonModelItem preferencesDataJsonModelItems;
    private String creationDate;
    private String updationDate;
    private String providerId;

    public PreferencesDataJsonModel(PreferencesDataJsonModelItem preferencesDataJsonModelItems, String creationDate, String updationDate, String providerId) {
        this.preferencesDataJsonModelItems = preferencesDataJsonModelItems;
        this.creationDate = creationDate;
        this.updationDate = updationDate;
        this.providerId = providerId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public PreferencesDataJsonModelItem getPreferencesDataJsonModelItems() {
        return preferencesDataJsonModelItems;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getUpdationDate() {
        return updationDate;
    }

    public String getProviderId() {
        return providerId;
    }
}
