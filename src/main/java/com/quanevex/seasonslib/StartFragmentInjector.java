package com.quanevex.seasonslib;

/**
 * Fills StartFragment's injected fields, which are read in onCreateView and onActivityResult.
 */
public final class StartFragmentInjector {

    public static void setWallpaperHelper(StartFragment instance, com.quanevex.seasonslib.ads.AdManager wallpaperHelper) {
        instance.wallpaperHelper = wallpaperHelper;
    }

    public static void setPrefs(StartFragment instance, SeasonsPreferences prefs) {
        instance.prefs = prefs;
    }
}
