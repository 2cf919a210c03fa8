/*
 * Sells packs of in-game money through the in-app billing library. The three pack buttons start a
 * purchase on bp for product ids money_5000, money_20000 and money_50000. The library reports
 * success through onProductPurchased, which adds the amount, saves it to the shared preferences
 * and consumes the purchase so the same pack can be bought again. onActivityResult passes results
 * to bp first so the purchase flow can finish.
 */
package com.elvabex.worldofthecrime;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

public class buy_money extends AppCompatActivity implements View.OnClickListener, BillingProcessor.IBillingHandler {
    BillingProcessor bp;
    Object https;
    Uri uri;
    Intent yol;
    SharedPreferences preferences;
    /**
     * Read once in onCreate; each completed purchase adds to this in-memory value and saves it.
     */
    int money;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_money);
        Button main = findViewById(R.id.main);
        // #--- Preferences
        preferences = getSharedPreferences("com.elvabex.worldofthecrime",MODE_PRIVATE);
        money = preferences.getInt("money",0);
        // #--- Click Listener
        main.setOnClickListener(this);
        // #--- Packets
        Button small = findViewById(R.id.small_packet);
        Button normal = findViewById(R.id.normal_packet);
        Button big = findViewById(R.id.big_packet);
        small.setOnClickListener(this);
        normal.setOnClickListener(this);
        big.setOnClickListener(this);
        // #--- Set IAB
        bp = new BillingProcessor(this,null,this);
        // Starts the connection to the billing service; onBillingInitialized is called back when
        // it is ready.
        bp.initialize();
    }


    // *--- Va to other activity
    //--- ahref
    public void ahref(){
        uri = Uri.parse((String)https);
        yol = new Intent(Intent.ACTION_VIEW,uri);
        startActivity(yol);
    }
    // *--- Purchased
    public void satinAlindiginda(){

    }
    // *--- onClick
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.main:
                yol = new Intent(getApplicationContext(), MainScreen.class);
                startActivity(yol);
                break;
            case R.id.small_packet:
                bp.purchase(this, "money_5000");
                break;
            case R.id.normal_packet:
                bp.purchase(this, "money_20000");
                break;
            case R.id.big_packet:
                bp.purchase(this, "money_50000");
                break;
        }
    }
    @Override
    public void onBillingInitialized() { }
    // *--- product_purchase
    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        // Ids other than the three packs match no case, so money stays unchanged.
        switch (productId) {
            case "money_5000": {
                // Example: with 1200 money, buying the smallest pack saves 6200.
                money = money + 5000;
                preferences.edit().putInt("money", money).apply();
                bp.consumePurchase("money_5000");
                break;
            }
            case "money_20000": {
                money = money + 20000;
                preferences.edit().putInt("money", money).apply();
                bp.consumePurchase("money_20000");
                break;
            }
            case "money_50000": {
                money = money + 50000;
                preferences.edit().putInt("money", money).apply();
                bp.consumePurchase("money_50000");
                break;
            }
        }
    }
    @Override
    public void onPurchaseHistoryRestored() { }
    @Override
    public void onBillingError(int errorCode, Throwable error) { }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handleActivityResult returns true when bp handled the request, so only other results
        // reach the superclass.
        if (!bp.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
