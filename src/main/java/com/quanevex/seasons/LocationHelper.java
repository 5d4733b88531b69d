package com.quanevex.seasons;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;

/**
 * Gives the last known coarse location for ad targeting, or null when none is known or the app
 * may not read it.
 */
public final class LocationHelper {

    public static Location getLocation(Activity activity, Handler handler) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            return manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
