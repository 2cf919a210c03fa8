/*
 * Checks the country picker: a tap highlights only the tapped image, and Select writes that
 * country's starting stats and opens the main screen.
 */
package com.elvabex.worldofthecrime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 4: choosing a country. */
@RunWith(RobolectricTestRunner.class)
public class CountryTest {
    /**
     * The order is part of the contract: a country's index here is the value expected in
     * selectedCountry and the index into STRONG and HEALTH.
     */
    private static final int[] IMAGES = {R.id.turk, R.id.ukrayna, R.id.amerika, R.id.rusya,
            R.id.irlanda, R.id.almanya, R.id.italya, R.id.japonya};
    /**
     * Expected starting strength per country, aligned with IMAGES, so turk is 8 and ukrayna 7;
     * HEALTH below follows the same order.
     */
    private static final int[] STRONG = {8, 7, 6, 6, 6, 6, 6, 6};
    private static final int[] HEALTH = {8, 6, 6, 6, 6, 6, 6, 6};

    @Test
    public void tappingACountryPaintsOnlyItYellow() {
        Country activity = Robolectric.setupActivity(Country.class);
        activity.findViewById(R.id.japonya).performClick();
        for (int id : IMAGES) {
            int color = ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
            // Only the tapped image turns yellow, and every other one keeps the transp color.
            assertEquals(activity.getResources().getColor(id == R.id.japonya ? R.color.yellow : R.color.transp), color);
        }
    }

    @Test
    public void selectStoresEveryCountrysStatsAndOpensMainScreen() {
        for (int i = 0; i < IMAGES.length; i++) {
            SharedPreferences prefs = Game.prefs();
            // Preferences are cleared each round, so every country starts from a new game and no
            // earlier selection carries over.
            prefs.edit().clear().apply();
            Country activity = Robolectric.setupActivity(Country.class);
            activity.findViewById(IMAGES[i]).performClick();
            activity.findViewById(R.id.select).performClick();

            assertEquals(i, prefs.getInt("selectedCountry", -1));
            assertEquals(STRONG[i], prefs.getInt("strong", 0));
            assertEquals(HEALTH[i], prefs.getInt("health", 0));
            assertEquals(500, prefs.getInt("money", 0));
            assertTrue(prefs.getBoolean("selected", false));
            assertEquals(MainScreen.class.getName(), Game.nextStarted(activity));
        }
    }
}
