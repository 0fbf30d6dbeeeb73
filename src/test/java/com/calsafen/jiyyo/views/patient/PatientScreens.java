/*
 * Helpers shared by the patient-side Robolectric tests: they seed the test server's homePageConfig
 * table and doctor accounts, then drive screens through the app's own clicks. follow ties the
 * flows together: each click that opens a screen is followed by a call to it, which takes the next
 * started Intent, checks its target class and builds that activity, so calls must match the order
 * in which the app starts screens. addDoctorByCode needs homePageConfig to have stored the Add
 * Doctor item first, because it clicks the first entry of the first side menu.
 */
package com.calsafen.jiyyo.views.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.host.Screens.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.patient_data.AddDoctorByCode;
import com.calsafen.jiyyo.patient_data.MyDoctorActivity;
import com.calsafen.jiyyo.patient_data.PatientProfileActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.jiyyo.lyfe.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.host.Host;
import standin.host.SignIn;

/** What the patient-side tests share: the server's home-page data and doctors, waiting, following screens. */
public final class PatientScreens {

    /**
     * Private so the class is never instantiated; it holds only static helpers.
     */
    private PatientScreens() {
    }

    /** The home page's configuration as an administrator stores it (once per server). */
    public static void homePageConfig() {
        // The list is the server's live table, so locking on it keeps two callers from both seeing
        // it empty and seeding it twice.
        List<JsonObject> config = Host.server().table("homePageConfig");
        synchronized (config) {
            // Already seeded, so a second call adds nothing and tests can call this freely.
            if (!config.isEmpty()) {
                return;
            }
            config.add(group("Feeling unwell?", "Top Symptoms", item("Chest pain", "Symptoms", "", "chest pain, heart")));
            config.add(group("Find a specialist", "Top Specialities", item("Cardiology", "Specialities", "Cardiology", "")));
            // Only this item gets an action, "AD"; addDoctorByCode clicks it as the first item of
            // sideMenuOne and expects AddDoctorByCode to open.
            JsonObject addDoctor = item("Add Doctor", "", "", "");
            addDoctor.addProperty("action", "AD");
            config.add(group("Menu", "sideMenuOne", addDoctor));
        }
    }

    /**
     * Builds the shape the home page reads: a label, a configKey naming the section, and a data
     * array, which here always holds exactly one item.
     */
    private static JsonObject group(String label, String key, JsonObject item) {
        JsonObject group = new JsonObject();
        group.addProperty("label", label);
        group.addProperty("configKey", key);
        JsonArray data = new JsonArray();
        data.add(item);
        group.add("data", data);
        return group;
    }

    /**
     * Each item gets an empty imageUrl and rank 0, and callers pass empty strings for any unused
     * type, speciality or keywords.
     */
    private static JsonObject item(String label, String type, String speciality, String keywords) {
        JsonObject item = new JsonObject();
        item.addProperty("label", label);
        item.addProperty("type", type);
        item.addProperty("speciality", speciality);
        item.addProperty("keywords", keywords);
        item.addProperty("imageUrl", "");
        item.addProperty("rank", 0);
        return item;
    }

    /** A doctor's account with its profile fields (name, speciality, city, ...: pairs). */
    public static JsonObject doctor(String... fields) {
        // The fields go through as alternating name and value strings, such as "speciality",
        // "Cardiology".
        return SignIn.newAccount("doctor", fields);
    }

    /** Starts the screen the app asked for, which must be of the given class. */
    public static <T extends Activity> T follow(Application app, Class<T> screen) {
        // A one-element array, because the polling lambda cannot assign a local variable; it holds
        // the Intent seen on the last poll.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the Intent it returns, so this takes the oldest start not
        // yet consumed, and any earlier start left unfollowed fails the check below.
        waitFor("the app starts " + screen.getSimpleName(), () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertTrue("started " + next[0], next[0].getComponent().getClassName().equals(screen.getName()));
        // Built from the app's own Intent so the screen sees its extras, and setup() takes it
        // through create, start and resume until it is visible.
        T activity = Robolectric.buildActivity(screen, next[0]).setup().get();
        // Runs the work the new screen posted to the main looper before callers inspect it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Whether the screen shows the text. */
    public static boolean shows(Activity activity, String text) {
        return Host.texts(activity).contains(text);
    }

    /** A one-item group of the home's second side menu, as an administrator stores it. */
    public static void sideMenuTwo(String label, String action) {
        JsonObject item = item(label, "", "", "");
        item.addProperty("action", action);
        // Unlike homePageConfig, this neither locks nor checks for an existing group, so each call
        // appends another sideMenuTwo group.
        Host.server().table("homePageConfig").add(group("More", "sideMenuTwo", item));
    }

    /** A family member added from the home page's "add" button: the form filled and saved. */
    public static void addFamilyMember(Application app, Activity home, String name, String age, String phone, String relation) {
        home.findViewById(R.id.addPatientBtn).performClick();
        PatientProfileActivity form = follow(app, PatientProfileActivity.class);
        ((EditText) form.findViewById(R.id.patientNameEditText)).setText(name);
        ((EditText) form.findViewById(R.id.EdittextPatientAge)).setText(age);
        ((EditText) form.findViewById(R.id.phoneNumberEditText)).setText(phone);
        ((EditText) form.findViewById(R.id.relationshipEditText)).setText(relation);
        form.findViewById(R.id.saveButton).performClick();
        // The toast is read only after the form finishes, so it is the save's own message.
        waitFor(name + " saved", form::isFinishing);
        assertEquals(app.getString(R.string.familymember), ShadowToast.getTextOfLatestToast());
    }

    /** The side menu's Add Doctor: the doctor's code typed and confirmed; My doctors then lists them. */
    public static MyDoctorActivity addDoctorByCode(Application app, Activity home, JsonObject doctor) {
        RecyclerView menu = home.findViewById(R.id.sideMenuOneRecyclerview);
        // The menu fills from the server's config, so the helper waits for adapter items before
        // opening the drawer, then waits again for item views to be laid out.
        waitFor("the side menu", () -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
        home.findViewById(R.id.openDrawerButton).performClick();
        waitFor("the side menu's items", () -> menu.getChildCount() > 0);
        menu.getChildAt(0).performClick();
        AddDoctorByCode add = follow(app, AddDoctorByCode.class);
        ((EditText) add.findViewById(R.id.doctorCodeEdittext)).setText(doctor.get("doctorCode").getAsString());
        add.findViewById(R.id.addDoctorInConnections).performClick();
        // Adding shows the screen's own confirmation dialog, and its confirm button opens My
        // doctors.
        waitFor("the doctor's details to confirm", () -> ShadowDialog.getLatestDialog() instanceof AddDoctorByCode.AddDoctorConfimation);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmationButton).performClick();
        MyDoctorActivity myDoctors = follow(app, MyDoctorActivity.class);
        waitFor("the doctor on My doctors", () -> shows(myDoctors, doctor.get("name").getAsString()));
        return myDoctors;
    }
}
