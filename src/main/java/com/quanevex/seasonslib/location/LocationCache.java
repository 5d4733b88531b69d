/*
 * Keeps the device's last known Location, loaded from SeasonsPreferences at construction, and
 * starts background requests through LocationApi when there is none or it is old. getLocation
 * returns the current field at once. A request's result arrives later on the main thread through
 * LocationObserver, which writes location and lastFetchMillis back into this object and persists
 * them. So a call that starts a request still returns the old value, which is null when nothing
 * was saved.
 */
package com.quanevex.seasonslib.location;

import android.location.Location;

import com.quanevex.seasonslib.SeasonsPreferences;
import com.quanevex.seasonslib.api.LocationApi;
import com.quanevex.seasonslib.model.LocationData;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class LocationCache {

    private static final long REFRESH_INTERVAL_MS = TimeUnit.DAYS.toMillis(1);
    private static final long EXPIRY_MS = TimeUnit.DAYS.toMillis(8);

    private LocationApi api;
    long lastFetchMillis;
    private long lastCheckMillis;
    Location location;
    SeasonsPreferences settings;

    public LocationCache (LocationApi api, SeasonsPreferences settings) {
        this.api = api;
        this.lastFetchMillis = settings.getLastLocationSuccess();
        this.lastCheckMillis = settings.getLastLocationAttempt();
        this.location = settings.getSavedLocation();
        this.settings = settings;

        getLocation();
    }

    public Location getLocation () {
        if (location == null) {
            long nowMs = Calendar.getInstance().getTimeInMillis();
            // With no location, a request is made at most once per day, counted from the last
            // attempt. The attempt time is saved before fetching, so the limit holds across
            // restarts.
            if (Math.abs(nowMs - lastCheckMillis) > REFRESH_INTERVAL_MS) {
                lastCheckMillis = nowMs;
                settings.setLastLocationAttempt(lastCheckMillis);
                fetchLocation();
            }
        } else refreshIfStale();

        return location;
    }

    private void refreshIfStale() {
        long nowMs = Calendar.getInstance().getTimeInMillis();
        // Once a location exists, it is refetched only when the last successful fetch is more than
        // eight days old.
        if (Math.abs(nowMs - lastFetchMillis) > EXPIRY_MS) fetchLocation();
    }

    private void fetchLocation() {
        SingleObserver<LocationData> obs = new LocationObserver(LocationCache.this);

        api.getLocation()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obs);
    }
}
