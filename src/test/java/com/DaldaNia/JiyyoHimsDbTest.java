/*
 * Runs the app's Room DAOs under Robolectric against a fresh in-memory DBJiyyoRoom for each test,
 * opened in openDatabase and closed in closeDatabase. One server is shared by the whole class: it
 * is started before any test and closed after all of them. Every DAO call goes through offMain,
 * and each flow inserts records marked as created offline, checks what it reads back, clears the
 * offline flags and then checks that the queue is empty.
 */
package com.DaldaNia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.DaldaNia.Model.JiyyoExceptionLog;
import com.DaldaNia.Model.ModelPrescription;
import com.DaldaNia.Model.ModelPrescriptionItems;
import com.DaldaNia.Model.PatientInfo;
import com.DaldaNia.Model.ProviderReferralResponseOutGoing;
import com.DaldaNia.Model.TagJiyyo;
import com.calsafen.jiyyo.care_provider.bean.ProviderReferralResponse;
import com.calsafen.jiyyo.care_provider.db.DAOAccessHandler;
import com.calsafen.jiyyo.lab.model.bill.Bill;
import com.calsafen.jiyyo.lab.model.bill.BillItem;
import com.dalvetec.asynctask.BulkInsertJiyyoExceptionLog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import standin.server.StandInServer;

/**
 * JiyyoHIMSDB, the offline store of patients, prescriptions and lab bills: what is saved offline
 * is read back whole and waits for upload until its offline flags are cleared. Each flow uses a
 * fresh in-memory copy of the app's own database; Room refuses queries on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JiyyoHimsDbTest {
    private static StandInServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    private DBJiyyoRoom db;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class, because the error-log flow uploads over the network and then
        // reads the server's alerts table.
        server = StandInServer.start().useFor();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    private static <T> T offMain(Callable<T> work) throws Exception {
        // get blocks the test thread until the work finishes, so a failed assertion inside the
        // lambda still fails the test, wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    @Before
    public void openDatabase() {
        // A new in-memory database for each test means no row from one test can be seen by
        // another.
        db = Room.inMemoryDatabaseBuilder(context, DBJiyyoRoom.class).build();
    }

    @After
    public void closeDatabase() {
        db.close();
    }

    @Test
    public void theDatabasesOpenWithTheSchemasTheirImplsValidate() throws Exception {
        offMain(() -> {
            // Unlike the other tests, this opens the app's on-disk database through getInstance,
            // so Room has to open it with its declared schema; every count starts at zero in a new
            // Robolectric application.
            DBJiyyoRoom onDisk = DBJiyyoRoom.getInstance(context);
            assertEquals(0, onDisk.patientDao().getOfflinePatientList().size());
            assertEquals(0, onDisk.incomingReferralsDao().getIncomingReferralsCount());
            assertEquals(0, onDisk.outgoingReferralsDao().getOutgoingReferralsCount());
            assertEquals(0, onDisk.labBillsDAO().getAllLabBillsCount());
            // This provider-referral count comes back as a String, so the expected zero is written
            // "0".
            assertEquals("0", DAOAccessHandler.getDatabase(context).providerReferralResponseDao().getNumberOfRows("doc-1"));
            return null;
        });
    }

    @Test
    public void aPatientAddedOfflineWaitsForUploadUntilItsFlagsAreCleared() throws Exception {
        PatientInfo patient = new PatientInfo();
        patient.setId("p-1");
        patient.setPatientName("Meena Devi");
        patient.setPatientPhoneNumber("9000000001");
        patient.setBalanceAmount(150.0);
        // The patient is saved as created offline with an offline application mode, and the first
        // check of the offline list expects exactly this one patient.
        patient.setCreatedOffline(true);
        patient.setApplicationMode("offline");
        TagJiyyo tag = new TagJiyyo("Condition", "Diabetic");
        tag.setId("t-1");
        tag.setPatientId("p-1");
        offMain(() -> {
            db.patientDao().insert(patient);
            db.tagsDAO().insert(tag);

            List<PatientInfo> queued = db.patientDao().getOfflinePatientList();
            assertEquals(1, queued.size());
            PatientInfo stored = db.patientDao().getAllPatientDetails("p-1");
            assertEquals("Meena Devi", stored.getPatientName());
            // A delta of 0.0 demands that the double comes back exactly as it was stored.
            assertEquals(150.0, stored.getBalanceAmount(), 0.0);
            assertEquals("Diabetic", db.patientDao().getAllTagsById("p-1").get(0).getName());

            // what BulkInsertPatientTask does once the server took the patient
            db.patientDao().clearOfflineFlags("p-1");
            // After clearing, the patient leaves the queue but the row and its name stay, so
            // clearing the flags is not a delete.
            assertEquals(0, db.patientDao().getOfflinePatientList().size());
            assertEquals("Meena Devi", db.patientDao().getAllPatientDetails("p-1").getPatientName());
            return null;
        });
    }

    @Test
    public void aPrescriptionIsReadBackWithItsItems() throws Exception {
        ModelPrescription prescription = new ModelPrescription();
        prescription.setId("rx-1");
        prescription.setPatientId("p-1");
        prescription.setProviderId("doc-1");
        prescription.setType("Prescription");
        prescription.setDiagnosisStr("Viral fever");
        prescription.setCreatedOffline(true);
        prescription.setCreated(new Date());
        offMain(() -> {
            db.prescriptionDAO().insertPrescription(prescription);
            db.prescriptionDAO().insertPrescriptionItem(item("i-1", "Paracetamol", "rx-1"));
            db.prescriptionDAO().insertPrescriptionItem(item("i-2", "ORS", "rx-1"));

            assertEquals("Viral fever", db.prescriptionDAO().getPrescription("rx-1").getDiagnosisStr());
            List<ModelPrescriptionItems> items = db.prescriptionDAO().getPrescriptionItems("rx-1");
            assertEquals(2, items.size());
            // Either order is accepted, since the test does not rely on the order of the item
            // query.
            assertTrue(items.get(0).getItemName().equals("Paracetamol") || items.get(1).getItemName().equals("Paracetamol"));
            assertEquals(1, db.prescriptionDAO().getOfflinePrescriptions().size());

            db.prescriptionDAO().clearOfflineFlags("rx-1");
            assertEquals(0, db.prescriptionDAO().getOfflinePrescriptions().size());
            return null;
        });
    }

    @Test
    public void aLabBillSavedOfflineIsReadBackWithItsTests() throws Exception {
        BillItem test = new BillItem();
        test.setId("bi-1");
        test.setItemName("CBC");
        test.setCost(250.0);
        Bill bill = new Bill();
        bill.setId("bill-1");
        bill.setPatientId("p-1");
        bill.setUserId("lab-1");
        bill.setBillItems(Arrays.asList(test));
        bill.setTotal(250.0);
        bill.setPaidAmount(100.0);
        bill.setCreatedOffline(true);
        offMain(() -> {
            db.labBillsDAO().insert(bill);

            Bill stored = db.labBillsDAO().getBillPayload("bill-1");
            assertEquals(250.0, stored.getTotal(), 0.0);
            assertEquals(100.0, stored.getPaidAmount(), 0.0);
            assertEquals("CBC", stored.getBillItems().get(0).getItemName());
            // The pending count is taken per user id, here the bill's own user id.
            assertEquals(1, db.labBillsDAO().getCountPendingRecordsForSync("lab-1"));

            db.labBillsDAO().clearOfflineFlags("bill-1");
            // Once its flags are cleared, the bill drops out of both the offline list and the
            // per-user pending count.
            assertEquals(0, db.labBillsDAO().getOfflineLabBillList().size());
            assertEquals(0, db.labBillsDAO().getCountPendingRecordsForSync("lab-1"));
            return null;
        });
    }

    @Test
    public void anErrorLoggedOfflineIsSentAsAnAlertAndThenDropped() throws Exception {
        JiyyoExceptionLog log = new JiyyoExceptionLog("Sync failed", "no route to host");
        log.setId("log-1");
        log.setCreatedOffline(true);
        // The pending list is read off the main thread and returned, so the upload task can be
        // started from the test thread with it.
        List<JiyyoExceptionLog> pending = offMain(() -> {
            db.jiyyoExceptionLogDAO().insert(log);
            return db.jiyyoExceptionLogDAO().getAllOfflineRecordsForSync();
        });
        assertEquals(1, pending.size());

        // what RepoJiyyoExceptionLog.syncOfflineRecords starts
        assertTrue(new BulkInsertJiyyoExceptionLog(context, db.jiyyoExceptionLogDAO()).execute(pending).get());

        // Once the task's get has returned true, the server holds one alert whose subject and
        // message are the log's two constructor arguments, and the local record is gone from the
        // pending list.
        List<JsonObject> alerts = server.table("alerts");
        assertEquals(1, alerts.size());
        assertEquals("Sync failed", alerts.get(0).get("subject").getAsString());
        assertEquals("no route to host", alerts.get(0).get("message").getAsString());
        // The int cast unboxes the result, so assertEquals resolves to its long overload instead
        // of being ambiguous.
        assertEquals(0, (int) offMain(() -> db.jiyyoExceptionLogDAO().getAllOfflineRecordsForSync().size()));
    }

    @Test
    public void referralsKeptOfflineAreFoundByNameAndKeepTheirCallFlags() throws Exception {
        ProviderReferralResponse incoming = new ProviderReferralResponse();
        incoming.setId("ref-1");
        incoming.setPatientName("Meena Devi");
        incoming.setReferredByName("Dr Rao");
        incoming.setCreationDate("2026-12-15 10:00:00");
        ProviderReferralResponseOutGoing outgoing = new ProviderReferralResponseOutGoing();
        outgoing.setId("ref-2");
        outgoing.setPatientName("Ravi Kumar");
        outgoing.setReferredToName("Dr Iyer");
        offMain(() -> {
            db.incomingReferralsDao().insertIncomingReferrals(incoming);
            // The count filters by a fragment of the referred-by name; a fragment of a different
            // name counts nothing.
            assertEquals(1, db.incomingReferralsDao().getIncomingReferralsCount("Rao"));
            assertEquals(0, db.incomingReferralsDao().getIncomingReferralsCount("Iyer"));
            // The search finds the patient from a lowercase fragment of the name.
            assertEquals("Meena Devi", db.incomingReferralsDao().getIncomingReferrals(10, 0, "meena").get(0).getPatientName());
            // The video-call flag starts false and reads true after the update.
            assertFalse(db.incomingReferralsDao().isVideoCallTried("ref-1"));
            db.incomingReferralsDao().updateVideoCallTriedValue("ref-1", true);
            assertTrue(db.incomingReferralsDao().isVideoCallTried("ref-1"));

            // outgoing referrals are written as their own type and read back as referrals
            db.outgoingReferralsDao().insertOutgoingReferrals(outgoing);
            assertEquals("Dr Iyer", db.outgoingReferralsDao().getOutgoingReferrals(10, 0, "Iyer").get(0).getReferredToName());
            // Deleting the only outgoing row by id leaves the outgoing count at zero.
            db.outgoingReferralsDao().deleteSingleRow("ref-2");
            assertEquals(0, db.outgoingReferralsDao().getOutgoingReferralsCount());
            return null;
        });
    }

    /**
     * Builds a prescription item linked to its prescription by id and marked created offline, like
     * the prescription itself.
     */
    private static ModelPrescriptionItems item(String uid, String name, String prescriptionId) {
        ModelPrescriptionItems item = new ModelPrescriptionItems();
        item.setUid(uid);
        item.setItemName(name);
        item.setItemType("Medicine");
        item.setPrescriptionID(prescriptionId);
        item.setCreatedOffline(true);
        return item;
    }
}
