package com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room compares this version with the one stored in the file on open. After any entity change it
 * must be raised together with the delegate version in QuestionnaireDatabase_Impl, or opening
 * fails. exportSchema=false means no schema JSON is written.
 */
@Database(entities = {DatabaseLocalQuestion.class }, version = 6, exportSchema=false)
public abstract class QuestionnaireDatabase extends RoomDatabase {
    public abstract QuestionnaireDao questionnaireDao();

    // volatile lets the unlocked first null check in getDatabase see only a fully built instance.
    private static volatile QuestionnaireDatabase INSTANCE;

    // Returns one instance for the whole process. The application context is used so no Activity
    // is kept alive. allowMainThreadQueries stops Room's main-thread check from throwing on DAO
    // calls.
    public static QuestionnaireDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (QuestionnaireDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room
                            .databaseBuilder(context.getApplicationContext(), QuestionnaireDatabase.class, "localQuestionDB")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    private static QuestionnaireDatabase.Callback sRoomDatabaseCallback =
            new QuestionnaireDatabase.Callback(){
                @Override
                public void onOpen(@NonNull SupportSQLiteDatabase db) {
                    super.onOpen(db);
                    // Relies on INSTANCE already being assigned when the database first opens.
                    new PopulateDbAsync(INSTANCE).execute();
                }
            };

    /**
     * Background task started when the database is opened; currently does no work.
     */
    private static class PopulateDbAsync extends AsyncTask<Void, Void, Void> {

        private final QuestionnaireDao mDao;

        PopulateDbAsync(QuestionnaireDatabase db) {
            mDao = db.questionnaireDao();
        }

        @Override
        protected Void doInBackground(final Void... params) {
            return null;
        }
    }
}
