/*
 * Bank robbery screen. A single roll decides between prison and a 1200 payout, and the result is
 * written to the shared preferences file. MainScreen is then opened again so it reloads and shows
 * the new state. The main button returns to MainScreen without changing anything.
 */
package com.elvabex.worldofthecrime;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class bank_rob extends AppCompatActivity implements View.OnClickListener {

    Intent yol;
    Uri uri;
    SharedPreferences preferences;
    Object https;
    int money,chance;
    boolean prison;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_rob);

        Button main = findViewById(R.id.main);
        preferences = this.getSharedPreferences("com.elvabex.worldofthecrime", Context.MODE_PRIVATE);
        // Loaded at creation; the success branch reads the key again before adding to it.
        money =  preferences.getInt("money", 0);

        main.setOnClickListener(this);

        Button rob_ = findViewById(R.id.rob);
        rob_.setOnClickListener(this);
    }

    /**
     * Requires https to hold a String URL when called.
     */
    public void ahref() {

        uri = Uri.parse((String) https);
        yol = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(yol);
    }

    /**
     * Both toasts use a short duration and differ only in their layout.
     */
    public void show_fail_Toast() {

        View view = getLayoutInflater().inflate(R.layout.toast_view_fail, null);
        android.widget.Toast toast = new Toast(bank_rob.this);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();

    }

    public void show_succes_Toast() {

        View view = getLayoutInflater().inflate(R.layout.toast_view_success, null);
        android.widget.Toast toast = new Toast(bank_rob.this);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.main:
                yol = new Intent(getApplicationContext(), MainScreen.class);
                startActivity(yol);
                break;
            case R.id.rob:
                // nextInt(12) gives 0 to 11 and only 7 counts as success. So a robbery succeeds 1
                // time in 12 and sends the player to prison the other 11.
                chance = new Random().nextInt(12);
                if ( chance != 7 ) {
                    prison = true;
                    // MainScreen reads this flag in onCreate, then disables business and black
                    // market and enables the paid escape; money is left unchanged on failure.
                    preferences.edit().putBoolean("prison",prison).apply();
                    show_fail_Toast();
                    // A new MainScreen is started in both branches, so its onCreate reloads the
                    // stored values.
                    yol = new Intent(getApplicationContext(), MainScreen.class);
                    startActivity(yol);
                } else {
                    // Success adds 1200 to the money stored now, as other screens may have changed
                    // it since this one opened, and writes the total back under the "money" key.
                    money = preferences.getInt("money", 0);
                    money += 1200;
                    preferences.edit().putInt("money",money).apply();
                    show_succes_Toast();
                    yol = new Intent(getApplicationContext(), MainScreen.class);
                    startActivity(yol);
                }
                break;
        }
    }
}
