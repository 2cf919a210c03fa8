/*
 * Sets up a fight against a chosen enemy and opens war_page with that enemy's stats. onCreate
 * reads enemy_ID from the launching intent, and ready() turns it into the multiplier enemyHard and
 * puts matching target art on the five images. Each of the five attack buttons then scales fixed
 * base numbers by enemyHard, stores level, strength and health in fields and sends them with
 * enemy_ID to war_page through extra().
 */
package com.elvabex.worldofthecrime;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

// *- Activity
public class war extends AppCompatActivity implements View.OnClickListener {
    // *- Content
    Intent yol;
    Uri uri;
    ImageView one, two, three, four, five;
    Object https;
    // *- Enemy
    int enemy_ID, enemyHard, enemy_Level, enemyStrong, enemyHealth;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_war);
        // #--- Main Button
        Button attack_one = findViewById(R.id.attack_one),
                main = findViewById(R.id.main), attack_two = findViewById(R.id.attack_two),
                attack_three = findViewById(R.id.attack_three), attack_four = findViewById(R.id.attack_four),
                attack_five = findViewById(R.id.attack_five);
        // #--- ClickListener
        attack_one.setOnClickListener(this);
        main.setOnClickListener(this);
        attack_two.setOnClickListener(this);
        attack_three.setOnClickListener(this);
        attack_four.setOnClickListener(this);
        attack_five.setOnClickListener(this);
        // #--- Target images
        one = findViewById(R.id.view_one);
        two = findViewById(R.id.view_two);
        three = findViewById(R.id.view_three);
        four = findViewById(R.id.view_four);
        five = findViewById(R.id.view_five);
        // #--- Enemy from the intent
        enemy_ID = getIntent().getIntExtra("enemy_ID",0);
        // Called after the five image views are found, since it sets their drawables.
        ready();
    }
    // *- Va To Other Activity
    //--- ahref
    public void ahref(){
        uri = Uri.parse((String)https);
        yol = new Intent(Intent.ACTION_VIEW,uri);
        startActivity(yol);
    }
    // *- set_Statics
    public void extra(){
        // Writes onto the intent currently in yol, so each attack case creates the war_page intent
        // and computes the stats before calling it.
        yol.putExtra("enemy_ID",enemy_ID);
        yol.putExtra("enemy_Level",enemy_Level);
        yol.putExtra("enemyStrong",enemyStrong);
        yol.putExtra("enemyHealth",enemyHealth);
    }
    public void ready(){
        // The four cases differ only in multiplier and drawable; the order the five images are set
        // in does not matter.
        switch (enemy_ID){
            case 0:
                enemyHard = 1;
                // #<<< Enemy as Bus
                one.setImageDrawable(getResources().getDrawable(R.drawable.target));
                two.setImageDrawable(getResources().getDrawable(R.drawable.target));
                three.setImageDrawable(getResources().getDrawable(R.drawable.target));
                four.setImageDrawable(getResources().getDrawable(R.drawable.target));
                five.setImageDrawable(getResources().getDrawable(R.drawable.target));
                break;
            case 1:
                enemyHard = 2;
                one.setImageDrawable(getResources().getDrawable(R.drawable.target_easy));
                two.setImageDrawable(getResources().getDrawable(R.drawable.target_easy));
                three.setImageDrawable(getResources().getDrawable(R.drawable.target_easy));
                four.setImageDrawable(getResources().getDrawable(R.drawable.target_easy));
                five.setImageDrawable(getResources().getDrawable(R.drawable.target_easy));
                break;
            case 2:
                enemyHard = 3;
                one.setImageDrawable(getResources().getDrawable(R.drawable.target_hard));
                three.setImageDrawable(getResources().getDrawable(R.drawable.target_hard));
                four.setImageDrawable(getResources().getDrawable(R.drawable.target_hard));
                two.setImageDrawable(getResources().getDrawable(R.drawable.target_hard));
                five.setImageDrawable(getResources().getDrawable(R.drawable.target_hard));
                break;
            case 3:
                enemyHard = 4;
                one.setImageDrawable(getResources().getDrawable(R.drawable.target_expert));
                four.setImageDrawable(getResources().getDrawable(R.drawable.target_expert));
                two.setImageDrawable(getResources().getDrawable(R.drawable.target_expert));
                three.setImageDrawable(getResources().getDrawable(R.drawable.target_expert));
                five.setImageDrawable(getResources().getDrawable(R.drawable.target_expert));
                break;
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.attack_one:
                yol = new Intent(getApplicationContext(),war_page.class);
                // Attack n uses level n, strength 2n+1 and health 3n+3, each times enemyHard; for
                // enemy_ID 2, enemyHard is 3, so this first attack sends level 3, strength 9 and
                // health 18.
                enemy_Level = 1 * enemyHard;
                enemyStrong = 3 * enemyHard;
                enemyHealth = 6 * enemyHard;
                extra();
                startActivity(yol);
                break;
            case R.id.attack_two:
                yol = new Intent(getApplicationContext(),war_page.class);
                // Second attack, n = 2: against enemy_ID 0 this sends level 2, strength 5 and
                // health 9.
                enemy_Level = 2 * enemyHard;
                enemyStrong = 5 * enemyHard;
                enemyHealth = 9 * enemyHard;
                extra();
                startActivity(yol);
                break;
            case R.id.attack_three:
                yol = new Intent(getApplicationContext(),war_page.class);
                enemy_Level = 3 * enemyHard;
                enemyStrong = 7 * enemyHard;
                enemyHealth = 12 * enemyHard;
                extra();
                startActivity(yol);
                break;
            case R.id.attack_four:
                yol = new Intent(getApplicationContext(),war_page.class);
                enemy_Level = 4 * enemyHard;
                enemyStrong = 9 * enemyHard;
                enemyHealth = 15 * enemyHard;
                extra();
                startActivity(yol);
                break;
            case R.id.attack_five:
                yol = new Intent(getApplicationContext(),war_page.class);
                // Strongest case: with enemyHard 4 the fifth attack sends level 20, strength 44
                // and health 72.
                enemy_Level = 5 * enemyHard;
                enemyStrong = 11 * enemyHard;
                enemyHealth = 18 * enemyHard;
                extra();
                startActivity(yol);
                break;
            case R.id.main:
                // The main button leaves without adding any extras.
                yol = new Intent(getApplicationContext(),MainScreen.class);
                startActivity(yol);
                break;
        }
    }
}
