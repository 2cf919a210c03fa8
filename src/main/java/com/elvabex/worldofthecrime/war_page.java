/*
 * Runs a single-round fight screen between the player and an enemy. onCreate reads the enemy's
 * stats from the launching intent's extras and the player's stats from SharedPreferences, shows
 * both sets in labels, and then calls ready() to pick the flag and target images. The war button
 * calls war_finish, which applies one exchange of damage, shows a win or loss toast, stores
 * rewards on a win, and opens MainScreen. The main button opens MainScreen without fighting.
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

public class war_page extends AppCompatActivity implements View.OnClickListener {

    ImageView imgCountry,target;
    /**
     * Player stats, loaded from SharedPreferences in onCreate; war_finish changes health, money
     * and exp in place.
     */
    int selectedCountry, level, strong, health , money, deger, exp;
    /**
     * Enemy stats, taken from the intent extras; enemy_Level defaults to 1 and the others default
     * to 0 when an extra is absent.
     */
    int enemyStrong,enemyHealth,enemy_ID,enemy_Level;
    SharedPreferences preferences;
    Object https;
    /**
     * A single Intent field that is reused for every navigation in this class.
     */
    Intent yol;
    Uri uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_war_page);

        imgCountry = findViewById(R.id.player_counrty);
        target = findViewById(R.id.target);

        Button main = findViewById(R.id.main);
        main.setOnClickListener(this);
        Button war = findViewById(R.id.war);
        war.setOnClickListener(this);
        Intent intent = getIntent();

        enemy_ID = intent.getIntExtra("enemy_ID",0);
        enemy_Level = intent.getIntExtra("enemy_Level",1);
        enemyStrong = intent.getIntExtra("enemyStrong",0);
        enemyHealth = intent.getIntExtra("enemyHealth",0);

        // Uses the same preferences file and keys as the values war_finish later writes back.
        preferences = getSharedPreferences("com.elvabex.worldofthecrime",MODE_PRIVATE);
        money = preferences.getInt("money",0);
        selectedCountry = preferences.getInt("selectedCountry",0);
        deger = preferences.getInt("deger",0);
        level = preferences.getInt("level",1);
        health = preferences.getInt("health",0);
        exp = preferences.getInt("exp",0);
        strong = preferences.getInt("strong",0);
        TextView mstrong = findViewById(R.id.enemy_strong_v);
        TextView mlevel = findViewById(R.id.enemy_strong_l);
        TextView mhealth = findViewById(R.id.enemy_strong_h);
        TextView mpstrong = findViewById(R.id.strong_view);
        TextView mplevel = findViewById(R.id.level_view);
        TextView mphealth = findViewById(R.id.health_view);
        mstrong.setText(getResources().getString(R.string.strong)+": "+enemyStrong);
        mlevel.setText(getResources().getString(R.string.level)+": "+enemy_Level);
        mhealth.setText(getResources().getString(R.string.health)+": "+enemyHealth);
        mphealth.setText(getResources().getString(R.string.health)+": "+health);
        mplevel.setText(getResources().getString(R.string.level)+": "+level);
        mpstrong.setText(getResources().getString(R.string.strong)+": "+strong);
        // Must run after the preference and intent reads, because it switches on selectedCountry
        // and enemy_ID.
        ready();
    }
    /**
     * Inflates a custom layout as the toast's view. The win toast below differs only in the layout
     * it inflates.
     */
    public void show_loss_Toast() {
        View toast_lay = getLayoutInflater().inflate(R.layout.toast_view_loss,null);
        Toast composeToast = new Toast(this);
        composeToast.setView(toast_lay);
        composeToast.setDuration(Toast.LENGTH_SHORT);
        composeToast.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 0);
        composeToast.show();
    }
    public void show_win_Toast() {
        View toast_lay = getLayoutInflater().inflate(R.layout.toast_view_win,null);
        Toast composeToast = new Toast(this);
        composeToast.setView(toast_lay);
        composeToast.setDuration(Toast.LENGTH_SHORT);
        composeToast.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 0);
        composeToast.show();
    }

    /**
     * Parses the string held in https as a Uri and hands it to ACTION_VIEW, so another activity
     * opens it.
     */
    public void ahref(){

        uri = Uri.parse((String) https);
        yol = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(yol);
    }
    public void war_finish(){

        // Each side deals level * strength damage to the other
        int esv = enemy_Level*enemyStrong;
        int psv = level*strong;
        enemyHealth-=psv;
        health-=esv;
        // The player's health is tested first, so a round in which both sides reach zero counts as
        // a loss. For example, level 2 and strong 10 deal 20, while enemy_Level 3 and enemyStrong
        // 5 deal 15. Then health 30 becomes 15 and enemyHealth 18 becomes -2, which reaches the
        // win branch.
        if( health<=0 ){
            show_loss_Toast();
            yol = new Intent(getApplicationContext(), MainScreen.class);
            startActivity(yol);
        }else if(enemyHealth<=0){
            // Money is read again from preferences before 25 is added. Exp is not read again, so
            // it builds on the value loaded in onCreate.
            money = preferences.getInt("money",0);
            money+=25;
            exp+=300;
            // Exp and money are saved with separate apply() calls. The new health and enemyHealth
            // values stay only in the fields.
            preferences.edit().putInt("exp",exp).apply();
            preferences.edit().putInt("money",money).apply();
            if (deger < deger) {
                preferences.edit().putInt("deger",deger).apply();
            }
            show_win_Toast();
            yol = new Intent(getApplicationContext(), MainScreen.class);
            startActivity(yol);
        }else {
            show_loss_Toast();
            yol = new Intent(getApplicationContext(), MainScreen.class);
            startActivity(yol);
        }
    }

    @Override
    public void onClick(View view) {
        // Main leaves without fighting. War resolves the fight, and war_finish does its own
        // navigation.
        switch (view.getId()) {
            case R.id.main:
                yol = new Intent(getApplicationContext(), MainScreen.class);
                startActivity(yol);
                break;
            case R.id.war:
                war_finish();
                break;
        }
    }

    public void ready() {
        // Values 0 to 7 each select a flag drawable. Any other value leaves the image the layout
        // already had.
        switch (selectedCountry) {
            case 0:
                imgCountry.setImageDrawable(getResources().getDrawable(R.drawable.turkey));
                break;
            case 1:
                imgCountry.setImageDrawable(getResources().getDrawable(R.drawable.ukraine));
                break;
            case 2:
                imgCountry.setImageDrawable(getResources().getDrawable(R.drawable.united_states_of_america));
                break;
            case 3:
                imgCountry.setImageDrawable(getResources().getDrawable(R.drawable.russia));
                break;
            case 4:
                imgCountry.setImageDrawable(getResources().getDrawable(R.drawable.ireland));
                break;
            case 5:
                imgCountry.setImageDrawable(getResources().getDrawable(R.drawable.germany));
                break;
            case 6:
                imgCountry.setImageDrawable(getResources().getDrawable(R.drawable.italy));
                break;
            case 7:
                imgCountry.setImageDrawable(getResources().getDrawable(R.drawable.japan));
                break;
            default:
                break;
        }
        // enemy_ID values 0 to 3 select a target drawable. Other IDs leave the layout's image
        // unchanged.
        if (enemy_ID==0){
            target.setImageDrawable(getResources().getDrawable(R.drawable.target));
        }else if (enemy_ID==1){
            target.setImageDrawable(getResources().getDrawable(R.drawable.target_easy));
        }else if (enemy_ID==2){
            target.setImageDrawable(getResources().getDrawable(R.drawable.target_hard));
        }else if (enemy_ID==3){
            target.setImageDrawable(getResources().getDrawable(R.drawable.target_expert));
        }
    }
}
