/*
 * Drives the legacy profile screens with Robolectric and reads the host server's tables directly.
 * Each test signs in a fresh doctor account, opens the profile from HomeActivity, and walks the
 * list screens by clicking buttons. Each next activity is built from the intent the shadow
 * recorded, and the child's result code is handed back with receiveResult. After each step the
 * tests poll the profiles table with waitFor until the list stored under the account's idn
 * matches, then reopen HomeActivity to see what was kept. The items and edit helpers share the
 * add, rename and delete sequence across the three lists.
 */
package com.calsafen.jiyyo.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.host.Screens.idle;
import static standin.host.Screens.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.host.Host;
import standin.host.SignIn;

/** The legacy profile's lists (Doctor.db): an item added, edited and deleted in each is sent with the profile. */
@RunWith(RobolectricTestRunner.class)
public class LegacyProfileItemsTest {

    @Test
    public void eachListAddsEditsAndDeletesAnItemThatTheServerKeepsAndTheReopenedProfileShows() {
        JsonObject doctor = SignIn.newAccount("doctor");
        SignIn.as(RuntimeEnvironment.getApplication(), doctor);
        // nothing in the app starts the legacy drawer home (README)
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.myProfileButton).performClick();
        // The profile's views are polled because right after the click they may not exist yet or
        // may still be empty.
        waitFor("the stored profile", () -> home.findViewById(R.id.name) != null
                && doctor.get("name").getAsString().equals(((TextView) home.findViewById(R.id.name)).getText().toString()));
        assertEquals(doctor.get("mobile").getAsString(), ((TextView) home.findViewById(R.id.phone)).getText().toString());

        // The profiles table is matched on idn in stored, while account matches the accounts table
        // on id.
        String idn = doctor.get("idn").getAsString();
        // Each list gets its own open button, input and add button ids, and the third value
        // renames the first, so Cardiology becomes Neurology and Dermatology is deleted.
        items(home, R.id.iv_speciality, Speciality.class, AddSpeciality.class, R.id.et_specialist, R.id.add_image, EditSpeciality.class,
                idn, "specialities", "Cardiology", "Dermatology", "Neurology");
        items(home, R.id.edit_history, History.class, AddHistory.class, R.id.et_history, R.id.add, EditHistory.class,
                idn, "history", "Resident 2010", "Fellow 2012", "Registrar 2011");
        items(home, R.id.edit_affiliation, Affiliations.class, AddAffiliations.class, R.id.et_affliliation, R.id.add, EditAffiliations.class,
                idn, "affiliations", "City Hospital", "Red Cross", "County Hospital");
        // The account row's speciality follows the edited list, so Neurology is expected, and the
        // name check shows the list edits left the account's name unchanged.
        assertEquals("Neurology", account(doctor.get("id").getAsString()).get("speciality").getAsString());
        assertEquals(doctor.get("name").getAsString(), account(doctor.get("id").getAsString()).get("name").getAsString());

        // the profile opened again shows what was kept
        Activity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        again.findViewById(R.id.myProfileButton).performClick();
        waitFor("the lists on the profile", () -> Host.texts(again).containsAll(List.of("Neurology", "Registrar 2011", "County Hospital")));
        // Deleted entries must not come back on the reopened profile.
        assertFalse(Host.texts(again).contains("Dermatology"));
        assertFalse(Host.texts(again).contains("Fellow 2012"));
    }

    @Test
    public void deletingAfterTheTextWasChangedDeletesTheItemTheEditScreenOpenedWith() {
        JsonObject doctor = SignIn.newAccount("doctor");
        SignIn.as(RuntimeEnvironment.getApplication(), doctor);
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.myProfileButton).performClick();
        waitFor("the stored profile", () -> home.findViewById(R.id.edit_affiliation) != null);
        home.findViewById(R.id.edit_affiliation).performClick();
        // The list is built from the intent HomeActivity recorded, so it gets whatever extras the
        // profile passed.
        Activity list = Robolectric.buildActivity(Affiliations.class, shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        String idn = doctor.get("idn").getAsString();
        for (String item : new String[]{"City Hospital", "Red Cross"}) {
            list.findViewById(R.id.add).performClick();
            Intent toAdd = shadowOf(list).getNextStartedActivityForResult().intent;
            Activity add = Robolectric.buildActivity(AddAffiliations.class, toAdd).setup().get();
            ((TextView) add.findViewById(R.id.et_affliliation)).setText(item);
            add.findViewById(R.id.add).performClick();
            // Robolectric passes no result between separately built activities, so the add
            // screen's result code is delivered to the list by hand.
            shadowOf(list).receiveResult(toAdd, shadowOf(add).getResultCode(), null);
            // The quotes make the match a whole JSON string, so an item does not match inside a
            // longer entry.
            waitFor("affiliations sent", () -> stored(idn, "affiliations").toString().contains('"' + item + '"'));
        }

        // the text is changed, then Delete is tapped instead of Save
        edit(list, EditAffiliations.class, "Red Cross", "City Hospital", R.id.delete);
        // Exact equality also rules out a second City Hospital left behind alongside the delete.
        waitFor("affiliations kept", () -> stored(idn, "affiliations").toString().equals("[\"City Hospital\"]"));
        assertTrue(Host.texts(list).contains("City Hospital"));
        assertFalse(Host.texts(list).contains("Red Cross"));
    }

    @Test
    public void theInsuranceAndProceduresEditButtonsOpenTheirListsWhoseNewEntriesTheProfileShows() {
        JsonObject doctor = SignIn.newAccount("doctor");
        SignIn.as(RuntimeEnvironment.getApplication(), doctor);
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.myProfileButton).performClick();
        waitFor("the stored profile", () -> home.findViewById(R.id.edit_insurance) != null);

        home.findViewById(R.id.edit_insurance).performClick();
        // The button starts its screen with a result request, and the class check confirms which
        // screen it is.
        Intent toInsurance = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Insurance.class.getName(), toInsurance.getComponent().getClassName());
        Activity insurance = Robolectric.buildActivity(Insurance.class, toInsurance).setup().get();
        insurance.findViewById(R.id.add).performClick();
        // These add screens are started without a result request, so getNextStartedActivity is
        // read and no result is handed back.
        Activity addInsurance = Robolectric.buildActivity(AddInsurance.class, shadowOf(insurance).getNextStartedActivity()).setup().get();
        ((TextView) addInsurance.findViewById(R.id.et_insurance)).setText("Star Health");
        addInsurance.findViewById(R.id.add).performClick();
        // Only the reopened profile below proves the entry was kept, since no server table is
        // checked here.
        insurance.onBackPressed();

        home.findViewById(R.id.edit_procedures).performClick();
        Intent toProcedures = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(ListOfProcedures.class.getName(), toProcedures.getComponent().getClassName());
        Activity procedures = Robolectric.buildActivity(ListOfProcedures.class, toProcedures).setup().get();
        procedures.findViewById(R.id.add).performClick();
        Activity addProcedure = Robolectric.buildActivity(AddProcedure.class, shadowOf(procedures).getNextStartedActivity()).setup().get();
        ((TextView) addProcedure.findViewById(R.id.et_name)).setText("Angioplasty");
        ((TextView) addProcedure.findViewById(R.id.et_price)).setText("90000");
        ((TextView) addProcedure.findViewById(R.id.et_specialist)).setText("Cardiology");
        addProcedure.findViewById(R.id.add).performClick();
        procedures.onBackPressed();

        // the profile opened again shows both
        Activity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        again.findViewById(R.id.myProfileButton).performClick();
        waitFor("the lists on the profile", () -> Host.texts(again).containsAll(List.of("Star Health", "Angioplasty")));
    }

    /** On the list screen the profile's button opens: adds first and second, renames first to edited, deletes second. */
    private static void items(Activity home, int open, Class<? extends Activity> listScreen, Class<? extends Activity> addScreen, int input, int addButton,
                              Class<? extends Activity> editScreen, String idn, String key, String first, String second, String edited) {
        home.findViewById(open).performClick();
        Intent toList = shadowOf(home).getNextStartedActivityForResult().intent;
        Activity list = Robolectric.buildActivity(listScreen, toList).setup().get();
        // Each item waits until the server holds it before the next is added, so the stored order
        // is first, then second.
        for (String item : new String[]{first, second}) {
            list.findViewById(R.id.add).performClick();
            Intent toAdd = shadowOf(list).getNextStartedActivityForResult().intent;
            Activity add = Robolectric.buildActivity(addScreen, toAdd).setup().get();
            ((TextView) add.findViewById(input)).setText(item);
            add.findViewById(addButton).performClick();
            shadowOf(list).receiveResult(toAdd, shadowOf(add).getResultCode(), null);
            waitFor(key + " sent", () -> stored(idn, key).toString().contains('"' + item + '"'));
        }
        // Both added entries must show on the list screen itself, not only on the server.
        assertTrue(Host.texts(list).containsAll(List.of(first, second)));

        // edit finds the row by its text, so first and second must differ; the edit screen's save
        // button shares the add id.
        edit(list, editScreen, first, edited, R.id.add);
        // Renaming keeps the position, so for specialities the server must hold
        // ["Neurology","Dermatology"].
        waitFor(key + " edited", () -> stored(idn, key).toString().equals("[\"" + edited + "\",\"" + second + "\"]"));
        edit(list, editScreen, second, null, R.id.delete);
        // After second is deleted only the renamed entry remains, for example ["Neurology"].
        waitFor(key + " kept", () -> stored(idn, key).toString().equals("[\"" + edited + "\"]"));
        assertTrue(Host.texts(list).contains(edited));
        assertFalse(Host.texts(list).contains(second));
        // The old text must be gone from the screen, not just from the server.
        assertFalse(Host.texts(list).contains(first));

        list.onBackPressed();
        // The list's result is passed to the profile by hand, then idle lets the profile handle it
        // before the next list is opened.
        shadowOf(home).receiveResult(toList, shadowOf(list).getResultCode(), null);
        idle();
    }

    /** Opens the edit screen from the item's row, then saves the new text (or deletes). */
    private static void edit(Activity list, Class<? extends Activity> editScreen, String item, String text, int button) {
        ViewGroup recycler = list.findViewById(R.id.recycler);
        // Only rows that are laid out are searched, and every row whose name matches has its next
        // button clicked.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            if (item.equals(((TextView) row.findViewById(R.id.tvName)).getText().toString())) {
                row.findViewById(R.id.next).performClick();
            }
        }
        Intent toEdit = shadowOf(list).getNextStartedActivityForResult().intent;
        Activity edit = Robolectric.buildActivity(editScreen, toEdit).setup().get();
        // The edit screen must open with the chosen item's text, which shows the right row was
        // clicked.
        assertEquals(item, ((TextView) edit.findViewById(R.id.et_name)).getText().toString());
        // A null text leaves the field as it opened, for a plain delete.
        if (text != null) {
            ((TextView) edit.findViewById(R.id.et_name)).setText(text);
        }
        edit.findViewById(button).performClick();
        shadowOf(list).receiveResult(toEdit, shadowOf(edit).getResultCode(), null);
        idle();
    }

    /**
     * Returns the key's array from the first profiles row with this idn that has the key, or an
     * empty array, so waitFor conditions can poll before the first save.
     */
    private static JsonArray stored(String idn, String key) {
        for (JsonObject row : Host.server().table("profiles")) {
            if (idn.equals(row.get("idn").getAsString()) && row.has(key)) {
                return row.getAsJsonArray(key);
            }
        }
        return new JsonArray();
    }

    /**
     * Returns the accounts row with this id, or null if there is none.
     */
    private static JsonObject account(String id) {
        for (JsonObject row : Host.server().table("accounts")) {
            if (id.equals(row.get("id").getAsString())) {
                return row;
            }
        }
        return null;
    }
}
