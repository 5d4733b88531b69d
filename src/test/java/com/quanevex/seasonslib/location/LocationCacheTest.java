/*
 * Checks that LocationCache answers from the location saved in SeasonsPreferences while the last
 * successful fetch is recent. Once that fetch is older than the limit, it must ask the LocationApi
 * again. The test places that limit between seven and nine days.
 */
package com.quanevex.seasonslib.location;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.location.Location;

import com.quanevex.seasonslib.SeasonsPreferences;
import com.quanevex.seasonslib.api.LocationApi;
import com.quanevex.seasonslib.model.LocationData;

import io.reactivex.Single;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationCacheTest {

    int fetches;

    /**
     * Counts each getLocation call and returns a Single that never emits, so the cache can only
     * answer from the stored location.
     */
    LocationApi countingApi = new LocationApi() {
        @Override
        public Single<LocationData> getLocation() {
            fetches++;
            return Single.never();
        }
    };

    @Test
    public void storedLocationIsKeptUntilEightDaysPass() {
        SeasonsPreferences prefs = new SeasonsPreferences(RuntimeEnvironment.getApplication());
        Location denver = new Location("");
        denver.setLatitude(39.7392);
        denver.setLongitude(-104.9903);
        prefs.saveLocation(denver);
        long now = System.currentTimeMillis();
        // A fetch seven days old must count as fresh, so building the cache makes no request.
        prefs.setLastLocationSuccess(now - TimeUnit.DAYS.toMillis(7));

        LocationCache cache = new LocationCache(countingApi, prefs);
        assertEquals(-104.9903, cache.getLocation().getLongitude(), 1e-3);
        assertEquals(0, fetches);

        // At nine days old, constructing the cache must fetch exactly once; because that fetch
        // never completes, the stored latitude is still returned.
        prefs.setLastLocationSuccess(now - TimeUnit.DAYS.toMillis(9));
        cache = new LocationCache(countingApi, prefs);
        assertEquals(1, fetches);
        assertEquals(39.7392, cache.getLocation().getLatitude(), 1e-3);
    }
}
