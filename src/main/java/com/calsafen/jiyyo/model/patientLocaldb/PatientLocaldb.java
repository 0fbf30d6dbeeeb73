/*
 * Room database whose only data access object is the login-record DAO returned by getUserLoginDao.
 */
package com.calsafen.jiyyo.model.patientLocaldb;

import androidx.room.RoomDatabase;

public abstract class PatientLocaldb extends RoomDatabase {

    public abstract UserLoginDao getUserLoginDao();

}
