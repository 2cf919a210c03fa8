/*
 * Runs a shop where the player taps one of six item images and buys it with in-game money kept in
 * shared preferences. onCreate loads money, strong, health and six bought flags, and every click
 * goes through onClick. An image tap highlights that image and stores its list index in
 * selectedGuns. The buy button checks that index's price and flag, deducts the price, raises
 * strong (health for the sixth item), saves the flag and totals, and shows a success or fail
 * toast.
 */
package com.elvabex.worldofthecrime;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class blackmarket extends AppCompatActivity implements View.OnClickListener {
    // *- content
    Uri uri;
    Object https;
    Intent yol;
    // *- Settings
    int money, strong, health, selectedGuns;
    /**
     * One flag per item in list order, saved as buyed1 to buyed6; a true flag makes that item's
     * buy branch show the fail toast, so each item sells once.
     */
    Boolean buyed, buyed2,buyed3,buyed4,buyed5,buyed6;
    TextView money_view;
    /**
     * Position in this list is the item index that selectedGuns holds and the buy switch cases 0
     * to 5 use, so reordering the adds in addGuns changes which price and reward each image gets.
     */
    ArrayList<ImageView> guns;
    // *- Preferences
    SharedPreferences preferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blackmarket);
        // #<<< Button
        Button main = findViewById(R.id.main);
        Button buy = findViewById(R.id.buy);
        // Runs after setContentView because it looks up the six image views in that layout and
        // registers this activity as their click listener.
        addGuns();
        // #--- Preferences
        money_view = findViewById(R.id.money_view);
        // The same preferences file name is opened by the other screens, so money, strong and
        // health written here are what they read.
        preferences = getSharedPreferences("com.elvabex.worldofthecrime",MODE_PRIVATE);
        money = preferences.getInt("money",0);
        strong = preferences.getInt("strong",0);
        health = preferences.getInt("health",0);
        buyed = preferences.getBoolean("buyed1",false);
        buyed2 = preferences.getBoolean("buyed2",false);
        buyed3 = preferences.getBoolean("buyed3",false);
        buyed4 = preferences.getBoolean("buyed4",false);
        buyed5 = preferences.getBoolean("buyed5",false);
        buyed6 = preferences.getBoolean("buyed6",false);
        // #--- SetText
        money_view.setText(money+"$");
        // #--- Click
        main.setOnClickListener(this);
        buy.setOnClickListener(this);
    }
    // *- Gun images, selectable by click
    private void addGuns() {
        guns = new ArrayList<>();
        guns.add(findViewById(R.id.pis));
        guns.add(findViewById(R.id.uz));
        guns.add(findViewById(R.id.tom));
        guns.add(findViewById(R.id.akk));
        guns.add(findViewById(R.id.mac));
        guns.add(findViewById(R.id.bull));
        for (int i = 0; i < guns.size(); i++) {
            guns.get(i).setOnClickListener(this);
        }
    }
    //--- ahref
    public void ahref(){
        uri = Uri.parse((String)https);
        yol = new Intent(Intent.ACTION_VIEW,uri);
        startActivity(yol);
    }
    // *- Don't buy now
    public void show_fail_Toast() {
        // #--- create the layout of our custom toast
        View toast_view = getLayoutInflater().inflate(R.layout.toast_view_fail,null);
        Toast toast = new Toast(this);
        toast.setView(toast_view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER,0,0);
        toast.show();
    }
    public void show_succes_Toast(){
        View toast_view = getLayoutInflater().inflate(R.layout.toast_view_success,null);
        Toast toast = new Toast(this);
        toast.setView(toast_view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM| Gravity.CENTER,0,0);
        toast.show();
    }
    /**
     * Saves money and strong as separate edits and refreshes the label; items 0 to 4 call it,
     * while item 5 writes health and money itself because it leaves strong unchanged.
     */
    public void add(){
        preferences.edit().putInt("money",money).apply();
        preferences.edit().putInt("strong",strong).apply();
        money_view.setText(money + "$");
    }
    // *-  select and buy guns
    @Override
    public void onClick(View v) {
        // --- guns
        if (guns.contains(v)) {
            // Finds the tapped image's index by matching view ids, then the inner loop repaints
            // all six so only that one is yellow and the rest are transparent.
            for (int i = 0; i < guns.size(); i++) {
                if (v.getId() == guns.get(i).getId()) {
                    for (int j = 0; j < guns.size(); j++) {
                        if (j != i) {
                            guns.get(j).setBackgroundColor(getResources().getColor(R.color.transp));
                        } else {
                            guns.get(j).setBackgroundColor(getResources().getColor(R.color.yellow));
                            selectedGuns = i;
                        }
                    }
                }
            }
        }
        // Image taps also reach this switch but match neither case, so they only change the
        // selection.
        switch (v.getId()) {
            case R.id.main:
                yol = new Intent(getApplicationContext(), MainScreen.class);
                startActivity(yol);
                break;
            case R.id.buy:
                // Money is re-read before each purchase so amounts saved by other screens count;
                // strong and health keep the values read in onCreate.
                money = preferences.getInt("money",0);
                // selectedGuns starts at 0, so pressing buy before tapping any image tries the
                // first item.
                switch (selectedGuns){
                    case 0:
                        // Example: with 800 money and item 0 not yet bought, money becomes 300,
                        // strong rises by 10 and buyed1 is saved; with 400 money or the flag
                        // already true, only the fail toast shows.
                        if (money >= 500 && !buyed){
                            money = money-500;
                            strong = strong +10;
                            buyed=true;
                            preferences.edit().putBoolean("buyed1",buyed).apply();
                            add();
                            show_succes_Toast();
                        } else show_fail_Toast();
                        break;
                    case 1:
                        if (money >= 2500 && !buyed2){
                            money = money- 2500;
                            strong = strong +25;
                            buyed2 = true;
                            preferences.edit().putBoolean("buyed2",buyed2).apply();
                            add();
                            show_succes_Toast();
                        } else show_fail_Toast();
                        break;
                    case 2:
                        if (money >= 5000 && !buyed3){
                            money = money- 5000;
                            strong = strong +50;
                            buyed3 = true;
                            preferences.edit().putBoolean("buyed3",buyed3).apply();
                            add();
                            show_succes_Toast();
                        } else show_fail_Toast();
                        break;
                    case 3:
                        if (money >= 7000 && !buyed4){
                            money = money- 7000;
                            strong = strong +75;
                            buyed4 = true;
                            preferences.edit().putBoolean("buyed4",buyed4).apply();
                            add();
                            show_succes_Toast();
                        } else show_fail_Toast();
                        break;
                    case 4:
                        if (money >= 15000 && !buyed5){
                            money = money- 15000;
                            strong = strong +150;
                            buyed5 = true;
                            preferences.edit().putBoolean("buyed5",buyed5).apply();
                            add();
                            show_succes_Toast();
                        } else show_fail_Toast();
                        break;
                    case 5:
                        if (money >= 20000 && !buyed6){
                            money = money- 20000;
                            // The sixth item, at 20000 money, is the only one that adds health
                            // (100) instead of strength.
                            health = health +100;
                            buyed6 = true;
                            preferences.edit().putBoolean("buyed6",buyed6).apply();
                            preferences.edit().putInt("health",health).apply();
                            preferences.edit().putInt("money",money).apply();
                            money_view.setText(money + "$");
                            show_succes_Toast();
                        } else show_fail_Toast();
                        break;
                }
                break;
        }
    }
}
