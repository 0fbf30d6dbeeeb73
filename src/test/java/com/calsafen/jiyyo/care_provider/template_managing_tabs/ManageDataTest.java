/*
 * Checks the doctor's Manage Data tabs and a project-specific location screen against the account
 * data the app saves on the host's "accounts" table. Each test creates and signs in a new doctor,
 * reaches screens by following the next started intent, changes templates, the capture switch or
 * locations through dialogs, and waits until the server copy reflects the change. stored parses
 * the account's accountSpecificDataJson field, and medicines and locationsStored turn one part of
 * it into text, so assertions match JSON fragments. One test holds AsyncTask work back to show a
 * switch change made just before leaving the screen is still sent.
 */
package com.calsafen.jiyyo.care_provider.template_managing_tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.host.Screens.clickText;
import static standin.host.Screens.idle;
import static standin.host.Screens.waitFor;
import static standin.host.Screens.press;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.SettingsActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jiyyo.lyfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import standin.host.Host;
import standin.host.SignIn;

/** The doctor's medicine templates and capture switch, from Settings → Manage Data. */
@RunWith(RobolectricTestRunner.class)
public class ManageDataTest {

    /**
     * The Robolectric application whose shadow records started activities for follow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set at the start of each test; stored looks up the account row by its id.
     */
    private JsonObject doctor;

    @Test
    public void aMedicineTemplateIsAddedEditedAndDeletedAndTheCaptureSwitchSetEachSyncedWithTheAccount() {
        doctor = SignIn.newAccount("doctor");
        Activity dashboard = SignIn.as(app, doctor);
        manageData(dashboard);
        Activity tabs = follow(ActivityViewPager.class);
        assertTrue(Host.texts(tabs).contains("Manage Data"));
        // Edit and delete act on the list's first child, which is the only template once it is
        // added.
        RecyclerView list = tabs.findViewById(R.id.billing_template_recycler_view_id);

        tabs.findViewById(R.id.add_medicine_template_id).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.medicine_itemName)).setText("Azithromycin 500");
        ((Spinner) add.findViewById(R.id.medicine_sub_type)).setSelection(1);
        add.findViewById(R.id.saveBtn).performClick();
        // The fragment must match in this field order and spacing; the spinner's position 1 must
        // be stored as "Capsule".
        waitFor("added", () -> medicines().contains("\"itemName\":\"Azithromycin 500\",\"itemType\":\"Medicine\",\"itemSubType\":\"Capsule\"")
                && Host.texts(tabs).contains("Azithromycin 500"));

        list.getChildAt(0).findViewById(R.id.editButton).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.medicine_itemName)).setText("Azithromycin 250");
        edit.findViewById(R.id.saveBtn).performClick();
        waitFor("edited", () -> medicines().contains("Azithromycin 250") && !medicines().contains("Azithromycin 500")
                && Host.texts(tabs).contains("Azithromycin 250"));

        list.getChildAt(0).findViewById(R.id.deleteButton).performClick();
        idle();
        // Delete opens a confirmation dialog; only its confirm button removes the template.
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteReminderButton).performClick();
        waitFor("deleted", () -> !medicines().contains("Azithromycin") && list.getAdapter().getItemCount() == 0);

        CompoundButton capture = tabs.findViewById(R.id.capture_data_switch);
        // The switch starts unchecked until the account data loads, so checked is waited for
        // before it is turned off.
        waitFor(capture::isChecked);
        press(capture);
        waitFor("capture off", () -> stored().toString().contains("\"captureMedicine\":\"false\""));
        // Both the server copy and the switch itself must show capture off.
        assertFalse(stored().toString(), capture.isChecked());
    }

    @Test
    public void theCaptureSwitchIsSavedWhenTheAccountsDataHoldsNoSettingsYet() {
        doctor = SignIn.newAccount("doctor");
        // the account's data as the server keeps it: a medicine template and no settings map
        JsonObject data = JsonParser.parseString("{\"creationDate\":\"01-January-2026\",\"updationDate\":\"01-January-2026\","
                + "\"preferencesDataJsonModelItems\":{\"medicinesList\":[{\"itemName\":\"Paracetamol 650\",\"itemType\":\"Medicine\",\"itemSubType\":\"Tablet\"}]}}").getAsJsonObject();
        // The server-side data names its provider and has a medicine list but no settings map.
        data.addProperty("providerId", doctor.get("id").getAsString());
        for (JsonObject r : Host.server().table("accounts")) {
            // The row is changed before sign-in, so the app loads this data when it opens.
            if (r.get("id").equals(doctor.get("id"))) {
                r.addProperty("accountSpecificDataJson", data.toString());
            }
        }
        Activity dashboard = SignIn.as(app, doctor);
        manageData(dashboard);
        Activity tabs = follow(ActivityViewPager.class);
        waitFor("the template listed", () -> Host.texts(tabs).contains("Paracetamol 650"));

        CompoundButton capture = tabs.findViewById(R.id.capture_data_switch);
        waitFor(capture::isChecked);
        press(capture);
        waitFor("capture off", () -> stored().toString().contains("\"captureMedicine\":\"false\""));
        // Saving the switch must keep the existing template in the data sent up.
        assertTrue(medicines().contains("Paracetamol 650"));
    }

    @Test
    public void aNewDoctorsCaptureSwitchIsSavedBeforeAnyTemplateIs() {
        doctor = SignIn.newAccount("doctor");
        Activity dashboard = SignIn.as(app, doctor);
        manageData(dashboard);
        Activity tabs = follow(ActivityViewPager.class);

        CompoundButton capture = tabs.findViewById(R.id.capture_data_switch);
        waitFor(capture::isChecked);
        press(capture);
        waitFor("capture off", () -> stored().toString().contains("\"captureMedicine\":\"false\""));
    }

    @Test
    public void theCaptureSwitchTurnedJustBeforeLeavingTheScreenIsStillSynced() throws InterruptedException {
        doctor = SignIn.newAccount("doctor");
        Activity dashboard = SignIn.as(app, doctor);
        manageData(dashboard);
        Activity tabs = SignIn.follow(app, dashboard, ActivityViewPager.class);
        CompoundButton capture = tabs.findViewById(R.id.capture_data_switch);
        waitFor(capture::isChecked);

        // a slow phone: the switch's save has not run yet when the doctor goes back
        List<Runnable> held = new ArrayList<>();
        // Tasks go into the list instead of running, so the save is still pending when the screen
        // closes.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        press(capture);
        SignIn.back(tabs);
        // The default executor is restored before the held tasks run, so anything they queue runs
        // normally.
        ShadowPausedAsyncTask.overrideExecutor(null);
        // join returns only after every held task has run on this other thread; the wait below
        // then checks the server copy.
        Thread background = new Thread(() -> held.forEach(Runnable::run));
        background.start();
        background.join();
        waitFor("capture off synced", () -> stored().toString().contains("\"captureMedicine\":\"false\""));
    }

    @Test
    public void aHelpageDoctorsLocationIsAddedEditedAndDeletedInSettingsEachSyncedWithTheAccount() {
        // The extra account field puts the project code on the account, which makes the location
        // button visible in Settings.
        doctor = SignIn.newAccount("doctor", "projectCode", "Helpage"); // an account of the Helpage project
        Activity dashboard = SignIn.as(app, doctor);
        clickText(dashboard, "Settings");
        Activity settings = follow(SettingsActivity.class);
        assertEquals(android.view.View.VISIBLE, settings.findViewById(R.id.manageLocationButton).getVisibility());
        settings.findViewById(R.id.manageLocationButton).performClick();
        Activity locations = follow(ManageLocationHelpage.class);
        RecyclerView list = locations.findViewById(R.id.listOflocations);

        locations.findViewById(R.id.addNewLocations).performClick();
        idle();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.loactionEditText)).setText("Ward 3");
        add.findViewById(R.id.saveBtn).performClick();
        // Locations are matched as quoted strings inside the stored list.
        waitFor("added", () -> locationsStored().contains("\"Ward 3\"") && Host.texts(locations).contains("Ward 3"));

        list.getChildAt(0).findViewById(R.id.editButton).performClick();
        idle();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.loactionEditText)).setText("Ward 4");
        edit.findViewById(R.id.saveBtn).performClick();
        waitFor("edited", () -> locationsStored().contains("\"Ward 4\"") && !locationsStored().contains("Ward 3")
                && Host.texts(locations).contains("Ward 4"));

        list.getChildAt(0).findViewById(R.id.deleteButton).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteReminderButton).performClick();
        // The row is gone only when no stored location holds "Ward" and the adapter is empty.
        waitFor("deleted", () -> !locationsStored().contains("Ward") && list.getAdapter().getItemCount() == 0);
    }

    /** Settings' Manage Data entry: "All" shows it (each choice closes the screen), then it opens the tabs. */
    private void manageData(Activity dashboard) {
        clickText(dashboard, "Settings");
        // Settings is opened a second time because choosing "All" closes it, and the next follow
        // needs a fresh start.
        follow(SettingsActivity.class).findViewById(R.id.showAllRadio).performClick();
        clickText(dashboard, "Settings");
        follow(SettingsActivity.class).findViewById(R.id.manageDatabutton).performClick();
    }

    private String locationsStored() {
        JsonObject s = stored();
        // Gives "null" when the items map lacks a locations key, and an empty string when there is
        // no items map.
        return s.has("preferencesDataJsonModelItems") ? String.valueOf(s.getAsJsonObject("preferencesDataJsonModelItems").get("locations")) : "";
    }

    /** The account's data as the app last sent it through saveAccountSpecificData (before the Room row exists the app sends null). */
    private JsonObject stored() {
        for (JsonObject r : Host.server().table("accounts")) {
            // Only the doctor's row with saved data counts; the first such row is used.
            if (r.get("id").equals(doctor.get("id")) && r.has("accountSpecificDataJson")) {
                com.google.gson.JsonElement data = JsonParser.parseString(r.get("accountSpecificDataJson").getAsString());
                // Stored text that is not a JSON object, such as JSON null, reads as an empty
                // object.
                return data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
            }
        }
        return new JsonObject();
    }

    private String medicines() {
        JsonObject s = stored();
        // Gives "null" when the items map has no medicinesList, and an empty string when there is
        // no items map.
        return s.has("preferencesDataJsonModelItems") ? String.valueOf(s.getAsJsonObject("preferencesDataJsonModelItems").get("medicinesList")) : "";
    }

    private <T extends Activity> T follow(Class<T> type) {
        // Takes only the next started intent, without polling, so the start must already have
        // happened; a null intent throws on getComponent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }
}
