/*
 * Static helper that stores the given ad manager in the activity's adManager field.
 */
package com.quanevex.seasonslib.preferences;

import com.quanevex.seasonslib.ads.AdManager;

public final class SeasonsPreferencesSetter
{
	public static void setAdManager(SeasonsPreferencesActivity activity, AdManager adManager) {
		activity.adManager = adManager;
	}
	
}
