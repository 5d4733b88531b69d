/*
 * Assigns StartFragment's package-private fields: prefs, read in onCreateView and
 * onActivityResult, and adManager, used after the chooser returns.
 */
package com.quanevex.seasonslib;

public final class StartFragmentInjector {

    public static void setAdManager(StartFragment instance, com.quanevex.seasonslib.ads.AdManager adManager) {
        instance.adManager = adManager;
    }

    public static void setPrefs(StartFragment instance, SeasonsPreferences prefs) {
        instance.prefs = prefs;
    }
}
