/*
 * Checks that a row in the legacy doctor profile's speciality list can be swiped open and deleted
 * through its trash control. A new doctor is signed in, the legacy home opens the speciality
 * screen, and one speciality is added through the add screen, whose result is passed back by hand.
 * The first row is then dragged left with raw touch events and must end open with its surface
 * moved aside. Tapping the trash and confirming the dialog must remove the entry from both the
 * local database and the screen.
 */
package com.calsafen.jiyyo.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.host.Screens.idle;
import static standin.host.Screens.waitFor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calsafen.jiyyo.model.DBDoctor;
import com.daimajia.swipe.SwipeLayout;
import com.jiyyo.lyfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.host.Host;
import standin.host.SignIn;

/** The swipe rows (swipelayout) of the legacy profile's lists: a row swiped open shows its trash. */
@RunWith(RobolectricTestRunner.class)
public class SwipeRowsTest {

    @Test
    public void aSpecialitySwipedOpenIsDeletedWithItsTrashAfterTheConfirmation() {
        // A new doctor account is signed in so the profile opens on a fresh speciality list.
        SignIn.as(RuntimeEnvironment.getApplication(), SignIn.newAccount("doctor"));
        // nothing in the app starts the legacy drawer home (README); its profile opens the specialities
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.myProfileButton).performClick();
        waitFor(() -> home.findViewById(R.id.iv_speciality) != null);
        home.findViewById(R.id.iv_speciality).performClick();
        // The speciality screen is built from the exact intent the home started for result, so its
        // result path matches what the home expects.
        Activity speciality = Robolectric.buildActivity(Speciality.class, shadowOf(home).getNextStartedActivityForResult().intent).setup().get();

        speciality.findViewById(R.id.add).performClick();
        // The add screen is started for result, and this same intent is used later to return its
        // result code to the speciality screen.
        Intent toAdd = shadowOf(speciality).getNextStartedActivityForResult().intent;
        Activity add = Robolectric.buildActivity(AddSpeciality.class, toAdd).setup().get();
        ((TextView) add.findViewById(R.id.et_specialist)).setText("Cardiology");
        add.findViewById(R.id.add_image).performClick();
        // Robolectric does not pass results between screens it built separately, so the add
        // screen's result code is delivered to the speciality screen by hand.
        shadowOf(speciality).receiveResult(toAdd, shadowOf(add).getResultCode(), null);
        // Idling lets the speciality screen reload its list after the result before its texts are
        // read.
        idle();
        assertTrue(Host.texts(speciality).contains("Cardiology"));

        RecyclerView list = speciality.findViewById(R.id.recycler);
        // Rows of this list are SwipeLayout views, so the first child can be cast and its open
        // state read.
        SwipeLayout row = (SwipeLayout) list.getChildAt(0);
        View trash = row.findViewById(R.id.trash);
        // The row must start closed, so the open state seen later comes from the swipe.
        assertEquals(SwipeLayout.Status.Close, row.getOpenStatus());
        swipeLeft(list, row);
        assertEquals(SwipeLayout.Status.Open, row.getOpenStatus());
        // the surface has moved aside by the trash's width, uncovering it
        assertEquals(-trash.getWidth(), row.getSurfaceView().getLeft());

        trash.performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Both the stored list in DBDoctor and the texts on screen are checked, so a row removed
        // only from the view would fail.
        assertFalse(new DBDoctor(speciality).getList("speciality").contains("Cardiology"));
        assertFalse(Host.texts(speciality).contains("Cardiology"));
    }

    /** A finger drawn across the list from the right end of the row (a child of the list) to the left, as the platform delivers it. */
    private static void swipeLeft(View list, View row) {
        // All events share this down time, and each event time is offset from it so the gesture
        // reads as one continuous touch.
        long t = android.os.SystemClock.uptimeMillis();
        // The touch runs along the row's vertical middle in the list's coordinates and starts 10
        // px inside the row's right edge.
        float y = row.getTop() + row.getHeight() / 2f, x = row.getWidth() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 30 px each, 10 ms apart, carry the finger 300 px left over 100 ms; at i =
        // 10 it sits at x − 300.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 30, y, 0));
        }
        // The finger lifts at the last move's position, 10 ms after it, so the release adds no
        // further travel.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x - 300, y, 0));
        // Idling the main looper for 500 ms lets the layout finish settling before its open state
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
