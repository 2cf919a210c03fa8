/*
 * Exercises the target list and the fight screen. war shows five targets for an enemy_ID and
 * starts war_page with the picked target's stats as intent extras. war_page then sets those
 * against the player's stored stats when the war button is clicked. The fight helper builds
 * war_page straight from such extras, so the fight tests skip the target list. Each fight ends
 * with a toast and a return to the main screen, and only a win writes money and exp.
 */
package com.elvabex.worldofthecrime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 13 and 14: picking a target and fighting it. */
@RunWith(RobolectricTestRunner.class)
public class FightTest {

    /**
     * Builds war_page the way war would start it, with enemy_ID fixed at 3 and the given level,
     * strength and health.
     */
    private static war_page fight(int enemyLevel, int enemyStrong, int enemyHealth) {
        Intent intent = new Intent().putExtra("enemy_ID", 3).putExtra("enemy_Level", enemyLevel)
                .putExtra("enemyStrong", enemyStrong).putExtra("enemyHealth", enemyHealth);
        return Robolectric.buildActivity(war_page.class, intent).setup().get();
    }

    @Test
    public void warShowsTheTargetsAndOpensTheFightWithTheirStats() {
        war activity = Robolectric.buildActivity(war.class, new Intent().putExtra("enemy_ID", 2)).setup().get();
        for (int id : new int[] {R.id.view_one, R.id.view_two, R.id.view_three, R.id.view_four, R.id.view_five}) {
            // For enemy_ID 2, all five target slots show the hard image.
            assertEquals(R.drawable.target_hard, Game.drawable(activity, id));
        }
        activity.findViewById(R.id.attack_three).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(war_page.class.getName(), next.getComponent().getClassName());

        war_page page = Robolectric.buildActivity(war_page.class, next).setup().get();
        assertEquals("Level: 9", Game.text(page, R.id.enemy_strong_l));
        assertEquals("Strength: 21", Game.text(page, R.id.enemy_strong_v));
        assertEquals("Health: 36", Game.text(page, R.id.enemy_strong_h));
        assertEquals(R.drawable.target_hard, Game.drawable(page, R.id.target));
    }

    @Test
    public void aWinWithTheStoredStatsPaysMoneyAndExp() {
        SharedPreferences prefs = Game.prefs();
        prefs.edit().putInt("level", 2).putInt("strong", 10).putInt("health", 50)
                .putInt("money", 100).putInt("exp", 40).putInt("selectedCountry", 1).apply();
        war_page page = fight(2, 10, 20);
        prefs.edit().putInt("money", 200).apply(); // earned on another screen meanwhile
        assertEquals("Level: 2", Game.text(page, R.id.level_view));
        assertEquals("Strength: 10", Game.text(page, R.id.strong_view));
        assertEquals("Health: 50", Game.text(page, R.id.health_view));
        assertEquals(R.drawable.ukraine, Game.drawable(page, R.id.player_counrty));
        assertEquals(R.drawable.target_expert, Game.drawable(page, R.id.target));
        page.findViewById(R.id.war).performClick();

        assertEquals("Victory", Game.toast());
        // Money was rewritten to 200 after the page opened, so the expected 225 also pins which
        // stored value, 100 or 200, the reward builds on; exp goes from 40 to 340.
        assertEquals(225, prefs.getInt("money", 0));
        assertEquals(340, prefs.getInt("exp", 0));
        assertEquals(MainScreen.class.getName(), Game.nextStarted(page));
    }

    @Test
    public void aLossOrAStandoffStoresNothing() {
        SharedPreferences prefs = Game.prefs();
        prefs.edit().putInt("level", 1).putInt("strong", 5).putInt("health", 20).putInt("money", 100).apply();
        // Both fall to zero: the player's health is checked first, so it is a loss.
        war_page page = fight(4, 5, 5);
        page.findViewById(R.id.war).performClick();
        assertEquals("Defeat", Game.toast());
        assertEquals(MainScreen.class.getName(), Game.nextStarted(page));

        // Both stand: a loss too.
        fight(1, 1, 100).findViewById(R.id.war).performClick();
        assertEquals("Defeat", Game.toast());
        assertEquals(100, prefs.getInt("money", 0));
        // Neither fight writes money or exp: money stays at 100, and exp, never written in this
        // test, reads 0.
        assertEquals(0, prefs.getInt("exp", 0));
    }
}
