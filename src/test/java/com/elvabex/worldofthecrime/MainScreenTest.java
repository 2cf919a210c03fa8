/*
 * Checks the hub screen, which reads health, strength, money, exp, skill, country and prison state
 * from preferences on creation and sets its views and buttons from them. Exp above the level limit
 * raises the level and grants skill points on creation. Earn runs a rewarded video that adds
 * money, escape spends money to leave prison, and four buttons lead to screens whose main button
 * returns here. Some tests change stored money after the screen opened, to show which stored value
 * an action works from.
 */
package com.elvabex.worldofthecrime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 5 to 8: the hub, earning, escaping prison and navigation. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void showsTheStoredStatsAndRaisesTheLevelPastItsExp() {
        Game.prefs().edit().putInt("health", 9).putInt("strong", 7).putInt("money", 300)
                .putInt("selectedCountry", 7).putInt("exp", 1300).putInt("skill", 1).apply();
        MainScreen activity = Robolectric.setupActivity(MainScreen.class);

        assertEquals("Health: 9", Game.text(activity, R.id.health_view));
        assertEquals("Strength: 7", Game.text(activity, R.id.strong_view));
        assertEquals("Money: 300$", Game.text(activity, R.id.money_view));
        assertEquals("Level: 2", Game.text(activity, R.id.level_view));
        assertEquals(2, Game.prefs().getInt("level", 0));
        assertEquals(3, Game.prefs().getInt("skill", 0));
        assertEquals("Level up", Game.toast());
        // The progress bar shows the raw exp value, 1300.
        assertEquals(1300, ((ProgressBar) activity.findViewById(R.id.progres)).getProgress());
        assertEquals(activity.getResources().getColor(R.color.yellow),
                ((Button) activity.findViewById(R.id.skill)).getCurrentTextColor());
        // selectedCountry 7 is the picker's last country, japonya, shown here as japan; outside
        // prison the costume image shows, business is enabled and escape is disabled.
        assertEquals(R.drawable.japan, Game.drawable(activity, R.id.imgCountry));
        assertEquals(R.drawable.costume, Game.drawable(activity, R.id.prison_v));
        assertTrue(activity.findViewById(R.id.busniess).isEnabled());
        assertFalse(activity.findViewById(R.id.escape).isEnabled());
    }

    @Test
    public void noLevelUpAtExactlyTheLimit() {
        Game.prefs().edit().putInt("exp", 1200).apply();
        MainScreen activity = Robolectric.setupActivity(MainScreen.class);
        // Exactly 1200 exp does not level up: the level stays 1 and no skill point is granted.
        assertEquals("Level: 1", Game.text(activity, R.id.level_view));
        assertEquals(0, Game.prefs().getInt("skill", 0));
        assertEquals(activity.getResources().getColor(R.color.button_text),
                ((Button) activity.findViewById(R.id.skill)).getCurrentTextColor());
    }

    @Test
    public void earnShowsTheRewardedVideoAndAddsHundred() {
        Game.prefs().edit().putInt("money", 500).apply();
        MainScreen activity = Robolectric.setupActivity(MainScreen.class);
        activity.findViewById(R.id.earn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.question2),
                ((TextView) dialog.findViewById(R.id.textview_baslik)).getText().toString());
        // Confirming shows the rewarded video, whose reward adds 100: 500 becomes 600 in both the
        // preferences and the money label, and the dialog closes.
        dialog.findViewById(R.id.button_kaydet).performClick();

        assertEquals(600, Game.prefs().getInt("money", 0));
        assertEquals("Money: 600$", Game.text(activity, R.id.money_view));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void escapeCostsHundredAndFreesThePlayer() {
        Game.prefs().edit().putBoolean("prison", true).putInt("money", 150).apply();
        MainScreen activity = Robolectric.setupActivity(MainScreen.class);
        Game.prefs().edit().putInt("money", 250).apply(); // earned on another screen meanwhile
        assertEquals(R.drawable.prison, Game.drawable(activity, R.id.prison_v));
        assertFalse(activity.findViewById(R.id.busniess).isEnabled());
        assertFalse(activity.findViewById(R.id.black_market).isEnabled());
        activity.findViewById(R.id.escape).performClick();

        // The 250 stored at click time minus the 100 escape cost gives 150; taking it from the 150
        // read at creation would have left 50.
        assertEquals(150, Game.prefs().getInt("money", 0));
        assertFalse(Game.prefs().getBoolean("prison", true));
        assertTrue(activity.findViewById(R.id.busniess).isEnabled());
        assertTrue(activity.findViewById(R.id.black_market).isEnabled());
        // Leaving prison re-enables business and black market and swaps the prison image back to
        // costume.
        assertEquals(R.drawable.costume, Game.drawable(activity, R.id.prison_v));
        assertEquals("Success", Game.toast());
    }

    @Test
    public void escapeFailsWithLessThanHundred() {
        Game.prefs().edit().putBoolean("prison", true).putInt("money", 99).apply();
        MainScreen activity = Robolectric.setupActivity(MainScreen.class);
        activity.findViewById(R.id.escape).performClick();

        assertEquals("Failed", Game.toast());
        // With 99, one short of the price, nothing changes: money, the prison flag and the
        // disabled business button all stay as they were.
        assertEquals(99, Game.prefs().getInt("money", 0));
        assertTrue(Game.prefs().getBoolean("prison", false));
        assertFalse(activity.findViewById(R.id.busniess).isEnabled());
    }

    @Test
    public void buttonsOpenTheScreensAndTheirMainButtonsComeBack() {
        MainScreen hub = Robolectric.setupActivity(MainScreen.class);
        int[] buttons = {R.id.buy_money, R.id.black_market, R.id.busniess, R.id.skill};
        Class<?>[] screens = {buy_money.class, blackmarket.class, business.class, skills.class};
        for (int i = 0; i < buttons.length; i++) {
            hub.findViewById(buttons[i]).performClick();
            // nextStarted consumes each intent, so every round sees only the screen its own click
            // opened.
            assertEquals(screens[i].getName(), Game.nextStarted(hub));
            Activity screen = Robolectric.setupActivity(screens[i].asSubclass(Activity.class));
            screen.findViewById(R.id.main).performClick();
            assertEquals(MainScreen.class.getName(), Game.nextStarted(screen));
        }
    }
}
