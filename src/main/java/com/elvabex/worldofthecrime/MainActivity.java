/*
 * Start menu with three buttons: one continues the game, one opens a dialog offering a store link,
 * and one closes the activity. The start button picks the next screen from the "selected" flag
 * that Country writes. A new player goes to country choice and a returning one goes straight to
 * MainScreen.
 */
package com.elvabex.worldofthecrime;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    Intent yol;
    Uri uri;
    Object https;
    boolean selected;
    SharedPreferences preferences;
    /**
     * Kept so the anonymous listeners in the dialog can refer to this activity as their context.
     */
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Button start = findViewById(R.id.s);
        Button other = findViewById(R.id.o);
        Button exit = findViewById(R.id.e);

        start.setOnClickListener(this);
        other.setOnClickListener(this);
        exit.setOnClickListener(this);

        preferences = this.getSharedPreferences("com.elvabex.worldofthecrime", Context.MODE_PRIVATE);
        // Read once here, so a change made by another screen is seen only when this activity is
        // created again.
        selected =  preferences.getBoolean("selected", false);
    }

    /**
     * Needs https to already hold a String URL; the dialog's confirm button sets it just before
     * calling.
     */
    public void ahref() {

        uri = Uri.parse((String) https);
        yol = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(yol);
    }

    /**
     * Builds a dialog from the others layout with the question text. Confirm opens the developer
     * page in the store through ahref, and cancel only dismisses the dialog.
     */
    public void showMyCustomAlertDialog() {
        final Dialog dialog = new Dialog(context);


        dialog.setContentView(R.layout.others);


        Button dialogButton_kaydet = dialog.findViewById(R.id.button_kaydet);
        Button dialogButton_iptal = dialog.findViewById(R.id.button_iptal);


        TextView dialogTextViewBaslik = dialog.findViewById(R.id.textview_baslik);
        dialogTextViewBaslik.setText(getResources().getString(R.string.question));


        dialogButton_kaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                https = "https://play.google.com/store/apps/developer?id=Example+Studio";

                    ahref();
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

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.s : {
                // false by default, so a fresh install goes to Country first.
                if (!selected ) {
                    yol = new Intent(getApplicationContext(), Country.class);
                    startActivity(yol);
                } else {
                    yol = new Intent(getApplicationContext(), MainScreen.class);

                    startActivity(yol);
                }
            }
            break;
            case R.id.o : {
                showMyCustomAlertDialog();
            }
            break;
            case R.id.e : {
                // Closes only this activity.
                finish();
            }
            break;

        }

    }
}
