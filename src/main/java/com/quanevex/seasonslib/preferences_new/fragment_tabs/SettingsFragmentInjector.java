/*
 * Static setters that write the ad manager and season preferences into SettingsFragment's
 * package-level fields, so code outside the class can fill them before the fragment's view code
 * uses them.
 */
package com.quanevex.seasonslib.preferences_new.fragment_tabs;

import com.quanevex.seasonslib.SeasonsPreferences;
import com.quanevex.seasonslib.ads.AdManager;

public final class SettingsFragmentInjector {

  public static void setAdManager(com.quanevex.seasonslib.preferences_new.fragment_tabs.SettingsFragment target, AdManager adManager) {
    target.adManager = adManager;
  }

  public static void setSeasonManager(com.quanevex.seasonslib.preferences_new.fragment_tabs.SettingsFragment target, SeasonsPreferences seasonManager) {
    target.seasonManager = seasonManager;
  }

}
