/*
 * Lets the player pick one of eight country images, highlights the choice, and on confirm stores
 * starting stats in the shared preferences file before opening MainScreen. Tapping an image only
 * records its position in selectedCountry. The select button turns that position into strong and
 * health values, and select() writes them together with money and the "selected" flag. MainScreen
 * later reads the same keys and maps the same position to a flag image, so the list order here has
 * to match its switch.
 */
package com.elvabex.worldofthecrime;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class Country extends AppCompatActivity implements View.OnClickListener {
    Intent yol;
    Uri uri;
    Object https;
    /**
     * The order in which images are added fixes the index saved as "selectedCountry": 0 is the
     * first added and 7 the last.
     */
    ArrayList<ImageView> countries;
    int strong, health, money, selectedCountry;
    SharedPreferences preferences;
    boolean select;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country);

        addCountries();

        Button selectButton = findViewById(R.id.select);
        selectButton.setOnClickListener(this);

        preferences = this.getSharedPreferences("com.elvabex.worldofthecrime", Context.MODE_PRIVATE);
        select = preferences.getBoolean("selected", false);
    }

    private void addCountries() {

        countries = new ArrayList<>();
        countries.add(findViewById(R.id.turk));
        countries.add(findViewById(R.id.ukrayna));
        countries.add(findViewById(R.id.amerika));
        countries.add(findViewById(R.id.rusya));
        countries.add(findViewById(R.id.irlanda));
        countries.add(findViewById(R.id.almanya));
        countries.add(findViewById(R.id.italya));
        countries.add(findViewById(R.id.japonya));

        for ( int i = 0; i < countries.size(); i++ ) {
            countries.get(i).setOnClickListener(this);
        }
    }

    /**
     * Parses the https field as a String URL and opens it with ACTION_VIEW; https must hold a
     * String when this runs, or the cast throws.
     */
    public void ahref() {

        uri = Uri.parse((String) https);
        yol = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(yol);
    }

    /**
     * Saves the starting profile. Money is reset to 500 on every call, while health and strong
     * take whatever onClick set just before. "selected" becomes true, so MainActivity skips this
     * screen next time.
     */
    public void select () {
        money = 500;
        preferences.edit().putInt("health",health).apply();
        preferences.edit().putInt("money",money).apply();
        preferences.edit().putInt("strong",strong).apply();
        select = true;
        preferences.edit().putBoolean("selected",select).apply();
    }

    @Override
    public void onClick(View v) {

        // Only the country images enter this block; the select button falls through to the id
        // check below.
        if ( countries.contains(v) ) {

            // Finds the tapped image's position, then paints that image yellow and every other one
            // transparent, so exactly one stays highlighted and selectedCountry ends as that
            // position.
            for ( int i = 0 ; i < countries.size() ; i++ ) {
                if ( v.getId() == countries.get(i).getId() ) {
                    for ( int j = 0 ; j < countries.size(); j++ ) {
                        if (j != i) {
                            countries.get(j).setBackgroundColor(getResources().getColor(R.color.transp));
                        } else {
                            countries.get(j).setBackgroundColor(getResources().getColor(R.color.yellow));
                            selectedCountry = i;
                        }
                    }
                }
            }
        }
        // If no image was tapped, selectedCountry still holds its default 0, so the first
        // country's stats are used.
        if (v.getId() == R.id.select) {
            yol = new Intent(getApplicationContext(), MainScreen.class);
            preferences.edit().putInt("selectedCountry",selectedCountry).apply();
            // Index 0 gives 8 strong and 8 health, index 1 gives 7 and 6, and all others give 6
            // and 6. For example, tapping the third image and then select stores strong 6, health
            // 6 and money 500.
            switch (selectedCountry) {
                case 0 : {
                    strong = 8;
                    health = 8;
                    select();
                }
                break;
                case 1 : {
                    strong = 7;
                    health = 6;
                    select();
                }
                    break;
                case 2 : {
                    strong = 6;
                    health = 6;
                    select();
                }
                    break;
                case 3 : {
                    strong = 6;
                    health = 6;
                    select();
                }
                    break;
                case 4 : {
                    strong = 6;
                    health = 6;
                    select();

                }
                    break;
                case 5 : {
                    strong = 6;
                    health = 6;
                    select();

                }
                    break;
                case 6 : {
                    strong = 6;
                    health = 6;
                    select();
                }
                    break;
                case 7 : {
                    strong = 6;
                    health = 6;
                    select();
                }
                    break;
            }
            // Started after the writes; apply() updates the in-memory preferences at once, so
            // MainScreen's onCreate reads the new values.
            startActivity(yol);
        }
    }
}
