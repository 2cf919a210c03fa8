/*
 * Covers the start screen's three buttons. Start opens Country or MainScreen depending on the
 * stored selected flag. The other button shows a question dialog whose confirm opens a store page
 * and whose cancel closes it. Exit finishes the activity.
 */
package com.elvabex.worldofthecrime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 1 to 3: the start screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startOpensCountryOnANewGameAndMainScreenOnceChosen() {
        Context app = RuntimeEnvironment.getApplication();
        // Confirms that MainActivity is the app's launcher entry, then starts it from that
        // launcher intent.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        MainActivity first = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        first.findViewById(R.id.s).performClick();
        // With no selected flag stored, the game counts as new and the country picker opens.
        assertEquals(Country.class.getName(), Game.nextStarted(first));

        // Once a country has been chosen, the same button skips the picker.
        Game.prefs().edit().putBoolean("selected", true).apply();
        MainActivity again = Robolectric.setupActivity(MainActivity.class);
        again.findViewById(R.id.s).performClick();
        assertEquals(MainScreen.class.getName(), Game.nextStarted(again));
    }

    @Test
    public void otherAsksTheQuestionThenOpensTheStoreOrCancels() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.o).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.question),
                ((TextView) dialog.findViewById(R.id.textview_baslik)).getText().toString());
        dialog.findViewById(R.id.button_kaydet).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // Confirm opens a view intent on a Play Store page rather than a screen of the app.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getData().toString().startsWith("https://play.google.com/store/"));

        // A second tap shows a fresh dialog, and cancel must leave it no longer showing.
        activity.findViewById(R.id.o).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.button_iptal).performClick();
        assertFalse(second.isShowing());
    }

    @Test
    public void exitFinishes() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.e).performClick();
        assertTrue(activity.isFinishing());
    }
}
