/*
 * Lets the player spend skill points on strength or health. onCreate reads health, strong and
 * skill from the shared preferences and screen() shows them. Each plus button moves one point from
 * skillPoints into its stat when at least one is left, saves both values and redraws; with no
 * points a tap only redraws.
 */
package com.elvabex.worldofthecrime;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class skills extends AppCompatActivity implements View.OnClickListener {
    Object https;
    Uri uri;
    Intent yol;
    SharedPreferences preferences;
    TextView health_v, strong_v, sp;
    int health, strong, skillPoints;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skills);
        // #<<< Button
        Button main = findViewById(R.id.main);
        Button plus_str = findViewById(R.id.plus_str);
        Button plus_hp = findViewById(R.id.plus_heal);
        // #--- Preferences
        preferences = getSharedPreferences("com.elvabex.worldofthecrime",MODE_PRIVATE);
        // #--- SetOnClickListsner
        plus_str.setOnClickListener(this);
        plus_hp.setOnClickListener(this);
        main.setOnClickListener(this);
        // #--- Preferences
        health = preferences.getInt("health",0);
        strong = preferences.getInt("strong",0);
        skillPoints = preferences.getInt("skill",0);
        health_v = findViewById(R.id.health_v);
        strong_v = findViewById(R.id.strong_v);
        sp = findViewById(R.id.skill_points_v);
        // Runs after the three text views are found because it writes into them.
        screen();
    }

    // *-  Va To Other Activity
    //--- ahref
    public void ahref(){
        uri = Uri.parse((String)https);
        yol = new Intent(Intent.ACTION_VIEW,uri);
        startActivity(yol);
    }
    // *- Show the stats
    public void screen(){
        // Each label is a string resource followed by ": " and the current number.
        health_v.setText(getResources().getString(R.string.health) + ": " + health);
        strong_v.setText(getResources().getString(R.string.strong)+ ": "  + strong);
        sp.setText(getResources().getString(R.string.skill_point) + ": " + skillPoints);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.main:
                yol = new Intent(getApplicationContext(),MainScreen.class);
                startActivity(yol);
                break;
            case R.id.plus_str:
                // Example: with 2 points and strong 10, one tap leaves 1 point and strong 11; at 0
                // the branch is skipped so points never go below zero.
                if (skillPoints > 0){
                    skillPoints--;
                    strong++;
                    // Both values are saved on each tap, so other screens reading strong and skill
                    // see the spent point.
                    preferences.edit().putInt("strong",strong).apply();
                    preferences.edit().putInt("skill",skillPoints).apply();
                }
                screen();
                break;
            case R.id.plus_heal:
                if (skillPoints > 0){
                    skillPoints--;
                    health++;
                    preferences.edit().putInt("health",health).apply();
                    preferences.edit().putInt("skill",skillPoints).apply();
                }
                screen();
                break;
        }
    }
}
