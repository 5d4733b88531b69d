/*
 * Checks that each older per-season preference screen shows its expected keys. Changing its touch
 * list must update the summary and write the value under the same key into the shared
 * "com.quanevex.seasons.SeasonsPref" file.
 */
package com.quanevex.seasonslib.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OldSeasonPreferencesTest {

    /**
     * keys[0] must name a ListPreference, since it is cast and edited; the other keys are only
     * checked to exist.
     */
    @SuppressWarnings("deprecation")
    private void editLandsInTheSharedStore(Class<? extends PreferenceActivity> type, String... keys) {
        PreferenceActivity activity = Robolectric.buildActivity(type).setup().get();
        for (String key : keys) {
            assertNotNull(key, activity.findPreference(key));
        }
        ListPreference touch = (ListPreference) activity.findPreference(keys[0]);
        CharSequence[] values = touch.getEntryValues();
        // The last entry value is chosen, and its label at the same index is the summary expected
        // afterwards.
        String chosen = values[values.length - 1].toString();
        // Calling the listener directly, rather than clicking, means the listener itself must both
        // store the value and set the summary.
        touch.getOnPreferenceChangeListener().onPreferenceChange(touch, chosen);
        assertEquals(touch.getEntries()[values.length - 1], touch.getSummary());
        assertEquals(chosen, activity.getSharedPreferences("com.quanevex.seasons.SeasonsPref",
                Context.MODE_PRIVATE).getString(keys[0], null));
    }

    @Test
    public void eachOldScreenShowsItsSeasonAndSavesToTheWallpaperStore() {
        editLandsInTheSharedStore(SpringPreferencesActivity.class,
                "spring_touch_key", "spring_cloud_key", "spring_particle_key");
        editLandsInTheSharedStore(SummerPreferencesActivity.class,
                "summer_touch_key", "summer_cloud_key", "summer_sea_particle_key");
        editLandsInTheSharedStore(WinterPreferencesActivity.class,
                "winter_touch_key", "winter_cloud_key", "winter_particle_key");
    }
}
