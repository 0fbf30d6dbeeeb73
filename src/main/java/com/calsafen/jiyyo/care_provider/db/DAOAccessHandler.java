package com.calsafen.jiyyo.care_provider.db;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.calsafen.jiyyo.care_provider.bean.ProviderReferralResponseDao;

public abstract class DAOAccessHandler extends RoomDatabase {

    private static DAOAccessHandler INSTANCE;

    private static final String DB_NAME = "localJiyyo.db";

    public abstract ProviderReferralResponseDao providerReferralResponseDao();

    public static DAOAccessHandler getDatabase(final Context context) {
        if(INSTANCE == null) {
            synchronized (DAOAccessHandler.class){
                // Rechecked under the lock, since another thread may have set it after the first
                // check.
                if(INSTANCE == null) {
                    // Uses the application context so the shared instance doesn't keep the calling
                    // activity or service alive.
                    INSTANCE = (DAOAccessHandler) Room.databaseBuilder(context.getApplicationContext(), DAOAccessHandler.class, DB_NAME)
                            .addCallback(new RoomDatabase.Callback() {
                                @Override
                                public void onCreate(SupportSQLiteDatabase db) {
                                    super.onCreate(db);

                                }
                            }).build();
                }
            }
        }
        return INSTANCE;
    }
}
