package com.calsafen.jiyyo.lab;

import static org.junit.Assert.assertEquals;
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
import com.jiyyo.lyfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.host.Host;
import standin.host.SignIn;
import standin.server.StandInServer;

/** The lab offline: a result that is not a whole number is stored in Room, without a flag. A class of its own (Room). */
@RunWith(RobolectricTestRunner.class)
public class LabOfflineResultTest {

    private final StandInServer server = Host.server();

    @Test
    public void anOfflineResultThatIsNotAWholeNumberIsStored() {
        Application app = RuntimeEnvironment.getApplication();
        Host.initLibraries(app);
        Host.installReferrerService(app);
        Activity dashboard = SignIn.as(app, SignIn.newAccount("lab", "projectCode", "Helpage"));
        // The bill is seeded with the static helper of LabOfflineTest, before going offline, so
        // the offline download has a pending report to copy.
        LabOfflineTest.bill(server, DoctorPrefs.getString(app, "USERID"), DoctorPrefs.getString(app, "idn"), "Asha Rao", "Blood Sugar Fasting");
        Activity settings = LabOfflineTest.mode(app, dashboard);
        waitFor("offline", () -> "Offline".equals(DoctorPrefs.getString(app, "APPLICATION_MODE")));
        waitFor("report in Room", () -> room(() -> DBJiyyoRoom.getInstance(app).labReportDao().getAllPendingReportsPayload()).size() == 1);
        dashboard = SignIn.back(settings);
        // Connectivity is cut only after Room holds the report, so the waits above still see the
        // online download finish.
        Host.connected(app, false);

        LabOfflineTest.tile(dashboard, "Pending Reports");
        Activity pending = SignIn.follow(app, dashboard, LabAllReportsActivity.class);
        waitFor("report listed", () -> find(pending.getWindow().getDecorView(), "Generate Report") != null);
        clickText(pending, "Generate Report");
        Activity form = SignIn.follow(app, pending, LabCreateReportActivity.class);
        waitFor("the result row", () -> form.findViewById(R.id.resultValue) != null);
        ((TextView) form.findViewById(R.id.resultValue)).setText("96.5");
        form.findViewById(R.id.saveButton).performClick();
        // Saving asks for confirmation; the yes button of the latest dialog confirms it, and the
        // form finishing marks the save as done.
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        waitFor("saved", form::isFinishing);
        // Reads a page of at most ten reports from offset zero; the first entry is the report just
        // saved.
        LabReport saved = room(() -> DBJiyyoRoom.getInstance(app).labReportDao().getAllReportsPayload(10, 0)).get(0);
        assertEquals("96.5", saved.getTestItems().get(0).getValue());
        // The empty label is the check that the non-whole value was stored without a flag.
        assertEquals("", saved.getTestItems().get(0).getLabel());
    }
}
