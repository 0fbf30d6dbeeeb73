package com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;

import com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.models.Questionnaire;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Room row of questionnaire_log. It stores a whole Questionnaire as one JSON column, next to
 * patient, provider, project and sync fields.
 */
@Entity(tableName = "questionnaire_log")
public class DatabaseLocalQuestion {

    /**
     * Room assigns localId on insert when it is 0. SerializedName keeps the key "localId" when
     * Gson writes this object.
     */
    @PrimaryKey(autoGenerate = true)
    private @SerializedName("localId")
    int localId;

    /**
     * This converter stores the Questionnaire as a JSON string and rebuilds it when the row is
     * read.
     */
    @TypeConverters(QuestionDataJsonModelItemToJson.class)
    @ColumnInfo(name = "questionnaire")
    private Questionnaire questionnaire;

    @ColumnInfo(name = "patientId")
    private String patientId;

    @ColumnInfo(name = "creationDate")
    private String creationDate;

    @ColumnInfo(name = "updatedOn")
    private String updatedOn;

    @ColumnInfo(name = "syncOn")
    private String syncOn;

    @ColumnInfo(name = "providerId")
    private String providerId;

    @ColumnInfo(name = "projectCode")
    private String projectCode;

    /**
     * id is a text key separate from localId. The DAO writes it onto a row found by localId.
     */
    @ColumnInfo(name = "id")
    private String id;

    @ColumnInfo(name = "synced")
    private String synced;

    /**
     * creationDate, updatedOn and syncOn all start as the same formatted current date. The format
     * is a two-digit day, the full month name and a four-digit year, joined by hyphens.
     */
    public DatabaseLocalQuestion(Questionnaire questionnaire, String patientId, String providerId, String projectCode, String id, String synced) {
        Calendar c = Calendar.getInstance();
        // No locale is passed, so month names follow the device's default locale.
        SimpleDateFormat df = new SimpleDateFormat("dd-MMMM-yyyy");
        final Date date = c.getTime();
        String formattedDate = df.format(date);
        this.questionnaire = questionnaire;
        this.patientId = patientId;
        this.creationDate = formattedDate;
        this.updatedOn = formattedDate;
        this.syncOn = formattedDate;
        this.providerId = providerId;
        this.projectCode = projectCode;
        this.id = id;
        this.synced = synced;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getId() {
        return id;
    }

    public int getLocalId() {
        return localId;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getProviderId() {
        return providerId;
    }

    public Questionnaire getQuestionnaire() {
        return questionnaire;
    }

    public String getSyncOn() {
        return syncOn;
    }

    public String getSynced() {
        return synced;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setQuestionnaire(Questionnaire questionnaire) {
        this.questionnaire = questionnaire;
    }

    public void setSyncOn(String syncOn) {
        this.syncOn = syncOn;
    }

    public void setSynced(String synced) {
        this.synced = synced;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    /**
     * Gson-based converters for the questionnaire column. A new Gson is built per call.
     * toJson(null) yields "null", and fromJson(null) returns null.
     */
    public static class QuestionDataJsonModelItemToJson {

        @TypeConverter
        public static Questionnaire restoreList(String listOfString) {
            return new Gson().fromJson(listOfString, Questionnaire.class);
        }

        @TypeConverter
        public static String saveList(Questionnaire listOfString) {
            return new Gson().toJson(listOfString);
        }
    }
}
