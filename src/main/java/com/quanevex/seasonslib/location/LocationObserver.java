/*
 * Receives the LocationApi result for LocationCache. When both coordinates are present, it parses
 * them into a new Location, stamps the success time and saves both to the owner's settings.
 * onError does nothing, so a failed request leaves the cache as it was, and retries follow
 * LocationCache's timing.
 */
package com.quanevex.seasonslib.location;

import android.location.Location;

import com.quanevex.seasonslib.model.LocationData;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;

class LocationObserver implements SingleObserver {

    final LocationCache owner;

    LocationObserver(LocationCache owner) {
        this.owner = owner;
    }

    @Override public void onSubscribe(Disposable d) {}
    @Override public void onSuccess(Object v) { onLocationReceived((LocationData) v); }
    @Override public void onError(Throwable e) {}

    public void onLocationReceived(LocationData data) {
        if (data != null && data.getLatitude() != null && data.getLongitude() != null) {
            owner.location = new Location("");
            // Double.parseDouble throws NumberFormatException on a malformed coordinate string.
            owner.location.setLatitude(Double.parseDouble(data.getLatitude()));
            owner.location.setLongitude(Double.parseDouble(data.getLongitude()));
            owner.lastFetchMillis = Calendar.getInstance().getTimeInMillis();
            owner.settings.setLastLocationSuccess(owner.lastFetchMillis);
            owner.settings.saveLocation(owner.location);
        }
    }
}
