package com.quanevex.seasonslib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.quanevex.seasonslib.ads.AdManager;
import com.quanevex.seasonslib.ads.AdPlacement;
import com.quanevex.seasonslib.bird.storage.BirdDatabaseHelper;
import com.google.android.gms.ads.MobileAds;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** AdManager's interstitial rules, on the instance that App.onCreate injected and preloaded. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void interstitialFrequencyRules() {
        // App.onCreate installed CrashHandler, which ends the process; the test runs behind it.
        Thread.setDefaultUncaughtExceptionHandler(null);
        App app = (App) RuntimeEnvironment.getApplication();
        AdManager ads = app.adManager;
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        BirdDatabaseHelper store = BirdDatabaseHelper.getInstance(app);

        // BIRD_SCREEN: 5 minutes since the last ad and at least 2 screens
        ShadowSystemClock.advanceBy(Duration.ofMinutes(6));
        ads.show(activity, AdPlacement.BIRD_SCREEN);
        assertEquals(1, store.getScreenCount(AdPlacement.BIRD_SCREEN));
        assertEquals(0, store.getPrevAdsTime(AdPlacement.BIRD_SCREEN));
        ads.show(activity, AdPlacement.BIRD_SCREEN);
        assertEquals(0, store.getScreenCount(AdPlacement.BIRD_SCREEN));
        long shown = store.getPrevAdsTime(AdPlacement.BIRD_SCREEN);
        assertTrue(shown > 0);
        shadowOf(Looper.getMainLooper()).idle(); // the shown ad closes and the next one loads

        // the interval counts from that ad: four minutes later two screens show nothing
        ShadowSystemClock.advanceBy(Duration.ofMinutes(4));
        ads.show(activity, AdPlacement.BIRD_SCREEN);
        ads.show(activity, AdPlacement.BIRD_SCREEN);
        assertEquals(2, store.getScreenCount(AdPlacement.BIRD_SCREEN));
        assertEquals(shown, store.getPrevAdsTime(AdPlacement.BIRD_SCREEN));

        // GAME needs no screen count, and each placement keeps its own time
        ads.show(activity, AdPlacement.GAME);
        long game = store.getPrevAdsTime(AdPlacement.GAME);
        assertTrue(game > shown);

        // the next ad fails to load: it is tried again 15 s later, so it is ready when due
        MobileAds.setLoadError(3);
        shadowOf(Looper.getMainLooper()).idle();
        MobileAds.setLoadError(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        ShadowSystemClock.advanceBy(Duration.ofMinutes(3));
        ads.show(activity, AdPlacement.GAME);
        assertTrue(store.getPrevAdsTime(AdPlacement.GAME) > game);

        // no ads: nothing is counted
        store.setNoAds(true);
        ads.show(activity, AdPlacement.SETTINGS);
        assertEquals(0, store.getScreenCount(AdPlacement.SETTINGS));
    }
}
