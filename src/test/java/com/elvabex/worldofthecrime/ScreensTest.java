/*
 * Covers four screens that read and write the shared preferences. Skills turns skill points into
 * strength or health. The black market sells weapons for strength, or a vest for health, in
 * exchange for money. The bank robbery either pays out or jails the player, and business starts a
 * fight or the robbery. Like the hub tests, some tests write money after a screen opened, so the
 * expected totals show which stored value an action works from.
 */
package com.elvabex.worldofthecrime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 9 to 12: skills, the black market, the bank robbery and the business screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void skillPointsBuyStrengthOrHealthUntilNoneAreLeft() {
        SharedPreferences prefs = Game.prefs();
        prefs.edit().putInt("skill", 2).putInt("strong", 6).putInt("health", 8).apply();
        skills activity = Robolectric.setupActivity(skills.class);
        activity.findViewById(R.id.plus_str).performClick();
        activity.findViewById(R.id.plus_heal).performClick();
        // Two points allow two purchases, strength 6 to 7 and health 8 to 9; the third click finds
        // none left and changes nothing.
        activity.findViewById(R.id.plus_heal).performClick();

        assertEquals(7, prefs.getInt("strong", 0));
        assertEquals(9, prefs.getInt("health", 0));
        assertEquals(0, prefs.getInt("skill", -1));
        assertEquals("Health: 9", Game.text(activity, R.id.health_v));
    }

    @Test
    public void blackMarketSellsTheSelectedWeaponOnce() {
        SharedPreferences prefs = Game.prefs();
        prefs.edit().putInt("money", 3000).putInt("strong", 6).apply();
        blackmarket activity = Robolectric.setupActivity(blackmarket.class);
        activity.findViewById(R.id.uz).performClick();
        // Selecting a weapon highlights only it in yellow, while the others stay transp.
        assertEquals(activity.getResources().getColor(R.color.yellow),
                ((ColorDrawable) activity.findViewById(R.id.uz).getBackground()).getColor());
        assertEquals(activity.getResources().getColor(R.color.transp),
                ((ColorDrawable) activity.findViewById(R.id.pis).getBackground()).getColor());
        activity.findViewById(R.id.buy).performClick();

        assertEquals("Success", Game.toast());
        assertEquals(500, prefs.getInt("money", 0));
        // uz costs 2500 and adds 25 strength: money goes from 3000 to 500 and strength from 6 to
        // 31.
        assertEquals(31, prefs.getInt("strong", 0));
        assertEquals("500$", Game.text(activity, R.id.money_view));

        activity.findViewById(R.id.pis).performClick();
        activity.findViewById(R.id.buy).performClick();
        // pis takes the last 500 and adds 10 strength, 31 to 41; the repeated buy, with 0 left,
        // fails.
        activity.findViewById(R.id.buy).performClick();
        assertEquals("Failed", Game.toast());
        assertEquals(0, prefs.getInt("money", -1));
        assertEquals(41, prefs.getInt("strong", 0));
    }

    @Test
    public void theVestAddsHealthAndTooLittleMoneyBuysNothing() {
        SharedPreferences prefs = Game.prefs();
        prefs.edit().putInt("money", 20000).putInt("health", 8).apply();
        blackmarket activity = Robolectric.setupActivity(blackmarket.class);
        prefs.edit().putInt("money", 25000).apply(); // earned on another screen meanwhile
        activity.findViewById(R.id.bull).performClick();
        activity.findViewById(R.id.buy).performClick();
        assertEquals(108, prefs.getInt("health", 0));
        // The vest adds 100 health, 8 to 108, and the expected 5000 pins which stored value, 20000
        // or 25000, the price comes off.
        assertEquals(5000, prefs.getInt("money", -1));

        activity.findViewById(R.id.mac).performClick();
        activity.findViewById(R.id.buy).performClick();
        assertEquals("Failed", Game.toast());
        // With 5000 left, the mac purchase fails and the buyed5 flag stays unset.
        assertFalse(prefs.getBoolean("buyed5", false));
    }

    @Test
    public void robberyPaysOrSendsToPrisonThenReturnsToMainScreen() {
        SharedPreferences prefs = Game.prefs();
        boolean paid = false, jailed = false;
        // The robbery outcome differs between runs, so up to 300 attempts are made until both a
        // payout and a jailing have been seen.
        for (int i = 0; i < 300 && !(paid && jailed); i++) {
            prefs.edit().clear().putInt("money", 100).apply();
            bank_rob activity = Robolectric.setupActivity(bank_rob.class);
            prefs.edit().putInt("money", 40).apply(); // spent on another screen meanwhile
            activity.findViewById(R.id.rob).performClick();
            assertEquals(MainScreen.class.getName(), Game.nextStarted(activity));
            // A payout adds 1200 to the 40 stored at click time, giving 1240, while a jailing
            // leaves that 40 untouched.
            if (prefs.getBoolean("prison", false)) {
                jailed = true;
                assertEquals(40, prefs.getInt("money", 0));
                assertEquals("Failed", Game.toast());
            } else {
                paid = true;
                assertEquals(1240, prefs.getInt("money", 0));
                assertEquals("Success", Game.toast());
            }
        }
        assertTrue(paid && jailed);
    }

    @Test
    public void businessOpensWarForEachTargetAndTheBank() {
        business activity = Robolectric.setupActivity(business.class);
        int[] attacks = {R.id.attack_bus_on, R.id.attack_bus_two, R.id.attack_bus_three, R.id.attack_bus_four};
        for (int i = 0; i < attacks.length; i++) {
            activity.findViewById(attacks[i]).performClick();
            Intent war = shadowOf(activity).getNextStartedActivity();
            assertEquals(war.class.getName(), war.getComponent().getClassName());
            // Each of the four attack buttons opens war with its position as enemy_ID, from 0 to
            // 3.
            assertEquals(i, war.getIntExtra("enemy_ID", -1));
        }
        activity.findViewById(R.id.bank).performClick();
        assertEquals(bank_rob.class.getName(), Game.nextStarted(activity));
    }
}
