/*
 * Starts a local HTTP location server once for the class, then waits for the fetch that App
 * start-up began and checks both the saved location and the cache's copy.
 */
package com.quanevex.seasonslib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import locationserver.LocationServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** App start asks the location server on this machine (location_base_url) through LocationCache. */
@RunWith(RobolectricTestRunner.class)
public class LocationFetchTest {

    static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // A fixed port that must match the address the app asks; the server is stopped after all
        // tests.
        server = LocationServer.start(8089);
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void fetchedLocationIsStoredAndUsed() throws InterruptedException {
        App app = (App) RuntimeEnvironment.getApplication();
        SeasonsPreferences prefs = new SeasonsPreferences(app);
        // Polls at most 200 times, 50 ms apart (about 10 s), and idles the main looper on each
        // pass so results posted from the fetch thread are applied. It stops as soon as a location
        // is saved.
        for (int i = 0; i < 200 && prefs.getSavedLocation() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Location stored = prefs.getSavedLocation();
        assertNotNull(stored);
        assertEquals(40.7128, stored.getLatitude(), 1e-3); // the server's answer for loopback
        assertEquals(-74.0060, stored.getLongitude(), 1e-3);
        // The in-memory location in LocationCache must agree with the one saved in preferences.
        assertEquals(stored.getLongitude(), app.locationCache.getLocation().getLongitude(), 1e-4);
    }
}
