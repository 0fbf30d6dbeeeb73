/*
 * Runs one long offline scenario for the lab user: a bill is seeded on the server and the app is
 * switched to offline mode, so the pending report lands in Room. Results are then entered and the
 * report is marked Ready without any server call, and finally the app reconnects and syncs. Room
 * is read through Host.room, each wait is a named waitFor condition, and each screen is reached
 * with SignIn.follow after the tap that starts it. The final checks match the uploaded server row
 * to the Room report's id, value and status.
 */
package com.calsafen.jiyyo.lab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.host.Host.room;
import static standin.host.Screens.clickText;
import static standin.host.Screens.find;
import static standin.host.Screens.waitFor;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.DaldaNia.DBJiyyoRoom;
import com.calsafen.jiyyo.lab.report.LabReport;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.host.Host;
import standin.host.SignIn;
import standin.server.StandInServer;

/**
 * The lab offline: a pending report's results entered and the report marked Ready,
 * both in Room (VMLab, RepoLab), then uploaded once back online. A class of its own: the app's Room
 * database is one per process.
 */
@RunWith(RobolectricTestRunner.class)
public class LabOfflineReportsTest {

    /**
     * Set when the test instance is built, before the test method initialises the libraries.
     */
    private final StandInServer server = Host.server();
    private Application app;

    @Test
    public void offlineResultsAreEnteredAndTheReportMarkedReadyInRoomThenUploadedOnceBackOnline() {
        app = RuntimeEnvironment.getApplication();
        Host.initLibraries(app);
        Host.installReferrerService(app);
        Activity dashboard = SignIn.as(app, SignIn.newAccount("lab", "projectCode", "Helpage"));
        String lab = DoctorPrefs.getString(app, "USERID");
        String billId = LabOfflineTest.bill(server, lab, DoctorPrefs.getString(app, "idn"), "Asha Rao", "Blood Sugar Fasting");
        Activity settings = LabOfflineTest.mode(app, dashboard);
        waitFor("offline", () -> "Offline".equals(DoctorPrefs.getString(app, "APPLICATION_MODE")));
        // Exactly one pending report must be in Room before going on: the seeded bill's.
        waitFor("report in Room", () -> room(() -> DBJiyyoRoom.getInstance(app).labReportDao().getAllPendingReportsPayload()).size() == 1);
        dashboard = SignIn.back(settings);
        // The network is reported down only after the mode switch and the return to the dashboard.
        Host.connected(app, false);

        // the pending report's results, from the default row the code gives a blood sugar test
        LabOfflineTest.tile(dashboard, "Pending Reports");
        Activity pending = SignIn.follow(app, dashboard, LabAllReportsActivity.class);
        waitFor("report listed", () -> find(pending.getWindow().getDecorView(), "Generate Report") != null);
        assertTrue(Host.texts(pending).contains("Patient name - Asha Rao"));
        clickText(pending, "Generate Report");
        Activity form = SignIn.follow(app, pending, LabCreateReportActivity.class);
        waitFor("the result row", () -> form.findViewById(R.id.resultValue) != null);
        assertTrue(Host.texts(form).contains("Asha Rao"));
        // The form's single row gives this blood sugar test a high range of 110.
        assertEquals("110", ((TextView) form.findViewById(R.id.highRange)).getText().toString());
        ((TextView) form.findViewById(R.id.resultValue)).setText("96");
        form.findViewById(R.id.saveButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        waitFor("saved", form::isFinishing);
        assertEquals("Report saved", ShadowToast.getTextOfLatestToast());
        // The first Room report, with page size 10 at offset 0; its item holds 96 labelled Normal,
        // and the report is flagged as edited offline.
        LabReport saved = room(() -> DBJiyyoRoom.getInstance(app).labReportDao().getAllReportsPayload(10, 0)).get(0);
        assertEquals("96", saved.getTestItems().get(0).getValue());
        assertEquals("Normal", saved.getTestItems().get(0).getLabel());
        assertTrue(saved.isEditedOffline());
        Activity listAgain = SignIn.back(form);
        waitFor("now editable", () -> find(listAgain.getWindow().getDecorView(), "Edit Report") != null);

        // the generated report, from All Reports, marked Ready
        dashboard = SignIn.back(listAgain);
        LabOfflineTest.tile(dashboard, "All Reports");
        Activity all = SignIn.follow(app, dashboard, LabAllReportsActivity.class);
        waitFor("report listed", () -> find(all.getWindow().getDecorView(), "Blood Sugar Fasting") != null);
        clickText(all, "Blood Sugar Fasting");
        Activity view = SignIn.follow(app, all, LabViewGeneratedReport.class);
        waitFor("values shown", () -> Host.texts(view).contains("Lab Report - Pending"));
        assertTrue(Host.texts(view).toString(), Host.texts(view).contains("Result value - 96"));
        view.findViewById(R.id.markReadyOrPending).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        waitFor("marked", view::isFinishing);
        assertEquals("Report marked as Ready", ShadowToast.getTextOfLatestToast());
        // Marking Ready updates Room and empties its pending list; no create or status call may
        // reach the server while offline.
        assertEquals("Ready", room(() -> DBJiyyoRoom.getInstance(app).labReportDao().getAllReportsPayload(10, 0)).get(0).getStatus());
        assertTrue(room(() -> DBJiyyoRoom.getInstance(app).labReportDao().getAllPendingReportsPayload()).isEmpty());
        assertTrue(server.calls("jws/labReport/createLabReport").isEmpty());
        assertTrue(server.calls("jws/labReport/updateReportStatus").isEmpty());

        Activity allAgain = SignIn.back(view);
        waitFor("Ready listed", () -> find(allAgain.getWindow().getDecorView(), "Ready") != null);

        // back online, the sync uploads the report with its values and status
        Host.connected(app, true);
        // Back presses until the dashboard, where LabOfflineTest.mode opens Settings again.
        Activity back = allAgain;
        while (!(back instanceof LabDashboardActivity)) {
            back = SignIn.back(back);
        }
        settings = LabOfflineTest.mode(app, back);
        // The sync is started by hand from Settings.
        settings.findViewById(R.id.syncDataButton).performClick();
        waitFor("report uploaded", () -> !server.calls("jws/labReport/createLabReport").isEmpty());
        // Finds the uploaded row by billId; get() throws if none was stored.
        JsonObject stored = server.table("labReports").stream().filter(r -> billId.equals(r.get("billId").getAsString())).findFirst().get();
        // The status is awaited separately, since it may be set after the create call is recorded.
        waitFor("stored Ready", () -> "Ready".equals(stored.get("status").getAsString()));
        // The server keeps the id the report had in Room.
        assertEquals(saved.getId(), stored.get("id").getAsString());
        assertEquals("96", stored.getAsJsonArray("testItems").get(0).getAsJsonObject().get("value").getAsString());
        // Room's offline list empties once the report is marked as synced.
        waitFor("report marked synced", () -> room(() -> DBJiyyoRoom.getInstance(app).labReportDao().getOfflineLabReportList()).isEmpty());
    }
}
