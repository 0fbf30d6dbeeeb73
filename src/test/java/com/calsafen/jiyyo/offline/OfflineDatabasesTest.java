/*
 * Opens each small offline Room database under its file name and drives its DAO as the screens
 * would. The cases covered are the login reply cached per user and call, account data held as JSON
 * in row one, the queue of patients added offline, and the single cached questionnaire row. Each
 * test builds its database or fetches its DAO first, then runs the queries inside offMain. Row
 * counts from these DAOs come back as strings, so they are compared with "0" or "1", while
 * doesExist returns an int.
 */
package com.calsafen.jiyyo.offline;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.BillingItems;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.DatabaseLocalSymptoms;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.Medicines;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.PreferencesDataJsonModel;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.PreferencesDataJsonModelItem;
import com.calsafen.jiyyo.care_provider.DatabaseSymptomsOffline.Test;
import com.calsafen.jiyyo.care_provider.questionnaire.AndroidRoom.QuestionnaireDatabase;
import com.calsafen.jiyyo.localApiData.APILocaldb;
import com.calsafen.jiyyo.localApiData.DaoAccessLocalApiData;
import com.calsafen.jiyyo.localApiData.LocalAPIDataModel;
import com.calsafen.jiyyo.localQuestionnaireData.LocalQuestionnaireDataModel;
import com.calsafen.jiyyo.localQuestionnaireData.QuestionnaireLocaldb;
import com.calsafen.jiyyo.localTransactionIds.Transactiondb;
import com.calsafen.jiyyo.model.patientLocaldb.PatientLocaldb;
import com.google.gson.Gson;
import com.melvaLin.DaoAccessLocalPatientData;
import com.melvaLin.LocalPatientDataModel;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/**
 * The small offline databases, opened the way the app's own code builds them. Opening a new file
 * runs the _Impl's createAllTables and then its schema validation, so a table that does not match
 * its entity fails here. Room refuses queries on the main thread, so the work runs on a worker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OfflineDatabasesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs the work on a new single-thread executor and blocks on the result. An assertion failing
     * inside the work surfaces as an ExecutionException from get, so the test still fails.
     */
    private static <T> T offMain(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    @org.junit.Test
    public void eachDatabaseOpensWithTheSchemaItsImplValidates() throws Exception {
        offMain(() -> {
            // A freshly created file has no rows, so each count reads "0".
            assertEquals("0", Room.databaseBuilder(context, DatabaseLocalSymptoms.class, "localJsonDatabase")
                    .fallbackToDestructiveMigration().build().daoAccessSymptoms().getRows());
            assertEquals("0", Room.databaseBuilder(context, QuestionnaireLocaldb.class, "localquestionnaireDatabase")
                    .fallbackToDestructiveMigration().build().daoAccessLocalQuestionnaire().getNumberOfRows());
            assertEquals("0", Room.databaseBuilder(context, PatientLocaldb.class, "localPatientDatabase")
                    .build().getUserLoginDao().getRows());
            // This is a second class named PatientLocaldb, from another package, opened under a
            // different file name.
            assertEquals("0", Room.databaseBuilder(context, com.melvaLin.PatientLocaldb.class, "localPatientdb")
                    .build().daoAccessLocalPatientData().getRows());
            // These two are reached through their own static accessors; on empty tables, the
            // lookups return null.
            assertNull(Transactiondb.getInstance(context).daoAccessTransactionIds().findByTransactionId("pay_1"));
            assertNull(QuestionnaireDatabase.getDatabase(context).questionnaireDao().getTopRow());
            return null;
        });
    }

    @org.junit.Test
    public void theLoginReplyIsCachedPerUserForOfflineSignIn() throws Exception {
        // Even fetching the DAO from the database accessor happens on a worker, and the DAO is
        // then reused inside the next offMain.
        DaoAccessLocalApiData dao = offMain(() -> APILocaldb.getDatabase(context).daoAccessLocalApiData());
        offMain(() -> {
            // Existence is keyed by username and the second argument: 0 before the insert, 1 after
            // it, and still 0 for another username.
            assertEquals(0, dao.doesExist("asha", "123456"));
            dao.insertLocalApi(new LocalAPIDataModel("123456", "LOGIN", "{\"success\":true}".getBytes(), "hash-1", "asha"));
            assertEquals(1, dao.doesExist("asha", "123456"));
            assertEquals(0, dao.doesExist("ravi", "123456"));
            LocalAPIDataModel cached = dao.getResponseForUsername("asha", "123456");
            assertEquals("hash-1", cached.getPasswordHash());
            // The reply is stored as bytes, so it is compared after being decoded back to a
            // string.
            assertEquals("{\"success\":true}", new String(cached.getApiResponse()));

            // a later login replaces the reply kept for that user and call
            dao.updateSpecificLocalApiDatabase("123456", "LOGIN", "{\"success\":false}".getBytes(), "hash-1", "asha");
            assertEquals("{\"success\":false}", new String(dao.getResponseByAPIName("LOGIN", "asha").getApiResponse()));
            // The update replaced the reply in place: there is one row, not two.
            assertEquals("1", dao.getRows());
            return null;
        });
    }

    @org.junit.Test
    public void accountSpecificDataIsKeptAsJsonInRowOne() throws Exception {
        // Building does not run a query, so it may happen on the test thread; only the DAO calls
        // go through offMain.
        DatabaseLocalSymptoms db = Room.databaseBuilder(context, DatabaseLocalSymptoms.class, "localJsonDatabase")
                .fallbackToDestructiveMigration().build();
        offMain(() -> {
            // The arguments in order are symptoms, billing items, a map, medicines, tests, another
            // map and a list; only the symptoms, billing items and medicine are checked later.
            PreferencesDataJsonModelItem item = new PreferencesDataJsonModelItem(new ArrayList<>(Arrays.asList("Fever")),
                    new ArrayList<>(Arrays.asList(new BillingItems("Consultation", "300", "0", "0"))), new LinkedHashMap<>(),
                    new ArrayList<>(Arrays.asList(new Medicines("Paracetamol", "Medicine", "Tablet"))),
                    new ArrayList<Test>(), new LinkedHashMap<>(), new ArrayList<>());
            db.daoAccessSymptoms().insertSingleSymptom(new PreferencesDataJsonModel(item, "15-December-2026", "15-December-2026", "doc-7"));
            // This single insert is row 1, which the reads and the update below address.
            assertEquals("1", db.daoAccessSymptoms().getRows());

            // The row's item column is read as raw JSON and parsed with Gson, as screens do before
            // editing it.
            PreferencesDataJsonModelItem stored = new Gson().fromJson(db.daoAccessSymptoms().getPreferencesDataJson(1), PreferencesDataJsonModelItem.class);
            assertEquals(Arrays.asList("Fever"), stored.getSymptoms());
            assertEquals("Tablet", stored.getMedicinesList().get(0).getItemSubType());

            // screens add an entry and write the whole item back into row 1
            stored.getSymptoms().add("Cough");
            // Only the JSON column is replaced, so the provider id of row 1 is kept, as the next
            // asserts confirm.
            db.daoAccessSymptoms().updateRow(new Gson().toJson(stored, PreferencesDataJsonModelItem.class), 1);
            PreferencesDataJsonModel row = db.daoAccessSymptoms().getSpecificRow(1);
            assertEquals("doc-7", row.getProviderId());
            // The entity read back has the JSON turned into the item again: the appended symptom
            // is present and the billing item is intact.
            assertEquals(Arrays.asList("Fever", "Cough"), row.getPreferencesDataJsonModelItems().getSymptoms());
            assertEquals("Consultation", row.getPreferencesDataJsonModelItems().getBillingItems().get(0).getItemName());
            return null;
        });
    }

    @org.junit.Test
    public void patientsAddedOfflineWaitInTheQueueUntilSent() throws Exception {
        DaoAccessLocalPatientData queue = Room.databaseBuilder(context, com.melvaLin.PatientLocaldb.class, "localPatientdb")
                .build().daoAccessLocalPatientData();
        offMain(() -> {
            queue.insertLocalPatientRequest(new LocalPatientDataModel("{\"patientName\":\"Meena\"}", new byte[]{1, 2}, "uuid-1"));
            // With one request queued, the top row is that request, with its report bytes
            // unchanged.
            LocalPatientDataModel first = queue.getTopRow();
            assertEquals("uuid-1", first.getUuid());
            assertArrayEquals(new byte[]{1, 2}, first.getReport());
            // Deleting by uuid empties the queue, so the count is "0" and the top row is null.
            queue.deleteSingleRow("uuid-1");
            assertEquals("0", queue.getRows());
            assertNull(queue.getTopRow());
            return null;
        });
    }

    @org.junit.Test
    public void theQuestionnaireListIsCachedInOneRow() throws Exception {
        QuestionnaireLocaldb db = Room.databaseBuilder(context, QuestionnaireLocaldb.class, "localquestionnaireDatabase")
                .fallbackToDestructiveMigration().build();
        offMain(() -> {
            db.daoAccessLocalQuestionnaire().insertLocalQuestionnaire(new LocalQuestionnaireDataModel("{\"payload\":[1]}"));
            // Overwrites the JSON in row 1 instead of adding a row, so the count stays "1" and the
            // newer payload is the one read back.
            db.daoAccessLocalQuestionnaire().UpdateRow("{\"payload\":[2]}", 1);
            assertEquals("1", db.daoAccessLocalQuestionnaire().getNumberOfRows());
            assertEquals("{\"payload\":[2]}", db.daoAccessLocalQuestionnaire().getRow(1).getQuestionnaire());
            return null;
        });
    }
}
