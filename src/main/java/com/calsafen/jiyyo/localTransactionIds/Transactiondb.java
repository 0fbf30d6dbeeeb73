package com.calsafen.jiyyo.localTransactionIds;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Room database "localTransactionDatabase" of the payment transactions made on this device.
 */
public abstract class Transactiondb extends RoomDatabase {
    private static volatile Transactiondb INSTANCE;

    public abstract DaoAccessTransactionIds daoAccessTransactionIds();

    public static Transactiondb getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (Transactiondb.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), Transactiondb.class, "localTransactionDatabase")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
