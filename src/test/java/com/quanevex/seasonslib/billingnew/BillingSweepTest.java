/*
 * Tests the inventory sweep begun in App.onCreate: what it grants or resets depending on which
 * items the billing service reports as owned and whether they pass the signature check. JUnit
 * makes a new instance per test, so the fields are read from the App that Robolectric built for
 * that test. Owned items set before the first finishSweep reach the unsigned sweep from start-up.
 * Items set after it reach only sweepChecked, which hands the listener a checked inventory
 * directly.
 */
package com.quanevex.seasonslib.billingnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.android.vending.billing.InAppBillingService;
import com.quanevex.seasonslib.billingnew.utils.IabResult;
import com.quanevex.seasonslib.billingnew.utils.PassedCheck;
import com.quanevex.seasonslib.bird.storage.BirdDatabaseHelper;

import org.json.JSONException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The start-up inventory sweep that App.onCreate begins (BillingManager.getInstance). */
@RunWith(RobolectricTestRunner.class)
public class BillingSweepTest {

    Application app = RuntimeEnvironment.getApplication();
    String pkg = app.getPackageName();
    /**
     * The same store App.onCreate opened, since getInstance returns the existing instance.
     */
    BirdDatabaseHelper store = BirdDatabaseHelper.getInstance(app);
    SharedPreferences settings = app.getSharedPreferences("com.quanevex.seasons.SeasonsPref", Context.MODE_PRIVATE);

    /** Lets the sweep that App.onCreate started run to its end. */
    void finishSweep() {
        // Idling the main looper runs the sweep's queued steps up to its end.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the sweep's inventory listener what the service owns, as it arrives once it passed the signature check. */
    void sweepChecked() throws JSONException {
        // Calls the listener directly, so the signature check the service's data would fail is
        // skipped. PassedCheck.inventory builds the inventory from what the service reports as
        // owned for pkg.
        BillingManager.getInstance(app).inventoryListener.onQueryInventoryFinished(
                new IabResult(0, "Inventory refresh successful."), PassedCheck.inventory(pkg));
        finishSweep();
    }

    @Test
    public void nothingOwnedLeavesPremiumOffAndKeepsTheManager() {
        int coins = store.getCoins();
        BillingManager started = BillingManager.getInstance(app);
        finishSweep();
        assertFalse(store.getPremiumSettings());
        assertFalse(store.getNoAds());
        assertEquals(coins, store.getCoins());
        // getInstance hands back the manager App.onCreate created rather than a new one.
        assertSame(started, BillingManager.getInstance(app));
    }

    @Test
    public void purchasesThatFailTheSignatureCheckGrantNothing() {
        // the service signs nothing: items it reports as owned, with the app's payloads, do not count
        int coins = store.getCoins();
        InAppBillingService.setOwnedForTest(pkg, "summer_settings", "inapp", "seas-seas1");
        InAppBillingService.setOwnedForTest(pkg, "coins_2", "inapp", pkg + "7c2seas");
        // Premium is switched on beforehand, so a reset by the sweep is visible.
        store.setPremiumSettings(true);
        finishSweep();
        assertFalse(store.getPremiumSettings());
        assertEquals(coins, store.getCoins());
    }

    @Test
    public void ownedPremiumItemKeepsPremium() throws JSONException {
        // The start-up sweep is finished first, so the items set below reach only sweepChecked.
        finishSweep();
        InAppBillingService.setOwnedForTest(pkg, "summer_settings", "inapp", "seas-seas1");
        store.setPremiumSettings(true);
        // commit() writes synchronously, so the value is stored before the sweep reads or resets
        // it.
        settings.edit().putBoolean("winter_sound", true).commit();
        sweepChecked();
        assertTrue(store.getPremiumSettings());
        // Owning the premium item also sets the no-ads flag.
        assertTrue(store.getNoAds());
        assertTrue(settings.getBoolean("winter_sound", false));
    }

    @Test
    public void lapsedPremiumResetsPremiumSettings() throws JSONException {
        finishSweep();
        // a subscription whose payload is not the app's does not count as owned
        InAppBillingService.setOwnedForTest(pkg, "premium_settings_subscription_week", "subs", "forged");
        store.setPremiumSettings(true);
        settings.edit().putBoolean("winter_sound", true).putString("xmas_countdown_key", "3").commit();
        sweepChecked();
        assertFalse(store.getPremiumSettings());
        assertFalse(store.getNoAds());
        assertFalse(settings.getBoolean("winter_sound", true));
        // The premium-only settings go back to their defaults: winter_sound off and the countdown
        // key "1".
        assertEquals("1", settings.getString("xmas_countdown_key", null));
    }

    @Test
    public void unconsumedCoinPackIsGrantedOnce() throws JSONException {
        finishSweep();
        int coins = store.getCoins();
        InAppBillingService.setOwnedForTest(pkg, "coins_2", "inapp", pkg + "7c2seas");
        // Only coins_2, whose payload is the package name plus the app's suffix, counts; coins_5
        // with another payload adds nothing.
        InAppBillingService.setOwnedForTest(pkg, "coins_5", "inapp", "forged");
        sweepChecked();
        assertEquals(coins + 1000, store.getCoins());
        // A second checked sweep adds nothing more: coins stay at the start value plus 1000.
        sweepChecked();
        assertEquals(coins + 1000, store.getCoins());
    }
}
