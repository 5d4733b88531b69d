package com.quanevex.seasonslib;

/**
 * Assigns App's package-private injected fields. adManager must be set before onCreate
 * calls loadAd.
 */
public final class AppInjector {

    public static void setLocationCache(App instance, com.quanevex.seasonslib.location.LocationCache locationCache) {
        instance.locationCache = locationCache;
    }

    public static void setAdManager(App instance, com.quanevex.seasonslib.ads.AdManager adManager) {
        instance.adManager = adManager;
    }
}
