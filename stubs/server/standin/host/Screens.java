/*
 * What the job tests do on a screen, as a user's finger and eye would: tap the view that shows a text,
 * find a view by its text or class, and let the loopers run until what the test waits for holds (the
 * stand-in server answers on other threads).
 */
package standin.host;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

public final class Screens {

    /** How long a test waits for what a job shows. */
    private static final long TIMEOUT = 20000;

    /**
     * The turns of the main looper's clock (20 ms each) that a wait gives at the least, whatever the
     * machine's speed: 20 s, past the app's own delays (a message that shows until the one before it left).
     */
    private static final int TURNS = 1000;

    private Screens() {
    }

    /** Runs what the main looper holds now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the loopers run until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        waitFor("timed out", condition);
    }

    /** Lets the loopers run until the condition holds; fails with what was awaited. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT;
        for (int turn = 0; turn < TURNS || System.currentTimeMillis() < end; turn++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /**
     * Waits for the screen to show a message (a snackbar), then for it to leave, so that the next one shows at
     * once: a message shown while another stays waits in the material library's queue, which holds it only
     * weakly, and a garbage collection meanwhile (likelier on a busy machine) loses it.
     */
    public static void message(Activity activity, String text) {
        waitFor(text + " shown", () -> Host.texts(activity).contains(text));
        waitFor(text + " gone", () -> !Host.texts(activity).contains(text));
    }

    /** Taps the view showing the text, or the nearest view around it that takes taps. */
    public static void clickText(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners() && !v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    /** The fragment of the type that the screen shows (resumed), once it does. */
    public static <T extends Fragment> T shown(Activity activity, Class<T> type) {
        Object[] found = new Object[1];
        waitFor(type.getSimpleName() + " shown", () -> {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isResumed()) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** Taps a switch as a finger does: the app's listeners act only on a pressed switch. */
    public static void press(View v) {
        v.setPressed(true);
        v.performClick();
    }

    /** The text view inside the view (not a gone one) that shows the text, or null. */
    public static View find(View v, String text) {
        if (v.getVisibility() == View.GONE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the class inside the view, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
