/*
 * The host's part of running the app under Robolectric, which is the app's host here: what a phone and
 * its launcher would do, and no more. It starts the stand-in server and points the app's server
 * settings at it, gives the app the Play Store's install-referrer service (a plain stand-in: the
 * referrer is the setting jiyyo.install.referrer, empty by default), launches an activity with a
 * launcher intent, follows the activities the app starts while the loopers run, does the platform
 * download service's part (downloads), and reads what the screen shows (its texts and a PNG of it).
 */
package standin.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import standin.server.StandInServer;

public final class Host {

    private static StandInServer server;
    /** The application of the test that used the server last. */
    private static Application lastApp;

    private Host() {
    }

    /**
     * The stand-in server of this JVM, started on first use; the app's settings point at it. Each test
     * has an app of its own, and the server is reset when a test uses it first, as the app is.
     */
    public static synchronized StandInServer server() {
        Application app = null;
        try {
            app = org.robolectric.RuntimeEnvironment.getApplication();
        } catch (RuntimeException | LinkageError noTestRunning) {
            // a class's static set-up, before any test
        }
        if (server != null && app != null && app != lastApp) {
            server.reset();
        }
        if (app != null && app != lastApp) {
            // a fresh app starts with a fresh event bus: screens of earlier tests' apps get no events of this one;
            // and with no snackbar queue: an earlier test's snackbar, whose timeout left with that test's looper,
            // would stay current and queue this test's first one
            try {
                java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
                bus.setAccessible(true);
                bus.set(null, null);
                java.lang.reflect.Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                        .getDeclaredField("snackbarManager");
                snackbars.setAccessible(true);
                snackbars.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        if (app != null) {
            lastApp = app;
        }
        if (server == null) {
            // the phone's VM, as the libraries ask for it (Retrofit then calls back on the main thread)
            System.setProperty("java.vm.name", "Dalvik");
            try {
                server = StandInServer.start().useFor();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // another server of this JVM (a test's own, another sandbox's) may have taken the setting
        return server.useFor();
    }

    /**
     * What the libraries' own manifests would set up on a phone before the app runs (Robolectric does
     * not merge them): WorkManager's default initialisation. And what every installed app has on a
     * phone: a signing certificate (a plain stand-in certificate), which the SMS-retriever hash reads.
     */
    public static void initLibraries(Application app) {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new android.content.pm.Signature[]{new android.content.pm.Signature("0123456789abcdef")};
        try {
            if (((androidx.work.impl.WorkManagerImpl) androidx.work.WorkManager.getInstance(app)).getApplicationContext() != app) {
                // an earlier test's app: this app gets its own, as on a phone
                androidx.work.Configuration config = new androidx.work.Configuration.Builder().build();
                androidx.work.impl.WorkManagerImpl.setDelegate(new androidx.work.impl.WorkManagerImpl(app, config,
                        new androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(config.getTaskExecutor())));
            }
        } catch (IllegalStateException notInitialised) {
            androidx.work.WorkManager.initialize(app, new androidx.work.Configuration.Builder().build());
        }
    }

    /** The Play Store's install-referrer service, as InstallReferrerClient finds and binds it. */
    public static void installReferrerService(Application app) {
        String store = "com.android.vending";
        PackageInfo playStore = new PackageInfo();
        playStore.packageName = store;
        playStore.versionCode = 80837300;
        playStore.applicationInfo = new ApplicationInfo();
        playStore.applicationInfo.packageName = store;
        shadowOf(app.getPackageManager()).installPackage(playStore);

        ComponentName service = new ComponentName(store, "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        Intent bind = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(service);
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = store;
        info.serviceInfo.name = service.getClassName();
        info.serviceInfo.applicationInfo = playStore.applicationInfo;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, info);

        IGetInstallReferrerService.Stub referrer = new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle request) {
                Bundle details = new Bundle();
                details.putString("install_referrer", System.getProperty("jiyyo.install.referrer", ""));
                details.putLong("referrer_click_timestamp_seconds", 0L);
                details.putLong("install_begin_timestamp_seconds", 0L);
                details.putBoolean("google_play_instant", false);
                return details;
            }
        };
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, service, referrer);
    }

    /** A launcher intent for an activity of the app. */
    public static Intent launcherIntent(Application app, Class<? extends Activity> activity) {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Launches the activity, then lets the loopers run for up to timeoutMillis (answers of the server
     * arrive on other threads), each time starting the activity the app asked for, until the screen
     * has stayed the same for quietMillis. Returns the screen shown last.
     */
    public static Activity run(Application app, Intent launch, long quietMillis, long timeoutMillis) {
        ActivityController<? extends Activity> current = start(launch);
        long end = System.currentTimeMillis() + timeoutMillis;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < quietMillis) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(app.getPackageName())) {
                current = start(next);
                quietSince = System.currentTimeMillis();
            } else {
                try {
                    Thread.sleep(25);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return current.get();
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts the screen shows, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the screen into a PNG file. */
    public static File savePng(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Runs the steps while the app's server cannot be reached, as when the connection is lost: its address
     * is a port of this machine that nothing listens on, so each request fails with no reply at all.
     */
    public static void unreachable(Runnable steps) throws IOException {
        int port;
        try (java.net.ServerSocket gone = new java.net.ServerSocket(0)) {
            port = gone.getLocalPort();
        }
        System.setProperty("jiyyo.server.url", "http://127.0.0.1:" + port + "/");
        try {
            steps.run();
        } finally {
            server().useFor();
        }
    }

    /**
     * The phone's network, as the platform reports it: on, a validated Wi-Fi connection (with a charged
     * battery, and the test's app's own WorkManager, one per process started with the app, so that work
     * waiting for the network runs); off, none.
     */
    public static void connected(Application app, boolean on) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (on) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 90)
                    .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL));
            Trackers.setInstance(null);
            Configuration configuration = new Configuration.Builder().build();
            WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration, new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** The first row of the stand-in server's table whose key holds the value, or null. */
    public static com.google.gson.JsonObject stored(String table, String key, String value) {
        List<com.google.gson.JsonObject> rows = server().table(table);
        synchronized (rows) {
            for (com.google.gson.JsonObject r : rows) {
                if (r.has(key) && !r.get(key).isJsonNull() && value.equals(r.get(key).getAsString())) {
                    return r;
                }
            }
        }
        return null;
    }

    /**
     * The platform's download service, which Robolectric's DownloadManager leaves out (it only keeps the
     * requests): each download the app queued is fetched from its address into its destination, marked
     * successful and announced by the platform's ACTION_DOWNLOAD_COMPLETE broadcast. Returns the files.
     */
    public static List<File> downloads(Application app) throws IOException {
        DownloadManager manager = (DownloadManager) app.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        List<File> files = new ArrayList<>();
        try (Cursor queued = manager.query(new DownloadManager.Query())) {
            while (queued.moveToNext()) {
                long id = queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID));
                File file = new File(android.net.Uri.parse(queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))).getPath());
                if (queued.getInt(queued.getColumnIndex(DownloadManager.COLUMN_STATUS)) != DownloadManager.STATUS_SUCCESSFUL) {
                    file.getParentFile().mkdirs();
                    java.nio.file.Files.write(file.toPath(), fetch(queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_URI))));
                    shadowOf(shadowOf(manager).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
                    app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
                }
                files.add(file);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return files;
    }

    /** What an address the app was given (a stored file's on the stand-in server) serves. */
    public static byte[] fetch(String url) throws IOException {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Runs a Room call off the main thread, which Room refuses, and returns its result. */
    public static <T> T room(Callable<T> work) {
        try {
            return Executors.newSingleThreadExecutor().submit(work).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
