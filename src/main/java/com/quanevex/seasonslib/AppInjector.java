package com.quanevex.seasonslib;

/**
 * Assigns App's package-private injected fields. settingsComponent must be set before onCreate
 * calls loadAd.
 */
public final class AppInjector {

    public static void setDataComponent(App instance, com.quanevex.seasonslib.location.LocationCache dataComponent) {
        instance.dataComponent = dataComponent;
    }

    public static void setSettingsComponent(App instance, com.quanevex.seasonslib.ads.AdManager settingsComponent) {
        instance.settingsComponent = settingsComponent;
    }
}
