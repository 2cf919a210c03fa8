/*
 * Main game hub. onCreate loads the player's stats from the shared preferences file, shows them,
 * runs a level-up check, reflects the prison state and shows the chosen country's flag. Buttons
 * lead to the shop, black market, business and skills screens, to a rewarded-video offer, and to a
 * paid escape from prison. Other screens change the "money" key too, so the escape and reward
 * handlers re-read it before changing it. The rewarded ad is loaded in onCreate and again each
 * time the offer dialog opens, and its listener callbacks arrive on this activity.
 */
package com.elvabex.worldofthecrime;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MainScreen extends AppCompatActivity implements View.OnClickListener, RewardedVideoAdListener {

    Intent yol;
    Uri uri;
    Object https;
    Button button_black, button_busniess, escape_v, button_skill, earn_m ;
    TextView level_view, money_view, level_now, level_next;
    /**
     * In-memory copies of stored values; next is shown as level plus one.
     */
    int exp, level, health, selectedCountry, strong , next, money, skillPoints;
    ProgressBar progressBar;
    ImageView imgCountry, prison_v;
    SharedPreferences preferences;
    /**
     * Mirrors the "prison" key. When true, business and black market are disabled and escape is
     * enabled.
     */
    boolean prison;
    final Context context = this;
    private RewardedVideoAd mRewardedVideoAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen);

        // Initializes the ads SDK with the app id resource before the rewarded ad instance is
        // requested below.
        MobileAds.initialize(this, getResources().getString(R.string.app_id));

        button_black = findViewById(R.id.black_market);
        button_busniess = findViewById(R.id.busniess);
        money_view = findViewById(R.id.money_view);
        escape_v = findViewById(R.id.escape);
        Button buy_money = findViewById(R.id.buy_money);

        button_skill = findViewById(R.id.skill);

        earn_m = findViewById(R.id.earn);

        earn_m.setOnClickListener(this);
        buy_money.setOnClickListener(this);
        button_black.setOnClickListener(this);
        button_busniess.setOnClickListener(this);



        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();


        TextView strong_view = findViewById(R.id.strong_view);
        level_now = findViewById(R.id.level_now);
        level_next = findViewById(R.id.level_next);
        level_view = findViewById(R.id.level_view);
        TextView health_view = findViewById(R.id.health_view);
        prison_v = findViewById(R.id.prison_v);


        button_skill.setOnClickListener(this);
        escape_v.setOnClickListener(this);
        // Disabled by default; enabled further down only when the stored prison flag is true.
        escape_v.setEnabled(false);

        preferences = this.getSharedPreferences("com.elvabex.worldofthecrime", Context.MODE_PRIVATE);

        prison =  preferences.getBoolean("prison", false);
        exp = preferences.getInt("exp",0);
        // Level defaults to 1, so a new player starts at level 1 with next level 2 and a bar max
        // of 1200.
        level = preferences.getInt("level",1);
        health = preferences.getInt("health",0);
        selectedCountry = preferences.getInt("selectedCountry",0);
        strong = preferences.getInt("strong",0);
        money = preferences.getInt("money",0);
        skillPoints = preferences.getInt("skill",0);
        // Yellow text marks unspent skill points; a negative count leaves the colour as laid out.
        if ( skillPoints > 0 ) button_skill.setTextColor(getResources().getColor(R.color.yellow));
        else if ( skillPoints == 0 ) button_skill.setTextColor(getResources().getColor(R.color.button_text));

        next = level + 1;

        health_view.setText(getResources().getString(R.string.health) + ": " + health);
        level_view.setText(getResources().getString(R.string.level) + ": " + level);
        level_now.setText(level + "");
        level_next.setText(next + "");
        money_view.setText(getResources().getString(R.string.money) + ": " + money + "$");
        strong_view.setText(getResources().getString(R.string.strong) + ": "+  strong);

        progressBar = findViewById(R.id.progres);
        imgCountry = findViewById(R.id.imgCountry);

        // Must come after progressBar and the level text views are found, because level_up writes
        // to them when exp is above the current threshold.
        level_up();

        // The bar max equals the level-up threshold; for example, level 3 gives 3600.
        progressBar.setMax(1200 * level);

        progressBar.setProgress(exp);


        if ( prison ) {
            prison_v.setImageDrawable(getResources().getDrawable(R.drawable.prison));
            escape_v.setEnabled(true);
            button_busniess.setEnabled(false);
            button_black.setEnabled(false);
            escape_v.setTextColor(getResources().getColor(R.color.yellow));
        } else {
            prison_v.setImageDrawable(getResources().getDrawable(R.drawable.costume));
        }


        // Index order matches the image list in Country, from 0 Turkey through 7 Japan; any other
        // value leaves the image as laid out.
        switch (selectedCountry) {
            case 0 : imgCountry.setImageDrawable(getResources().getDrawable(R.drawable.turkey));
                break;
            case 1: imgCountry.setImageDrawable(getResources().getDrawable(R.drawable.ukraine));
                break;
            case 2: imgCountry.setImageDrawable(getResources().getDrawable(R.drawable.united_states_of_america));
                break;
            case 3: imgCountry.setImageDrawable(getResources().getDrawable(R.drawable.russia));
                break;
            case 4: imgCountry.setImageDrawable(getResources().getDrawable(R.drawable.ireland));
                break;
            case 5: imgCountry.setImageDrawable(getResources().getDrawable(R.drawable.germany));
                break;
            case 6: imgCountry.setImageDrawable(getResources().getDrawable(R.drawable.italy));
                break;
            case 7: imgCountry.setImageDrawable(getResources().getDrawable(R.drawable.japan));
                break;

        }
    }

    /**
     * Requests a new rewarded video for the ad unit id in the rewarded string resource; isLoaded()
     * becomes true only after it arrives.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(getResources().getString(R.string.rewarded),
                new AdRequest.Builder().build());
    }

    /**
     * All the ad callbacks except onRewarded are left empty, so only a granted reward changes game
     * state.
     */
    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    /**
     * Needs https to hold a String URL, or the cast throws.
     */
    public void ahref() {

        uri = Uri.parse((String) https);
        yol = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(yol);
    }
    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }


    /**
     * The three toast methods differ only in the layout they inflate; each shows a long toast at
     * the bottom centre.
     */
    public void show_succes_Toast() {
        View view = getLayoutInflater().inflate(R.layout.toast_view_success, null);
        android.widget.Toast toast = new Toast(MainScreen.this);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();

    }

    public void show_level_Toast() {
        View view = getLayoutInflater().inflate(R.layout.toast_level_up, null);
        android.widget.Toast toast = new Toast(MainScreen.this);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();

    }

    public void show_fail_Toast() {

        View view = getLayoutInflater().inflate(R.layout.toast_view_fail, null);
        android.widget.Toast toast = new Toast(MainScreen.this);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();

    }

    /**
     * Shows the others dialog with the ad question. A load is started each time the dialog opens,
     * so the video may be ready by the time the player confirms.
     */
    public void showMyCustomAlertDialog() {
        final Dialog dialog = new Dialog(context);


        dialog.setContentView(R.layout.others);


        final Button dialogButton_kaydet = dialog.findViewById(R.id.button_kaydet);
        Button dialogButton_iptal = dialog.findViewById(R.id.button_iptal);


        TextView dialogTextViewBaslik = dialog.findViewById(R.id.textview_baslik);
        dialogTextViewBaslik.setText(getResources().getString(R.string.question2));

        loadRewardedVideoAd();

        dialogButton_kaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the video is not ready, the player gets a short notice and another load
                // starts; the dialog closes in both cases.
                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                } else {
                    Toast.makeText(context,"Not loaded yet,try again.",Toast.LENGTH_SHORT).show();
                    loadRewardedVideoAd();
                }
                dialog.dismiss();
            }
        });

        dialogButton_iptal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Raises the level by at most one per call, and only when exp is strictly greater than 1200
     * times the current level. Each rise grants 2 skill points and saves level and skill. Example:
     * at level 2 with exp 2500, 2500 > 2400, so level becomes 3, next 4, skill +2, bar max 3600
     * and, on Android 8.0 or later, bar min 2400. Exp of exactly 2400 does not level up.
     */
    public void level_up() {

        if ( exp > 1200 * level ) {

            level++;
            next++;
            preferences.edit().putInt("level",level).apply();

            show_level_Toast();

            skillPoints += 2;
            preferences.edit().putInt("skill",skillPoints).apply();
            progressBar.setMax( 1200 * level );
            // After the increment, level equals 1 only if the stored level was 0. Otherwise the
            // lower bound is the previous threshold.
            if ( level != 1 ) {
                // setMin exists only from API 26, so older devices keep the default minimum.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    progressBar.setMin( 1200 * ( level - 1 ));
                }
            } else {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    progressBar.setMin(1200);
                }

            }
            progressBar.setProgress(exp);
            level_now.setText(level + "");
            level_next.setText(next + "");
            level_view.setText(getResources().getString(R.string.level) + ": " + level);
        }
    }

    @Override
    public void onClick(View v) {

        // Each navigation case starts a new activity without finishing this one.
        switch (v.getId()) {

            case R.id.earn: {
                showMyCustomAlertDialog();

            }
            break;

            case R.id.buy_money: {
                yol = new Intent(getApplicationContext(), buy_money.class);
                startActivity(yol);
            }
            break;
            case R.id.black_market: {
                yol = new Intent(getApplicationContext(), blackmarket.class);
                startActivity(yol);
            }
            break;
            case R.id.busniess: {
                yol = new Intent(getApplicationContext(), business.class);
                startActivity(yol);
            }
            break;

            case R.id.skill: {
                yol = new Intent(getApplicationContext(), skills.class);
                startActivity(yol);
            }
            break;

            case R.id.escape : {
                // Escape costs 100. Both prison=false and the reduced money are written, so other
                // screens see the release. Money is re-read, as in onRewarded.
                money = preferences.getInt("money",0);
                if (money >= 100) {
                    money -=100;
                    prison = false;
                    preferences.edit().putBoolean("prison",prison).apply();
                    prison_v.setImageDrawable(getResources().getDrawable(R.drawable.costume));
                    button_busniess.setEnabled(true);
                    button_black.setEnabled(true);
                    preferences.edit().putInt("money",money).apply();
                    money_view.setText(getResources().getString(R.string.money) + ": " + money + "$");
                    // Escape is disabled again once the player is out, so the 100 cannot be paid a
                    // second time.
                    escape_v.setEnabled(false);
                    show_succes_Toast();
                    escape_v.setTextColor(getResources().getColor(R.color.button_text));
                } else {
                    // With less than 100 money, both prison and money stay unchanged.
                    show_fail_Toast();
                }
            }
            break;
        }
    }

    @Override
    public void onRewarded(RewardItem item) {

        // Each reward adds a flat 100, whatever amount the RewardItem carries.
        money = preferences.getInt("money",0);
        money += 100;
        preferences.edit().putInt("money",money).apply();
        money_view.setText(getResources().getString(R.string.money) + ": " + money + "$");

    }

    @Override
    public void onRewardedVideoCompleted() {

    }
}
