/*
 * The start command (see README): under Robolectric, the app's host here, it starts the stand-in
 * server, lets Robolectric create the real App from the manifest, launches the manifest's launcher
 * activity with a launcher intent (the patient splash screen, or with -Dstart.entry=doctor the doctor
 * entry), lets the loopers run until the screen the code leads to is shown, prints that screen's texts
 * and saves a PNG of it as target/start-<entry>.png.
 */
package standin.host;

import android.app.Activity;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.calsafen.jiyyo.care_provider.OneTimePermissionsProviderActivity;
import com.calsafen.jiyyo.patient_data.newHomeScreen.PatientSplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    static {
        // before the App and its configuration classes load
        Host.server();
    }

    @Test
    public void start() throws Exception {
        String entry = System.getProperty("start.entry", "patient");
        Application app = RuntimeEnvironment.getApplication();
        Host.initLibraries(app);
        Host.installReferrerService(app);
        Class<? extends Activity> launcher = "doctor".equals(entry)
                ? OneTimePermissionsProviderActivity.class : PatientSplashScreenActivity.class;
        Activity shown = Host.run(app, Host.launcherIntent(app, launcher), 2000, 20000);
        System.out.println("== " + entry + " entry: " + launcher.getSimpleName() + " led to " + shown.getClass().getName());
        for (String text : Host.texts(shown)) {
            System.out.println("   " + text);
        }
        File png = Host.savePng(shown, new File(System.getProperty("start.dir", "target"), "start-" + entry + ".png"));
        System.out.println("== screen saved as " + png.getPath());
    }
}
