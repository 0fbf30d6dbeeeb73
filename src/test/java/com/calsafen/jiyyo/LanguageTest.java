/*
 * Signs in as a lab user, opens the language dialog from settings, picks the spinner's second
 * entry and saves. It then follows the restart to the lab dashboard and checks that both the
 * stored preference and the new screen's locale are Hindi. The JVM default locale is saved first
 * and restored in finally, so later tests in the same run see the original default whatever the
 * app did to it.
 */
package com.calsafen.jiyyo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.Spinner;

import com.calsafen.jiyyo.lab.LabDashboardActivity;
import com.calsafen.jiyyo.model.utils.DoctorPrefs;
import com.jiyyo.lyfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import standin.host.SignIn;

/** Settings → language: the choice is stored and the app applies it on the screens that follow. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void choosingHindiIsStoredAndTheRestartedAppUsesIt() {
        Locale before = Locale.getDefault();
        try {
            Activity dashboard = SignIn.as(app, "lab");
            dashboard.findViewById(R.id.SettingsButton).performClick();
            Activity settings = SignIn.follow(app, dashboard, SettingsActivity.class);
            settings.findViewById(R.id.selectLanguageLayout).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((Spinner) dialog.findViewById(R.id.medicine_sub_type)).setSelection(1);
            dialog.findViewById(R.id.saveBtn).performClick();

            // signed in still: the restart (through the sliding screen) leads on to the lab dashboard, in Hindi
            Activity home = SignIn.follow(app, settings, LabDashboardActivity.class);
            assertEquals("hi", DoctorPrefs.getString(app, "language"));
            assertEquals("hi", home.getResources().getConfiguration().locale.getLanguage());
        } finally {
            Locale.setDefault(before);
        }
    }
}
