package com.calsafen.jiyyo.localTransactionIds;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Room database of the payment transactions remembered on the device, used to tell whether a
 * referral or a call was paid for recently.
 */
public abstract class Transactiondb extends RoomDatabase
{
    public abstract DaoAccessTransactionIds daoAccessTransactionIds();
    private static volatile Transactiondb INSTANCE;

    public static Transactiondb getInstance(Context context)
    {
        if (INSTANCE == null)
        {
            synchronized (Transactiondb.class)
            {
                if (INSTANCE == null)
                {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            Transactiondb.class, "localTransactionDatabase")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
