package com.calsafen.jiyyo.localQuestionnaireData;

import androidx.room.RoomDatabase;

/**
 * Room database "localquestionnaireDatabase" caching the questionnaire list for offline use.
 */
public abstract class QuestionnaireLocaldb extends RoomDatabase {
    public abstract DaoAccessLocalQuestionnaire daoAccessLocalQuestionnaire();
}
