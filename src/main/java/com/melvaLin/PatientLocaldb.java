package com.melvaLin;

import androidx.room.RoomDatabase;

/**
 * Room database with a single DAO. PatientLocaldb_Impl supplies the schema and the DAO instance.
 */
public abstract class PatientLocaldb extends RoomDatabase {
    public abstract DaoAccessLocalPatientData daoAccessLocalPatientData();

}
