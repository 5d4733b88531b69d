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
import com.quanevex.seasonslib.bird.storage.BirdDatabaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The start-up inventory sweep that App.onCreate begins (BillingManager.getInstance). */
@RunWith(RobolectricTestRunner.class)
public class BillingSweepTest {

    Application app = RuntimeEnvironment.getApplication();
    String pkg = app.getPackageName();
    BirdDatabaseHelper store = BirdDatabaseHelper.getInstance(app);
    SharedPreferences settings = app.getSharedPreferences("com.quanevex.seasons.SeasonsPref", Context.MODE_PRIVATE);

    @Before
    public void nothingOwned() {
        InAppBillingService.resetForTest();
    }

    /** The stand-in outlives the test's app: leave nothing owned to the next test. */
    @After
    public void forget() {
        InAppBillingService.resetForTest();
    }

    /** Lets the sweep that App.onCreate started run to its end. */
    void finishSweep() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void restartSweep() {
        BillingManager.reset();
        BillingManager.getInstance(app);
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
        assertSame(started, BillingManager.getInstance(app));
    }

    @Test
    public void ownedPremiumItemKeepsPremium() {
        InAppBillingService.setOwnedForTest(pkg, "summer_settings", "inapp", "seas-seas1");
        store.setPremiumSettings(true);
        settings.edit().putBoolean("winter_sound", true).commit();
        finishSweep();
        assertTrue(store.getPremiumSettings());
        assertTrue(store.getNoAds());
        assertTrue(settings.getBoolean("winter_sound", false));
    }

    @Test
    public void lapsedPremiumResetsPremiumSettings() {
        // a subscription whose payload is not the app's does not count as owned
        InAppBillingService.setOwnedForTest(pkg, "premium_settings_subscription_week", "subs", "forged");
        store.setPremiumSettings(true);
        settings.edit().putBoolean("winter_sound", true).putString("xmas_countdown_key", "3").commit();
        finishSweep();
        assertFalse(store.getPremiumSettings());
        assertFalse(store.getNoAds());
        assertFalse(settings.getBoolean("winter_sound", true));
        assertEquals("1", settings.getString("xmas_countdown_key", null));
    }

    @Test
    public void unconsumedCoinPackIsGrantedOnce() {
        int coins = store.getCoins();
        InAppBillingService.setOwnedForTest(pkg, "coins_2", "inapp", pkg + "7c2seas");
        InAppBillingService.setOwnedForTest(pkg, "coins_5", "inapp", "forged");
        finishSweep();
        assertEquals(coins + 1000, store.getCoins());
        restartSweep();
        assertEquals(coins + 1000, store.getCoins());
    }
}
