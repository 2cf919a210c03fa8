/*
 * Drives the money-packet screen against the in-app billing interface. With no billing service
 * bound, no packet button starts a purchase and money stays put. With PayingStore bound, a click
 * asks for a buy intent and a replayed purchase result adds money and consumes the token.
 * PayingStore records the product passed to getBuyIntent and the token passed to consumePurchase,
 * and the second test reads both afterwards. Order matters there: the executor override and the
 * service registration come before setupActivity, and the main looper is idled before any click.
 */
package com.elvabex.worldofthecrime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.android.vending.billing.IInAppBillingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.List;

/** Job 15: buying a money packet through the billing library. */
@RunWith(RobolectricTestRunner.class)
public class BuyMoneyTest {

    /** A store that exists only in this test: it sells every product and records what is consumed. */
    static class PayingStore extends IInAppBillingService.Stub {
        /**
         * Both stay null until the activity calls getBuyIntent or consumePurchase, and the second
         * test asserts on each.
         */
        String bought, consumed;

        public int isBillingSupported(int v, String p, String t) { return 0; }
        public Bundle getSkuDetails(int v, String p, String t, Bundle b) { return null; }
        public Bundle getBuyIntent(int v, String p, String sku, String t, String payload) {
            bought = sku;
            Bundle answer = new Bundle();
            answer.putInt("RESPONSE_CODE", 0);
            // FLAG_IMMUTABLE is set because recent Android versions reject a PendingIntent that
            // names no mutability flag.
            answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(
                    RuntimeEnvironment.getApplication(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
            return answer;
        }
        public Bundle getPurchases(int v, String p, String t, String token) { return null; }
        public int consumePurchase(int v, String p, String token) { consumed = token; return 0; }
        public int stub(int v, String p, String t) { return 0; }
        public Bundle getBuyIntentToReplaceSkus(int v, String p, List<String> o, String s, String t, String d) { return null; }
        public Bundle getBuyIntentExtraParams(int v, String p, String s, String t, String d, Bundle b) { return null; }
        public Bundle getPurchaseHistory(int v, String p, String t, String c, Bundle b) { return null; }
        public int isBillingSupportedExtraParams(int v, String p, String t, Bundle b) { return 0; }
    }

    @Test
    public void withNoStoreThePacketsAddNothing() {
        Game.prefs().edit().putInt("money", 100).apply();
        buy_money activity = Robolectric.setupActivity(buy_money.class);
        for (int id : new int[] {R.id.small_packet, R.id.normal_packet, R.id.big_packet}) {
            activity.findViewById(id).performClick();
        }
        // Without a bound store no purchase flow starts, and the 100 written before setup is left
        // as it was.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(100, Game.prefs().getInt("money", 0));
    }

    @Test
    public void aCompletedPurchaseAddsItsMoneyAndIsConsumed() {
        // Runs AsyncTask work inline, so whatever the activity hands to an AsyncTask has finished
        // before the next line runs.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        PayingStore store = new PayingStore();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.android.vending", "Billing"), store);
        Game.prefs().edit().putInt("money", 100).apply();
        buy_money activity = Robolectric.setupActivity(buy_money.class);
        // Delivers queued main-thread work, such as the service connection callback, so the store
        // is connected before the click.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.normal_packet).performClick();
        assertEquals("money_20000", store.bought);
        // This is the result the billing flow hands back: response code 0, an empty signature and
        // purchase data naming money_20000 with token t-20000.
        Intent paid = new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_DATA_SIGNATURE", "")
                .putExtra("INAPP_PURCHASE_DATA",
                        "{\"orderId\":\"GPA.1\",\"productId\":\"money_20000\",\"purchaseToken\":\"t-20000\"}");
        activity.onActivityResult(32459, Activity.RESULT_OK, paid);

        // The 100 held before the purchase plus the packet's 20000 gives 20100, and the
        // purchaseToken from the data is what gets consumed.
        assertEquals(20100, Game.prefs().getInt("money", 0));
        assertEquals("t-20000", store.consumed);
    }
}
