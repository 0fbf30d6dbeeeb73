package com.calsafen.jiyyo.localApiData;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.calsafen.jiyyo.localTransactionIds.Transactiondb;

/**
 * Room database that holds cached API responses.
 */
public abstract class APILocaldb extends RoomDatabase
{
    public abstract DaoAccessLocalApiData daoAccessLocalApiData();
    private static volatile APILocaldb INSTANCE;
    /**
     * volatile plus the second null check under the lock stops two racing threads from each
     * building an instance.
     */
    public static APILocaldb getDatabase(Context context)
    {
        if (INSTANCE == null)
        {
            synchronized (Transactiondb.class)
            {
                if (INSTANCE == null)
                {
                    // Uses the application context so the singleton does not keep an Activity
                    // alive.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            APILocaldb.class, "localApiDatabase")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
