/*
 * Shows the attack choices for businesses plus links to the main screen and the bank robbery
 * screen. Each attack button builds a new intent to war in yol, sets enemy_ID from 0 to 3 and
 * copies it onto that intent through extra() before starting it. onCreate starts loading an
 * interstitial ad so it may be ready when the bank button is tapped. finished() sets which later
 * attack buttons are enabled from three flags.
 */
package com.elvabex.worldofthecrime;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

// *- Activity
public class business extends AppCompatActivity implements View.OnClickListener {
    // *- content
    private InterstitialAd mInterstitialAd;
    Object https;
    Uri uri;
    Intent yol;
    Button button_attack_bus_two, button_attack_bus_three, button_attack_bus_four;
    // *- Enemy
    int enemy_ID;
    /**
     * Read only by finished(); each flag decides one of the later attack buttons.
     */
    Boolean finished1,finished2,finished3;
    // *- Preferences
    SharedPreferences preferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business);
        // #--- Buttons
        Button attack = findViewById(R.id.attack_bus_on);
        Button main = findViewById(R.id.main);
        Button bank = findViewById(R.id.bank);
        button_attack_bus_two = findViewById(R.id.attack_bus_two);
        button_attack_bus_three = findViewById(R.id.attack_bus_three);
        button_attack_bus_four = findViewById(R.id.attack_bus_four);
        // #--- ClickListener
        attack.setOnClickListener(this);
        main.setOnClickListener(this);
        bank.setOnClickListener(this);
        button_attack_bus_two.setOnClickListener(this);
        button_attack_bus_three.setOnClickListener(this);
        button_attack_bus_four.setOnClickListener(this);
        // #--- Ads and Preferences
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        preferences = getSharedPreferences("com.elvabex.worldofthecrime",MODE_PRIVATE);
    }
    // *- Va To Other Activity
    //--- ahref
    public void ahref(){
        uri = Uri.parse((String)https);
        yol = new Intent(Intent.ACTION_VIEW,uri);
        startActivity(yol);
    }
    // *- Enable the attack buttons by finished state
    public void finished(){
        // Only the first true flag in the order finished1, finished2, finished3 enables its
        // button; with finished1 and finished2 both true, only attack_bus_two is enabled and the
        // others keep their state. All three are disabled only when every flag is false.
        if (finished1){
            button_attack_bus_two.setEnabled(true);
        } else {
            if (finished2){
                button_attack_bus_three.setEnabled(true);
            } else {
                if (finished3){
                    button_attack_bus_four.setEnabled(true);
                } else{
                    button_attack_bus_two.setEnabled(false);
                    button_attack_bus_three.setEnabled(false);
                    button_attack_bus_four.setEnabled(false);
                }
            }
        }
    }
    public void extra(){
        // Writes onto whatever intent yol currently holds, so each case assigns the new war intent
        // and enemy_ID first and starts the activity after.
        yol.putExtra("enemy_ID",enemy_ID);
    }
    @Override
    @SuppressWarnings("deprecation")
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.attack_bus_on:
                yol = new Intent(getApplicationContext(),war.class);
                // war reads this extra and turns ids 0 to 3 into difficulty multipliers 1 to 4.
                enemy_ID = 0;
                extra();
                startActivity(yol);
                break;
            case R.id.main:
                yol = new Intent(getApplicationContext(),MainScreen.class);
                startActivity(yol);
                break;
            case R.id.bank:
                yol = new Intent(getApplicationContext(),bank_rob.class);
                startActivity(yol);
                //--- ads
                if (mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                break;
            case R.id.attack_bus_two:
                yol = new Intent(getApplicationContext(),war.class);
                enemy_ID = 1;
                extra();
                startActivity(yol);
                break;
            case R.id.attack_bus_three:
                yol = new Intent(getApplicationContext(),war.class);
                enemy_ID = 2;
                extra();
                startActivity(yol);
                break;
            case R.id.attack_bus_four:
                yol = new Intent(getApplicationContext(),war.class);
                enemy_ID = 3;
                extra();
                startActivity(yol);
                break;
        }
    }
}
