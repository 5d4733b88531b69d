/*
 * Robolectric tests for the AdDialog activity: how often it is opened, which ads it loads, the
 * ad-free purchase button, and purchase-state intents that fail the signature check. Each activity
 * built in a test shares the application's "com.quanevex.seasons.SeasonsPref" preferences, so a
 * second dialog in the same test sees the first one's count. Before asserting, each test idles the
 * main looper so that posted work (ad loads, billing replies) has run.
 */
package com.quanevex.seasons.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.ads.AdView;
import com.quanevex.seasons.ViewIds;
import com.quanevex.seasons.billing.BillingService;
import com.quanevex.seasons.billing.PurchaseResponseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdDialogTest {

    /**
     * Reads the same private preferences file the dialog writes, so any Context of the app sees
     * its counter and flags.
     */
    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("com.quanevex.seasons.SeasonsPref", Context.MODE_PRIVATE);
    }

    @Test
    public void opensCountsLoadsBannerAndEverySecondOpeningAnInterstitial() {
        AdDialog first = Robolectric.buildActivity(AdDialog.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, prefs(first).getInt("ad_dialog_count", 0));
        assertNotNull(((AdView) first.findViewById(ViewIds.adView)).getLastRequest());
        // The interstitial is read from a private field by reflection; on the first opening (count
        // 1) it is still null.
        assertNull(ReflectionHelpers.getField(first, "interstitialAd"));

        // Built in the same test, so the stored count goes from 1 to 2, and this opening creates
        // the interstitial.
        AdDialog second = Robolectric.buildActivity(AdDialog.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, prefs(second).getInt("ad_dialog_count", 0));
        assertNotNull(ReflectionHelpers.getField(second, "interstitialAd"));

        second.findViewById(ViewIds.okButton).performClick();
        assertTrue(second.isFinishing());
    }

    @Test
    public void adFreeButtonRunsThePurchaseWhichEndsUnpaid() {
        ActivityController<AdDialog> controller = Robolectric.buildActivity(AdDialog.class).setup();
        AdDialog dialog = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(ViewIds.adFreeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isFinishing());
        assertFalse(prefs(dialog).getBoolean("ads_free", false));
        boolean cancelled = false;
        // The purchase outcome shows only in the BillingService log. The loop ORs over every
        // message, so other log lines and their order do not matter.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BillingService")) {
            cancelled |= item.msg.equals("RequestPurchase answered RESULT_USER_CANCELED");
        }
        assertTrue(cancelled);
        controller.pause().stop().destroy();
    }

    @Test
    public void purchaseDataThatFailsTheSignatureCheckGrantsNothing() {
        AdDialog dialog = Robolectric.buildActivity(AdDialog.class).setup().get();
        // A one-element array, because a lambda can only capture effectively final locals and
        // still needs to count calls.
        final int[] heard = {0};
        PurchaseResponseHandler.Observer observer = (state, product, order, time, payload) -> heard[0]++;
        PurchaseResponseHandler.register(observer);
        BillingService service = new BillingService();
        service.attachContext(dialog);
        // One order for ads_free with purchaseState 0, sent with a signature the check must
        // reject. The trailing 1 is the start id handed to handleCommand.
        service.handleCommand(new Intent("com.android.vending.billing.PURCHASE_STATE_CHANGED")
                .putExtra("inapp_signed_data", "{\"orders\":[{\"notificationId\":\"n1\","
                        + "\"purchaseState\":0,\"productId\":\"ads_free\",\"purchaseTime\":1}]}")
                .putExtra("inapp_signature", "Zm9yZ2Vk"), 1);
        PurchaseResponseHandler.unregister(observer);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, heard[0]);
        assertFalse(prefs(dialog).getBoolean("ads_free", false));
    }
}
