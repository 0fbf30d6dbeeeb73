package com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline;

import androidx.room.RoomDatabase;

/**
 * Room database "localJsonDatabase" holding the provider's account-specific data.
 * DatabaseLocalSymptoms_Impl supplies the schema and the DAO.
 */
public abstract class DatabaseLocalSymptoms extends RoomDatabase {
    public abstract DaoAccessSymptoms daoAccessSymptoms();
}
