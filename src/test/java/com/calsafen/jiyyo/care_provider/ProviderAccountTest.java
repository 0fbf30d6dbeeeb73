/*
 * Robolectric tests of a doctor's own account screens: online status, settings, billing items,
 * profile editing and viewing, daily reports, contact invites, sharing and feedback. Each test
 * signs in a new doctor on ProviderDashboardActivity. Screens are opened by clicking drawer text
 * and building the started intent with Robolectric. Server effects are checked through the tables
 * and recorded calls of Host.server(), mostly the doctor's row returned by account(). Some tests
 * write into that row or into tables before opening a screen, so what the screen loads is set up
 * in advance. The Contacts provider feeds the contacts screen a fixed list of three phone
 * contacts.
 */
package com.calsafen.jiyyo.care_provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.host.Screens.clickText;
import static standin.host.Screens.find;
import static standin.host.Screens.idle;
import static standin.host.Screens.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.calsafen.jiyyo.SettingsActivity;
import com.calsafen.jiyyo.lab.LabDashboardActivity;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import standin.host.Host;
import standin.host.SignIn;

/** The doctor's own account: availability, settings, profile, reports, network, feedback. */
@RunWith(RobolectricTestRunner.class)
public class ProviderAccountTest {

    /**
     * Reassigned in setUp for every test.
     */
    private Application app;
    private JsonObject doctor;
    /**
     * Reassigned when a test signs in again, so later drawer clicks use the newest dashboard.
     */
    private Activity dashboard;

    /**
     * Every test relies on the doctor landing on the provider dashboard; the assertion fails early
     * otherwise.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        doctor = SignIn.newAccount("doctor");
        dashboard = SignIn.as(app, doctor);
        assertEquals(ProviderDashboardActivity.class, dashboard.getClass());
    }

    @Test
    public void theDashboardSwitchTakesTheDoctorOnlineAndOfflineAndPatientsSearchesShowIt() throws Exception {
        CompoundButton online = dashboard.findViewById(R.id.doctorStatusSwitch);
        // A new doctor starts offline.
        assertFalse(online.isChecked());
        online.performClick();
        // The has() check covers the row before "available" has ever been written.
        waitFor(() -> account().has("available") && account().get("available").getAsBoolean());
        assertTrue(Host.texts(dashboard).contains("Online"));
        // The patients' doctor search also reports the new state, not only the dashboard label.
        assertTrue(availableInPatientsSearch());

        online.performClick();
        waitFor(() -> !account().get("available").getAsBoolean());
        assertTrue(Host.texts(dashboard).contains("Offline"));
        assertFalse(availableInPatientsSearch());
        // Two clicks sent exactly two availability calls, one per change.
        assertEquals(2, Host.server().calls("jws/providers/markAvailability").size());
    }

    @Test
    public void settingsFromTheDrawerStoreVerificationAndNotificationsShowThemAgainAfterSignInAndTheLabViewOpensTheLabDashboard() {
        // the Referral view shows on the dashboard the user is back on
        clickText(dashboard, "Settings");
        Activity referral = SignIn.follow(app, dashboard, SettingsActivity.class);
        // Choosing the Referral view ends Settings and returns to the dashboard, which then shows
        // the referral fragment.
        referral.findViewById(R.id.referralManagerRadio).performClick();
        assertEquals(dashboard, SignIn.back(referral));
        standin.host.Screens.shown(dashboard, com.calsafen.jiyyo.care_provider.fragment.ProviderReffralFragmentKT.class);

        // "All" shows the patient verification entry; the screen stays with the choice shown
        Activity settings = settings();
        settings.findViewById(R.id.showAllRadio).performClick();
        // Unlike Referral, choosing All keeps Settings open.
        assertFalse(settings.isFinishing());
        assertTrue(((CompoundButton) settings.findViewById(R.id.showAllRadio)).isChecked());
        settings = settings();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.patientVerificationLayout).getVisibility());

        ((CompoundButton) settings.findViewById(R.id.patientVerificationSwitch)).setChecked(true);
        waitFor(() -> account().has("patientVerificationEnabled") && account().get("patientVerificationEnabled").getAsBoolean());
        waitFor(() -> "Patient verification enabled successfully".equals(ShadowToast.getTextOfLatestToast()));

        CompoundButton notifications = settings.findViewById(R.id.notificationswitch);
        notifications.performClick();
        waitFor(() -> Host.server().calls("jws/providers/resetNotification").size() == 1);
        JsonObject sent = Host.server().calls("jws/providers/resetNotification").get(0).json();
        assertEquals(doctor.get("id").getAsString(), sent.get("id").getAsString());
        // The flag sent matches the switch after its click, whatever state the switch started in.
        assertEquals(notifications.isChecked(), sent.get("enableNotification").getAsBoolean());

        // reopened, Settings shows what was stored
        Activity again = settings();
        assertTrue(((CompoundButton) again.findViewById(R.id.showAllRadio)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.patientVerificationSwitch)).isChecked());
        assertEquals(notifications.isChecked(), ((CompoundButton) again.findViewById(R.id.notificationswitch)).isChecked());

        // signed in again, the login brings both back
        while (shadowOf(app).getNextStartedActivity() != null) {
            idle();
        }
        // The field is replaced, so settings() now clicks the new dashboard.
        dashboard = SignIn.as(app, doctor);
        Activity signedInAgain = settings();
        assertTrue(((CompoundButton) signedInAgain.findViewById(R.id.patientVerificationSwitch)).isChecked());
        assertEquals(notifications.isChecked(), ((CompoundButton) signedInAgain.findViewById(R.id.notificationswitch)).isChecked());

        // the lab view: the doctor's next start opens the lab dashboard
        clickText(signedInAgain, "Lab");
        // A fresh launch of the first start-up activity must now end on the lab dashboard, showing
        // that the Lab choice was stored.
        Activity next = Host.run(app, Host.launcherIntent(app, OneTimePermissionsProviderActivity.class), 1500, 8000);
        assertEquals(LabDashboardActivity.class, next.getClass());
    }

    @Test
    public void aBillingItemAddedInSettingsIsListedAndStoredWithTheAccountsData() {
        // This first Settings is used only to choose All; a second one is opened to reach the
        // billing button.
        settings().findViewById(R.id.showAllRadio).performClick();
        Activity settings = settings();
        settings.findViewById(R.id.manageBillingbutton).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(com.calsafen.jiyyo.ManageBillingActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the started intent, so the screen gets the extras Settings passed.
        Activity billing = Robolectric.buildActivity(com.calsafen.jiyyo.ManageBillingActivity.class, intent).setup().get();
        billing.findViewById(R.id.addBillingItem).performClick();
        idle();
        android.app.Dialog add = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) add.findViewById(R.id.itemNameEditText)).setText("Dressing");
        ((TextView) add.findViewById(R.id.chargesEditText)).setText("150");
        add.findViewById(R.id.saveBtn).performClick();

        // The item is stored inside the account's accountSpecificDataJson string, not in a
        // separate table.
        waitFor(() -> account().has("accountSpecificDataJson") && account().get("accountSpecificDataJson").getAsString().contains("Dressing"));
        waitFor(() -> Host.texts(billing).contains("Dressing") && Host.texts(billing).contains("150"));
        // A second billing screen built from the same intent lists the item too, so the list is
        // loaded from stored data.
        Activity reopened = Robolectric.buildActivity(com.calsafen.jiyyo.ManageBillingActivity.class, intent).setup().get();
        waitFor(() -> Host.texts(reopened).contains("Dressing") && Host.texts(reopened).contains("150"));
    }

    @Test
    public void theProfileEditedFromTheDrawerIsStoredAndShownInTheProfileView() throws Exception {
        Activity edit = editProfile();
        ((TextView) edit.findViewById(R.id.specializationEditText)).setText("Cardiologist");
        ((TextView) edit.findViewById(R.id.addFeeEditText)).setText("500");
        ((TextView) edit.findViewById(R.id.numberEditText)).setText(doctor.get("mobile").getAsString());
        // This button offers camera and gallery options; takePhoto() answers with the camera.
        edit.findViewById(R.id.viewProfileButton).performClick();
        takePhoto(edit);
        edit.findViewById(R.id.uploadLogoButton).performClick();
        pickPhoto(edit, "clinic-logo.png");
        edit.findViewById(R.id.saveButton).performClick();

        JsonObject[] saved = new JsonObject[1];
        // The wait also captures the first profile row through the array, since lambdas cannot
        // assign locals.
        waitFor(() -> !Host.server().table("profiles").isEmpty() && (saved[0] = Host.server().table("profiles").get(0)) != null);
        assertEquals("Cardiologist", saved[0].get("title").getAsString());
        assertEquals("500", saved[0].get("consultationFee").getAsString());
        assertEquals(doctor.get("idn").getAsString(), saved[0].get("idn").getAsString());
        // the photo and the logo picked were uploaded, and their stored copies' addresses saved
        assertTrue(saved[0].get("bannerImageUrl").getAsString().endsWith(".jpg"));
        assertTrue(saved[0].get("logoImageUrl").getAsString().endsWith("clinic-logo.png"));
        for (String url : new String[]{saved[0].get("bannerImageUrl").getAsString(), saved[0].get("logoImageUrl").getAsString()}) {
            // Both stored addresses are fetched and must return some bytes.
            assertTrue(url, Host.fetch(url).length > 0);
        }
        // The edit screen finishes once the save completes.
        waitFor(edit::isFinishing);

        Intent view = new Intent(app, ProviderProfileViewActivity.class).putExtra("providerIdn", doctor.get("idn").getAsString());
        Activity profile = Robolectric.buildActivity(ProviderProfileViewActivity.class, view).setup().get();
        waitFor(() -> Host.texts(profile).contains("Cardiologist") && Host.texts(profile).contains("500"));
    }

    @Test
    public void theProfilePhotoAskedForWhenThePermissionsWereNeverAskedShowsOnlyTheSystemPrompt() {
        // a phone where the app's camera, location and storage permissions were not given and never asked for
        String[] basic = {android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE};
        // Denied and never requested, so the screen should request them instead of explaining a
        // refusal.
        shadowOf(app).denyPermissions(basic);
        clickText(dashboard, "My Profile");
        Activity edit = Robolectric.buildActivity(ProviderEditProfileActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        edit.findViewById(R.id.viewProfileButton).performClick();
        idle();
        // The request covers all five permissions in one prompt.
        assertTrue(java.util.Arrays.asList(shadowOf(edit).getLastRequestedPermission().requestedPermissions).containsAll(java.util.Arrays.asList(basic)));
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // No dialog showing the app's permission-denied message appears alongside the system
        // prompt.
        assertFalse(shown != null && shown.isShowing() && shown.findViewById(android.R.id.message) instanceof TextView
                && app.getString(R.string.permissionDeniedMessage).equals(((TextView) shown.findViewById(android.R.id.message)).getText().toString()));
    }

    @Test
    public void theProfileViewShowsTheQualificationsSavedAlongWithTheExpertiseListedOnTheServer() {
        Activity edit = editProfile();
        ((TextView) edit.findViewById(R.id.specializationEditText)).setText("Cardiologist");
        ((TextView) edit.findViewById(R.id.numberEditText)).setText(doctor.get("mobile").getAsString());
        for (String qualification : new String[]{"MBBS", "MD"}) {
            ((com.calsafen.jiyyo.views.materialchips.ChipsInput) edit.findViewById(R.id.chips_input_qualification)).getEditText().performClick();
            android.app.Dialog chips = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            ((com.calsafen.jiyyo.views.materialchips.ChipsInput) chips.findViewById(R.id.chips_input)).getEditText().setText(qualification);
            chips.findViewById(R.id.btnSave).performClick();
        }
        edit.findViewById(R.id.saveButton).performClick();
        // The qualifications are stored as a JSON array in the order added, ["MBBS","MD"].
        waitFor(() -> Host.server().table("profiles").stream()
                .anyMatch(row -> row.has("qualifications") && row.get("qualifications").toString().equals("[\"MBBS\",\"MD\"]")));
        // the server's page of the doctor's lists: education, then expertise
        account().addProperty("expertiseHtml", "<ul class=\"education_list\"><li>MBBS, City College</li></ul>"
                + "<ul class=\"education_list\"><li>Interventional cardiology</li></ul>");

        Intent view = new Intent(app, ProviderProfileViewActivity.class).putExtra("providerIdn", doctor.get("idn").getAsString());
        Activity profile = Robolectric.buildActivity(ProviderProfileViewActivity.class, view).setup().get();
        waitFor(() -> Host.texts(profile).contains("Interventional cardiology"));
        // Both the saved qualifications and the server's expertise entry appear together.
        assertTrue(Host.texts(profile).toString(), Host.texts(profile).containsAll(java.util.List.of("MBBS", "MD")));
    }

    @Test
    public void theSpecialitiesArrowFoldsAwayTheListedSpecialitiesAndBringsThemBack() {
        // A comma-separated value, which the view shows as two entries.
        account().addProperty("speciality", "Cardiology, Medicine");
        Intent view = new Intent(app, ProviderProfileViewActivity.class).putExtra("providerIdn", doctor.get("idn").getAsString());
        Activity profile = Robolectric.buildActivity(ProviderProfileViewActivity.class, view).setup().get();
        waitFor(() -> Host.texts(profile).contains("Cardiology"));

        // The first click hides the specialities and the second brings both back, while the "Not
        // specified" placeholder stays GONE.
        profile.findViewById(R.id.imgSpecialtyExpand).performClick();
        assertFalse(Host.texts(profile).toString(), Host.texts(profile).contains("Cardiology"));
        profile.findViewById(R.id.imgSpecialtyExpand).performClick();
        assertTrue(Host.texts(profile).toString(), Host.texts(profile).containsAll(java.util.List.of("Cardiology", "Medicine")));
        assertEquals(View.GONE, profile.findViewById(R.id.txtSpeciality).getVisibility());
    }

    @Test
    public void aSpecialityTheDoctorRemovesIsGoneFromTheProfileShownOnReturn() {
        account().addProperty("speciality", "Cardiology");
        Intent view = new Intent(app, ProviderProfileViewActivity.class).putExtra("providerIdn", doctor.get("idn").getAsString());
        // The controller is kept so the test can drive this screen's lifecycle around the edit
        // screen.
        org.robolectric.android.controller.ActivityController<ProviderProfileViewActivity> screen =
                Robolectric.buildActivity(ProviderProfileViewActivity.class, view).setup();
        Activity profile = screen.get();
        waitFor(() -> Host.texts(profile).contains("Cardiology"));

        profile.findViewById(R.id.editButton).performClick();
        // Pause and stop follow the order of a real switch to another activity, so restart later
        // takes the return path.
        screen.pause();
        Activity edit = Robolectric.buildActivity(ProviderEditProfileActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        screen.stop();
        // Each speciality chip's text ends in two spaces and a cross mark; clicking it removes
        // that chip.
        waitFor(() -> find(edit.getWindow().getDecorView(), "Cardiology  \u2715") != null);
        clickText(edit, "Cardiology  \u2715");
        ((TextView) edit.findViewById(R.id.numberEditText)).setText(doctor.get("mobile").getAsString());
        edit.findViewById(R.id.saveButton).performClick();
        waitFor(edit::isFinishing);
        // With its only chip removed, the speciality is stored as an empty string.
        assertEquals("", account().get("speciality").getAsString());

        // On return the view reloads and shows the "Not specified" placeholder in place of the
        // removed speciality.
        screen.restart().resume();
        TextView placeholder = profile.findViewById(R.id.txtSpeciality);
        waitFor(() -> placeholder.getVisibility() == View.VISIBLE && "Not specified".equals(placeholder.getText().toString()));
        assertFalse(Host.texts(profile).toString(), Host.texts(profile).contains("Cardiology"));
    }

    @Test
    public void aDoctorWhoRefusesThePhonePermissionStillGetsTheDialerWithTheNumber() {
        Intent view = new Intent(app, ProviderProfileViewActivity.class).putExtra("providerIdn", doctor.get("idn").getAsString());
        Activity profile = Robolectric.buildActivity(ProviderProfileViewActivity.class, view).setup().get();
        waitFor(() -> Host.texts(profile).contains(doctor.get("name").getAsString()));

        // the phone permission the user refused
        shadowOf(app).denyPermissions(android.Manifest.permission.CALL_PHONE);
        profile.findViewById(R.id.imgCallDr).performClick();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(profile).getLastRequestedPermission();
        assertNotNull(asked);
        // Takes the intent for the permission prompt off the queue, so the next read gets the
        // dialer intent.
        shadowOf(app).getNextStartedActivity(); // the system's permission dialog, answered below
        // Delivers the refusal the way the system would after the prompt.
        profile.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertNotNull(dial);
        // ACTION_DIAL needs no phone permission; it opens the dialer with the number filled in
        // instead of placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + doctor.get("mobile").getAsString(), dial.getDataString());
    }

    @Test
    public void aProfileTypedInHindiIsStoredAsTyped() {
        Activity edit = editProfile();
        ((TextView) edit.findViewById(R.id.specializationEditText)).setText("हृदय रोग विशेषज्ञ");
        ((TextView) edit.findViewById(R.id.numberEditText)).setText(doctor.get("mobile").getAsString());
        edit.findViewById(R.id.saveButton).performClick();

        JsonObject[] saved = new JsonObject[1];
        // Finds this doctor's profile row by idn, since the table may hold other rows.
        waitFor(() -> (saved[0] = Host.server().table("profiles").stream()
                .filter(row -> doctor.get("idn").getAsString().equals(row.get("idn").getAsString())).findFirst().orElse(null)) != null);
        assertEquals("हृदय रोग विशेषज्ञ", saved[0].get("title").getAsString());
    }

    @Test
    public void dailyReportingCountsThePatientsAndBillsOfTheDoctorInTheRangeChosen() {
        // Patients' and bills' dates are stored in these two formats.
        java.text.SimpleDateFormat patientDate = new java.text.SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", java.util.Locale.US);
        java.text.SimpleDateFormat billDate = new java.text.SimpleDateFormat("dd-MM-yyyy", java.util.Locale.US);
        java.util.Date today = new java.util.Date();
        // The long literal keeps the product in long arithmetic: 60 × 24 × 3600 × 1000 =
        // 5,184,000,000 ms (60 days), which would overflow an int.
        java.util.Date longAgo = new java.util.Date(today.getTime() - 60L * 24 * 3600 * 1000);
        String idn = doctor.get("idn").getAsString();
        String id = doctor.get("id").getAsString();
        // what the clinic's receptionist stored: patients and bills, of this doctor and of another, now and long ago
        row("patients", "addedByIdn", idn, "creationDate", patientDate.format(today));
        row("patients", "doctorIdn", idn, "creationDate", patientDate.format(today));
        row("patients", "doctorIdn", "another", "creationDate", patientDate.format(today));
        row("patients", "doctorIdn", idn, "creationDate", patientDate.format(longAgo));
        // This doctor has two bills from today (300 paid with 200 owed in cash, and 500 paid
        // online) plus a 900 cash bill from 60 days ago; one more bill belongs to another doctor.
        row("bills", "userId", id, "creationDate", billDate.format(today), "paidAmount", "300", "balanceAmount", "200", "paymentMode", "Cash");
        row("bills", "userId", id, "creationDate", billDate.format(today), "paidAmount", "500", "balanceAmount", "0", "paymentMode", "Online");
        row("bills", "userId", id, "creationDate", billDate.format(longAgo), "paidAmount", "900", "balanceAmount", "0", "paymentMode", "Cash");
        row("bills", "userId", "another", "creationDate", billDate.format(today), "paidAmount", "700", "balanceAmount", "0", "paymentMode", "Cash");

        clickText(dashboard, "Daily Reporting");
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity report = Robolectric.buildActivity(ProviderDailyReportingActivity.class, intent).setup().get();
        // first the last seven days' (the range the spinner starts on), then all of the doctor's, then the last month's
        waitFor(() -> "800".equals(text(report, R.id.totalIncomeTextView)));
        assertEquals("2", text(report, R.id.noOfPatientTextView));
        android.widget.Spinner range = report.findViewById(R.id.selectTimeRangeSpinner);
        // Position 0 counts every row of this doctor: 300 + 500 + 900 = 1,700 income from 3
        // patients.
        range.getOnItemSelectedListener().onItemSelected(range, null, 0, 0);
        // The total is shown with a grouping separator.
        waitFor(() -> "1,700".equals(text(report, R.id.totalIncomeTextView)));
        assertEquals("3", text(report, R.id.noOfPatientTextView));
        // "Last month" picked in the range spinner, as the platform tells its listener
        range.setSelection(2);
        range.getOnItemSelectedListener().onItemSelected(range, null, 2, 0);
        waitFor(() -> "800".equals(text(report, R.id.totalIncomeTextView)));
        assertEquals("2", text(report, R.id.noOfPatientTextView));
        // Last month leaves out the 60-day-old rows: 200 owed, 300 cash and 500 online.
        assertEquals("200", text(report, R.id.pendingPaymentTextView));
        assertEquals("300", text(report, R.id.cashPaymentTextView));
        assertEquals("500", text(report, R.id.onlinePaymentTextView));
    }

    @Test
    public void expandNetworkAddsTheChosenContactsAsTheDoctorsPatients() {
        // Registers Contacts under the platform contacts authority, so the screen's contact
        // queries reach it.
        Robolectric.setupContentProvider(Contacts.class, android.provider.ContactsContract.AUTHORITY);
        clickText(dashboard, "Expand Network");
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity network = Robolectric.buildActivity(ProviderExpandNetwork.class, intent).setup().get();
        androidx.recyclerview.widget.RecyclerView list = network.findViewById(R.id.manageReferralRecyclerView);
        waitFor(() -> Host.texts(network).contains("Ann Das"));
        // All three of the provider's contacts are listed.
        assertEquals(3, list.getAdapter().getItemCount());

        // all are chosen at first; Ann is left out
        View ann = find(network.getWindow().getDecorView(), "Ann Das");
        // Walks up from the name's text view until reaching the row view that contains the
        // checkbox.
        while (ann.findViewById(R.id.checkbox) == null) {
            ann = (View) ann.getParent();
        }
        // Unchecks Ann; the other two stay checked.
        ann.findViewById(R.id.checkbox).performClick();
        network.findViewById(R.id.sendInvitesButton).performClick();

        waitFor(network::isFinishing);
        assertEquals("Invitations sent successfully", ShadowToast.getTextOfLatestToast());
        java.util.Set<String> added = new java.util.HashSet<>();
        for (JsonObject p : Host.server().table("patients")) {
            if (doctor.get("idn").getAsString().equals(p.get("doctorIdn").getAsString())) {
                added.add(p.get("patientName").getAsString() + " " + p.get("patientPhoneNumber").getAsString());
            }
        }
        // Only Bob and Cara were added as this doctor's patients, with the numbers exactly as the
        // provider gives them.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("Bob Roy 9822222222", "Cara Sen 9833333333")), added);
    }

    @Test
    public void shareAppSharesTheShortLinkTheServerGives() {
        clickText(dashboard, "Share App");
        // Sharing asks the server for exactly one short link, for the app's store page.
        waitFor(() -> Host.server().table("shortUrls").size() == 1);
        JsonObject link = Host.server().table("shortUrls").get(0);
        assertTrue(link.get("url").getAsString().startsWith("https://play.google.com/store/apps/details?id=com.jiyyo.lyfe"));
        Intent[] chooser = new Intent[1];
        waitFor(() -> (chooser[0] = shadowOf(app).getNextStartedActivity()) != null);
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps the share intent in EXTRA_INTENT, and its text ends with the server's
        // short address built from baseUrl, "s/" and the code.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(Host.server().baseUrl() + "s/" + link.get("code").getAsString()));
    }

    @Test
    public void feedbackNeedsAFeelingAndIsSentAsAnAlertWithIt() {
        clickText(dashboard, "Feedback");
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity feedback = Robolectric.buildActivity(ProviderFeedBackScreenActivity.class, intent).setup().get();
        idle();
        ((TextView) feedback.findViewById(R.id.msgEditText)).setText("The reports screen is very useful");
        feedback.findViewById(R.id.submitButton).performClick();
        // Sending without a feeling only shows the prompt and stores no alert.
        waitFor(() -> Host.texts(feedback).contains("How do you feel?"));
        assertTrue(Host.server().table("alerts").isEmpty());

        feedback.findViewById(R.id.happySilverButton).performClick();
        feedback.findViewById(R.id.submitButton).performClick();
        waitFor(() -> !Host.server().table("alerts").isEmpty());
        JsonObject alert = Host.server().table("alerts").get(0);
        // The alert holds the sender's idn, the feeling and the message.
        assertTrue(alert.toString(), alert.toString().contains("Feedback received from user : " + doctor.get("idn").getAsString()));
        assertTrue(alert.toString(), alert.toString().contains("Feeling : Happy, Message : The reports screen is very useful"));
        // After sending, the message field is cleared.
        assertEquals("", ((TextView) feedback.findViewById(R.id.msgEditText)).getText().toString());

        // the Help tab: the support contacts the screen itself holds (it calls no server)
        com.google.android.material.tabs.TabLayout.Tab help = ((com.google.android.material.tabs.TabLayout) feedback.findViewById(R.id.tabLayout)).getTabAt(1);
        assertEquals("Help", help.getText().toString());
        // Clicking the tab's view selects it, as a user's tap would.
        help.view.performClick();
        waitFor(() -> Host.texts(feedback).contains("help@support.example, 0000000000"));
        assertTrue(Host.texts(feedback).contains("Reach us via email, phone or WhatsApp"));
    }

    /** The phone's contacts, as the platform's contacts provider gives them. */
    public static class Contacts extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true lets Robolectric finish setting up the provider.
            return true;
        }

        @Override
        public String getType(android.net.Uri uri) {
            // None of the other operations change or describe anything; they return null or 0.
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor c = new android.database.MatrixCursor(new String[]{"display_name", "data1"});
            c.addRow(new Object[]{"Ann Das", "98111 11111"});
            c.addRow(new Object[]{"Bob Roy", "9822222222"});
            c.addRow(new Object[]{"Cara Sen", "9833333333"});
            return c;
        }
    }

    // ----- helpers

    /** Picks a small photo in the gallery of the options the screen shows, and waits for its upload. */
    private void pickPhoto(Activity activity, String name) throws Exception {
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(com.darsh.multipleimageselect.activities.AlbumSelectActivity.class.getName(), picker.intent.getComponent().getClassName());
        java.io.File photo = new java.io.File(app.getCacheDir(), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        java.util.ArrayList<com.darsh.multipleimageselect.models.Image> images = new java.util.ArrayList<>();
        images.add(new com.darsh.multipleimageselect.models.Image(1, name, photo.getPath(), true));
        ShadowToast.reset();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("images", images));
        waitFor(() -> ShadowToast.shownToastCount() >= 2);
        idle();
    }

    /** Takes a photo with the camera of the options the screen shows; the camera writes it where it was asked to. */
    private void takePhoto(Activity activity) {
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.camera).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        android.net.Uri output = camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.io.ByteArrayOutputStream photo = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, photo);
        shadowOf(app.getContentResolver()).registerInputStream(output, new java.io.ByteArrayInputStream(photo.toByteArray()));
        ShadowToast.reset();
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        waitFor(() -> ShadowToast.shownToastCount() >= 1);
        idle();
    }

    /** Whether a patient's search for doctors answers this doctor as available. */
    private boolean availableInPatientsSearch() throws Exception {
        java.net.HttpURLConnection search = (java.net.HttpURLConnection) new java.net.URL(Host.server().baseUrl() + "jws/data/getConsultatingDoctors").openConnection();
        try (java.io.InputStream in = search.getInputStream()) {
            JsonObject reply = com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            for (com.google.gson.JsonElement row : reply.getAsJsonArray("payload").get(0).getAsJsonArray()) {
                if (doctor.get("idn").getAsString().equals(row.getAsJsonObject().get("doctoridn").getAsString())) {
                    return row.getAsJsonObject().get("available").getAsBoolean();
                }
            }
        }
        throw new AssertionError("the doctor is not in the search");
    }

    /**
     * Adds a row with a random id and each key followed by its value; an odd number of arguments
     * fails on the last key.
     */
    private static void row(String table, String... keysAndValues) {
        JsonObject r = new JsonObject();
        r.addProperty("id", java.util.UUID.randomUUID().toString());
        for (int i = 0; i < keysAndValues.length; i += 2) {
            r.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        // The row goes straight into the server's table, as if it had been stored earlier.
        Host.server().table(table).add(r);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The doctor's account as the server stores it. */
    private JsonObject account() {
        for (JsonObject r : Host.server().table("accounts")) {
            if (r.get("id").equals(doctor.get("id"))) {
                return r;
            }
        }
        throw new AssertionError("no account");
    }

    /** The drawer's My Profile: the edit screen, once it shows the doctor's profile from the server. */
    private Activity editProfile() {
        clickText(dashboard, "My Profile");
        Activity edit = Robolectric.buildActivity(ProviderEditProfileActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TextView name = edit.findViewById(R.id.doctorNameEditText);
        waitFor(() -> doctor.get("name").getAsString().equals(name.getText().toString()));
        return edit;
    }

    /** Settings, opened from the dashboard's drawer. */
    private Activity settings() {
        clickText(dashboard, "Settings");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        Activity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        idle();
        return settings;
    }
}
