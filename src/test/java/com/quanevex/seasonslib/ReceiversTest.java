package com.quanevex.seasonslib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.quanevex.seasonslib.bird.storage.BirdDatabaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    private App app;

    @Before
    public void setUp() {
        app = (App) RuntimeEnvironment.getApplication();
        // App.onCreate installed CrashHandler, which ends the process; the tests run behind it.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @After
    public void tearDown() throws Exception {
        StartActivityTest.forgetStore();
    }

    @Test
    public void upgradeReceiverOpensChooserOnlyWhenOurWallpaperIsNotActive() throws Exception {
        Intent replaced = new Intent(Intent.ACTION_MY_PACKAGE_REPLACED);
        app.sendBroadcast(replaced);
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        StartActivityTest.assertChooser(chooser);
        assertTrue((chooser.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        StartActivityTest.setOurWallpaper(app);
        app.sendBroadcast(replaced);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void shutdownReceiverResetsBirdTimers() {
        BirdDatabaseHelper store = BirdDatabaseHelper.getInstance(app);
        long now = SystemClock.elapsedRealtime();
        store.setLastTimeDailyBonus(now - 1000);
        app.sendBroadcast(new Intent(Intent.ACTION_SHUTDOWN));
        shadowOf(Looper.getMainLooper()).idle();
        // stored times become offsets before the reboot, and the next crash may relaunch
        assertEquals(-1000, store.getLastTimeDailyBonus());
        assertEquals(-CrashHandler.MIN_CRASH_INTERVAL_MS, new SeasonsPreferences(app).getLastCrashTime(0));
    }
}
