/*
 * Test helper beside Host: signs in as a role through the app's real login screens, against the
 * stand-in server's accounts (AccountsEndpoints). It does the host's set-up a test needs (the stand-in
 * server, the libraries' initialisation, the install-referrer service, the permissions the user grants
 * on the permission screens), then goes from the start the way a user does: a patient from the launcher
 * (guest home → "Sign-up" prompt → its login link → LoginActivity, e-mail and password), the other roles
 * from the doctor entry (Provider_Sliding_ScreenActivity → Login → ProviderLoginActivity). It returns
 * the home screen the app shows. loginScreen, type, follow and back are the steps, for tests that go
 * on through the app's screens.
 */
package standin.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;

import com.calsafen.jiyyo.care_provider.OneTimePermissionsProviderActivity;
import com.calsafen.jiyyo.care_provider.ProviderLoginActivity;
import com.calsafen.jiyyo.care_provider.Provider_Sliding_ScreenActivity;
import com.calsafen.jiyyo.patient_data.LoginActivity;
import com.calsafen.jiyyo.patient_data.PatientRegisterActivity;
import com.calsafen.jiyyo.patient_data.newHomeScreen.PatientSplashScreenActivity;
import com.calsafen.jiyyo.views.patient.PatientHomeActivity;
import com.google.gson.JsonObject;
import com.jiyyo.lyfe.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import standin.server.AccountsEndpoints;

public final class SignIn {

    private static final AtomicInteger NEXT = new AtomicInteger(1);
    private static final Map<Application, Boolean> SET_UP = Collections.synchronizedMap(new WeakHashMap<>());
    /** The screens started here, the last shown at the end (the task's back stack). */
    private static final List<ActivityController<? extends Activity>> STACK = Collections.synchronizedList(new ArrayList<>());
    private static final long TIMEOUT = 15000;

    private SignIn() {
    }

    /** Stores a new account of the role (patient, doctor, lab, pharmacist, collector); returns a copy of its row. */
    public static JsonObject newAccount(String role) {
        int n = NEXT.getAndIncrement();
        String name = Character.toUpperCase(role.charAt(0)) + role.substring(1) + " Test" + n;
        return AccountsEndpoints.addAccount(Host.server(), role, name, String.format("98%08d", n),
                role + n + "@example.com", "Secret" + n);
    }

    /** newAccount(role) with more fields (name, value pairs) on the stored row, as the project's admin sets them. */
    public static JsonObject newAccount(String role, String... fields) {
        JsonObject account = newAccount(role);
        for (JsonObject stored : Host.server().table("accounts")) {
            if (stored.get("id").equals(account.get("id"))) {
                for (int i = 0; i < fields.length; i += 2) {
                    stored.addProperty(fields[i], fields[i + 1]);
                    account.addProperty(fields[i], fields[i + 1]);
                }
            }
        }
        return account;
    }

    /** newAccount(role), then as(app, account). */
    public static Activity as(Application app, String role) {
        return as(app, newAccount(role));
    }

    /** Signs the account in through the real login screens; returns the home screen shown. */
    public static Activity as(Application app, JsonObject account) {
        String role = account.get("role").getAsString();
        Activity login = loginScreen(app, role);
        type(login, account.get("email").getAsString(), account.get("password").getAsString());
        login.findViewById(R.id.loginButton).performClick();
        return settle(app, follow(app, login, "patient".equals(role) ? PatientHomeActivity.class : null));
    }

    /**
     * The login screen of the role reached from the start: LoginActivity for a patient (launcher, guest
     * home, the "Sign-up" prompt, its login link), ProviderLoginActivity for the others (doctor entry,
     * sliding screen, Login).
     */
    public static Activity loginScreen(Application app, String role) {
        setUp(app);
        if ("patient".equals(role)) {
            Activity home = follow(app, start(app, Host.launcherIntent(app, PatientSplashScreenActivity.class)).get(),
                    PatientHomeActivity.class);
            home.findViewById(R.id.viewProfileLayout).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Activity register = follow(app, home, PatientRegisterActivity.class);
            register.findViewById(R.id.loginTextView).performClick();
            return follow(app, register, LoginActivity.class);
        }
        Activity sliding = follow(app, start(app, Host.launcherIntent(app, OneTimePermissionsProviderActivity.class)).get(),
                Provider_Sliding_ScreenActivity.class);
        sliding.findViewById(R.id.loginButton).performClick();
        return follow(app, sliding, ProviderLoginActivity.class);
    }

    /** The host's part, once per application: server, libraries, referrer service, granted permissions. */
    private static void setUp(Application app) {
        Host.server();
        if (SET_UP.put(app, Boolean.TRUE) != null) {
            return;
        }
        STACK.clear();
        Host.initLibraries(app);
        Host.installReferrerService(app);
        try {
            String[] requested = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (requested != null) {
                shadowOf(app).grantPermissions(requested);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Types into the login screen's user-name and password fields, as a user taps and types each (the
     * tapped field takes the focus; Robolectric's activity reports it only when told).
     */
    public static void type(Activity login, String user, String password) {
        EditText name = login.findViewById(R.id.et_username);
        name.requestFocus();
        shadowOf(login).setCurrentFocus(name);
        name.setText(user);
        EditText secret = login.findViewById(R.id.et_password);
        secret.requestFocus();
        shadowOf(login).setCurrentFocus(secret);
        secret.setText(password);
    }

    private static ActivityController<? extends Activity> start(Application app, Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            STACK.add(controller);
            return controller;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets the loopers run and starts each activity the app asks for (the one left stops, as on a
     * phone), until the screen shown is a `target` (any other screen of the app when target is null).
     * Returns that screen.
     */
    public static Activity follow(Application app, Activity current, Class<? extends Activity> target) {
        Class<?> from = current.getClass();
        long end = System.currentTimeMillis() + TIMEOUT;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (target != null ? target.isInstance(current) : current.getClass() != from) {
                return current;
            }
            current = next(app, current);
        }
        throw new AssertionError("did not reach " + (target == null ? "another screen" : target.getSimpleName())
                + "; the screen is " + current.getClass().getSimpleName() + " showing " + Host.texts(current));
    }

    /**
     * Follows what the screen starts at once (a dashboard sending a user to another one), the main
     * looper's clock going on as the time passes (what a screen posts for a moment later runs).
     */
    private static Activity settle(Application app, Activity current) {
        for (int quiet = 0; quiet < 20; quiet++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Activity moved = next(app, current);
            if (moved != current) {
                quiet = 0;
            }
            current = moved;
        }
        return current;
    }

    /**
     * Back, as the phone's back key: the screen shown (or finished) goes, and the one under it that is
     * not finishing comes back. Returns that screen.
     */
    public static Activity back(Activity current) {
        if (!current.isFinishing()) {
            current.finish();
        }
        ActivityController<? extends Activity> gone = controller(current);
        if (gone != null) {
            STACK.remove(gone);
            gone.pause().stop().destroy();
        }
        synchronized (STACK) {
            for (int i = STACK.size() - 1; i >= 0; i--) {
                if (!STACK.get(i).get().isFinishing()) {
                    shadowOf(Looper.getMainLooper()).idle();
                    return STACK.get(i).restart().resume().get();
                }
            }
        }
        throw new AssertionError("nothing under " + current.getClass().getSimpleName());
    }

    private static ActivityController<? extends Activity> controller(Activity activity) {
        synchronized (STACK) {
            for (ActivityController<? extends Activity> c : STACK) {
                if (c.get() == activity) {
                    return c;
                }
            }
        }
        return null;
    }

    private static Activity next(Application app, Activity current) {
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
            ActivityController<? extends Activity> left = controller(current);
            if (left != null) {
                left.pause().stop();
            }
            return start(app, next).get();
        }
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return current;
    }
}
