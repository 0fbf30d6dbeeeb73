/*
 * Checks the patient home page: that it shows the server's lists, stores the chosen city, opens
 * the search, finds doctors by top speciality within the chosen city, shows no rating when a
 * doctor has none, sends feedback only with a feeling chosen, and that the signup and login dialog
 * leaves none of its pages behind. Each test shares the application and the server from Host, and
 * setUp prepares the home page data before any sign-in. Server calls and table rows are read after
 * each action to confirm what reached the server.
 */
package com.calsafen.jiyyo.views.patient;

import static standin.host.Screens.clickText;
import static standin.host.Screens.find;
import static com.calsafen.jiyyo.views.patient.PatientScreens.follow;
import static com.calsafen.jiyyo.views.patient.PatientScreens.shows;
import static standin.host.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.care_provider.ProviderFeedBackScreenActivity;
import com.calsafen.jiyyo.patient_data.PatientSelectDoctorActivity;
import com.calsafen.jiyyo.patient_data.newHomeScreen.TabbedDialog;
import com.calsafen.jiyyo.patient_data.newHomeScreen.fragments.PatientLoginFragment;
import com.calsafen.jiyyo.patient_data.newHomeScreen.fragments.PatientRegistrationFragment;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.host.Host;
import standin.host.SignIn;
import standin.server.StandInServer;

/** The patient's home page (PatientHomeFragment): its lists and city, finding a doctor, feedback. */
@RunWith(RobolectricTestRunner.class)
public class PatientHomeTest {

    private Application app;
    private StandInServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = Host.server();
        // The home page data is configured before sign-in, since the home requests it as it opens.
        PatientScreens.homePageConfig();
    }

    @Test
    public void theHomePageShowsTheServersListsAndKeepsTheCityChosen() {
        JsonObject patient = SignIn.newAccount("patient");
        Activity home = SignIn.as(app, patient);
        waitFor("the home page's data", () -> shows(home, "Find a specialist") && shows(home, "Cardiology"));
        assertTrue(shows(home, "Feeling unwell?"));
        assertTrue(shows(home, "Chest pain"));
        // At least one home-page data request must carry the patient's id as the userId query
        // value.
        assertTrue(server.calls("jws/data/getHomePageData").stream()
                .anyMatch(call -> patient.get("id").getAsString().equals(call.query.get("userId"))));

        pickCity(home, "Mohali");
        // The city is read from the server's account row; a row without a city reads as empty
        // until the update lands.
        waitFor("the city stored", () -> "Mohali".equals(account(patient).has("city") ? account(patient).get("city").getAsString() : ""));
        assertEquals("Mohali", ((TextView) home.findViewById(R.id.cityTextViewNewUi)).getText().toString());
        // the search control's word says what it does: it puts the cursor in the search box, which is on screen
        clickText(home, "Search");
        View search = home.findViewById(R.id.search_intro_home);
        // Search must both take focus and be at least partly visible on screen.
        assertTrue(search.hasFocus() && search.getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void aTopSpecialityListsOnlyItsDoctorsInTheCityChosen() {
        // Only the first doctor matches both Cardiology and Panchkula; the other two each differ
        // in one field.
        PatientScreens.doctor("name", "Asha Kaur", "speciality", "Cardiology", "city", "Panchkula", "consultationFee", "300");
        PatientScreens.doctor("name", "Bina Rao", "speciality", "Dermatology", "city", "Panchkula");
        PatientScreens.doctor("name", "Chetan Dev", "speciality", "Cardiology", "city", "Jaipur");
        Activity home = SignIn.as(app, "patient");
        waitFor("the top specialities", () -> shows(home, "Cardiology"));
        pickCity(home, "Panchkula");

        RecyclerView specialities = home.findViewById(R.id.topSpecialitiesRecyclerview);
        // a user scrolls the home page down to the speciality and taps it
        View cardiology = specialities.getChildAt(0);
        // Passing true asks for an immediate scroll, so the row is in view before the visibility
        // check.
        cardiology.requestRectangleOnScreen(new Rect(0, 0, cardiology.getWidth(), cardiology.getHeight()), true);
        assertTrue(cardiology.getGlobalVisibleRect(new Rect()));
        cardiology.performClick();
        PatientSelectDoctorActivity list = follow(app, PatientSelectDoctorActivity.class);
        waitFor("the doctors listed", () -> shows(list, "Asha Kaur"));
        assertFalse(shows(list, "Bina Rao"));
        assertFalse(shows(list, "Chetan Dev"));
        // The last search call is the one made for this tap, and its query must carry both the
        // speciality and the city.
        StandInServer.Call search = server.calls("jws/data/searchConsultingDoctors").get(server.calls("jws/data/searchConsultingDoctors").size() - 1);
        assertEquals("Cardiology", search.query.get("speciality"));
        assertEquals("Panchkula", search.query.get("city"));
    }

    @Test
    public void aListedDoctorWithNoRatingShowsNone() {
        // The doctor is stored with no rating field.
        PatientScreens.doctor("name", "Asha Kaur", "speciality", "Cardiology", "consultationFee", "300");
        Activity home = SignIn.as(app, "patient");
        waitFor("the top specialities", () -> shows(home, "Cardiology"));
        ((RecyclerView) home.findViewById(R.id.topSpecialitiesRecyclerview)).getChildAt(0).performClick();
        PatientSelectDoctorActivity list = follow(app, PatientSelectDoctorActivity.class);
        waitFor("the doctor listed", () -> shows(list, "Asha Kaur"));
        TextView rating = ((RecyclerView) list.findViewById(R.id.displayDoctorsRecyclerview)).getChildAt(0).findViewById(R.id.doctor_ratings);
        // Passes when the rating view is hidden or empty; it fails only when it is shown with
        // text.
        assertFalse("rating shown: " + rating.getText(), rating.isShown() && rating.getText().length() > 0);
    }

    @Test
    public void feedbackFromTheHomePageIsSentOnlyWithAFeeling() {
        JsonObject patient = SignIn.newAccount("patient");
        Activity home = SignIn.as(app, patient);
        home.findViewById(R.id.shareYourFeedback).performClick();
        ProviderFeedBackScreenActivity feedback = follow(app, ProviderFeedBackScreenActivity.class);
        ((EditText) feedback.findViewById(R.id.msgEditText)).setText("Quick replies, thanks");

        // Submitting with no feeling chosen must send nothing that contains the message.
        feedback.findViewById(R.id.submitButton).performClick();
        // Idling runs any pending work, so a request sent by this submit would already be
        // recorded.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no feeling, nothing sent", server.calls("jws/data/sendAlert").stream()
                .noneMatch(call -> call.body.contains("Quick replies")));

        // Once a feeling is chosen, the same message is submitted again.
        feedback.findViewById(R.id.happySilverButton).performClick();
        feedback.findViewById(R.id.submitButton).performClick();
        // The stored alert must carry the message in its "Message : " form under the patient's id.
        waitFor("the feedback stored", () -> server.table("alerts").stream()
                .anyMatch(row -> row.get("message").getAsString().contains("Message : Quick replies, thanks")
                        && patient.get("id").getAsString().equals(row.get("userId").getAsString())));
    }

    @Test
    public void theSignupAndLoginDialogTakesItsPagesAwayWithIt() {
        Activity home = SignIn.as(app, "patient");
        // The home's own fragment manager is where leftover pages would remain after the dialog
        // closes.
        FragmentManager screen = ((FragmentActivity) home).getSupportFragmentManager();
        // Nothing in the app shows this dialog (README); the test shows it over the home, opened and
        // dismissed twice.
        for (int i = 0; i < 2; i++) {
            // A new dialog is shown and dismissed twice, so pages left from the first pass could
            // pile up.
            TabbedDialog dialog = new TabbedDialog();
            dialog.show(screen, "signupLogin");
            // The dialog counts as open once a registration page's view is attached to a window.
            waitFor("the signup page shown", () -> pages(screen, dialog).stream()
                    .anyMatch(page -> page instanceof PatientRegistrationFragment && page.getView() != null && page.getView().isAttachedToWindow()));
            dialog.dismiss();
            // Idling lets the dismissal's fragment transactions finish before the next pass or the
            // final check.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only registration and login pages are counted as leftovers.
        List<Fragment> left = new ArrayList<>();
        for (Fragment f : screen.getFragments()) {
            if (f instanceof PatientRegistrationFragment || f instanceof PatientLoginFragment) {
                left.add(f);
            }
        }
        assertTrue("pages left on the home after the dialog went: " + left, left.isEmpty());
    }

    /** The city picker: the change-location row, a search in its list, the city tapped. */
    private static void pickCity(Activity home, String city) {
        // Tapping Change location opens the city picker as the newest dialog.
        clickText(home, "Change location");
        Dialog picker = ShadowDialog.getLatestDialog();
        // Typing the full city name into the picker's search box filters its list.
        find(picker.getWindow().getDecorView(), EditText.class).setText(city);
        ListView cities = find(picker.getWindow().getDecorView(), ListView.class);
        // The search must leave exactly one city, so the item tapped next is the one asked for.
        assertEquals(1, cities.getAdapter().getCount());
        // The item view comes from the adapter, so the click carries the same view and position a
        // tap would.
        cities.performItemClick(cities.getAdapter().getView(0, null, cities), 0, 0);
        waitFor("the city shown", () -> city.equals(((TextView) home.findViewById(R.id.cityTextViewNewUi)).getText().toString()));
    }

    /** The fragments of the home's and of the dialog's own fragment manager. */
    private static List<Fragment> pages(FragmentManager screen, TabbedDialog dialog) {
        List<Fragment> all = new ArrayList<>(screen.getFragments());
        // The child manager is read only while the dialog is added, because a fragment not
        // attached to a host has no child manager to give.
        if (dialog.isAdded()) {
            all.addAll(dialog.getChildFragmentManager().getFragments());
        }
        return all;
    }

    private JsonObject account(JsonObject account) {
        // The account row is found by comparing the id elements, and get() throws when no row
        // matches.
        return server.table("accounts").stream().filter(row -> row.get("id").equals(account.get("id"))).findFirst().get();
    }
}
