/*
 * Checks where each launcher entry of the manifest leads, and that the application class exposes
 * the expected API user. Host.server() is called once when the class loads, and each test first
 * sets up libraries and the referrer service. Host.run starts a launcher intent and returns the
 * screen it reached. For the patient splash and the provider permissions entry, two runs in one
 * test must give different screens. The second run therefore depends on what the first run left
 * behind, and the two runs must stay in that order.
 */
package standin.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.calsafen.jiyyo.care_provider.OneTimePermissionsProviderActivity;
import com.calsafen.jiyyo.care_provider.Provider_Sliding_ScreenActivity;
import com.calsafen.jiyyo.patient_data.newHomeScreen.OneTimePermissionsActivity;
import com.calsafen.jiyyo.patient_data.newHomeScreen.PatientSplashScreenActivity;
import com.calsafen.jiyyo.views.App;
import com.calsafen.jiyyo.views.patient.PatientHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the manifest's launchers lead to the screens the code says. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static {
        // A static initializer runs once when the class is loaded, before any setUp or test, so
        // all tests in the class share it.
        Host.server();
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both calls come before any launcher intent is run in a test.
        Host.initLibraries(app);
        Host.installReferrerService(app);
    }

    @Test
    public void theAppIsTheManifestsApplicationWithItsKeysFromTheNativeLibrary() {
        assertEquals(App.class, app.getClass());
        // The API user the application reports must equal the jiyyo.api.user system property given
        // to the test JVM.
        assertEquals(System.getProperty("jiyyo.api.user", ""), App.getInstance().getApiUser());
    }

    @Test
    public void aFirstRunLeadsToThePermissionsScreenAndALaterRunToThePatientHome() {
        Activity first = Host.run(app, Host.launcherIntent(app, PatientSplashScreenActivity.class), 1500, 15000);
        assertEquals(OneTimePermissionsActivity.class, first.getClass());
        assertFalse(Host.texts(first).isEmpty());

        // Same intent run again in the same test: its result differs from the first run only
        // because of what the first run left.
        Activity later = Host.run(app, Host.launcherIntent(app, PatientSplashScreenActivity.class), 1500, 15000);
        assertEquals(PatientHomeActivity.class, later.getClass());
        assertFalse(Host.texts(later).isEmpty());
    }

    @Test
    public void aFirstRunOnAPhoneWithoutThePlayStoreLeadsToThePermissionsScreen() {
        // Removing the com.android.vending package from Robolectric's package manager leaves the
        // phone without the Play Store.
        shadowOf(app.getPackageManager()).removePackage("com.android.vending");
        Activity first = Host.run(app, Host.launcherIntent(app, PatientSplashScreenActivity.class), 1500, 15000);
        assertEquals(OneTimePermissionsActivity.class, first.getClass());
    }

    @Test
    public void theDoctorEntryAsksForPermissionsOnceThenLeadsToTheSlidingScreen() {
        Activity first = Host.run(app, Host.launcherIntent(app, OneTimePermissionsProviderActivity.class), 1500, 15000);
        // The provider entry's first run stays on its own screen instead of moving on.
        assertEquals(OneTimePermissionsProviderActivity.class, first.getClass());

        Activity later = Host.run(app, Host.launcherIntent(app, OneTimePermissionsProviderActivity.class), 1500, 15000);
        assertEquals(Provider_Sliding_ScreenActivity.class, later.getClass());
        assertFalse(Host.texts(later).isEmpty());
    }
}
