/*
 * Shows the winter settings screen from a preference resource, kept in the same named private
 * shared preferences file, and shows each list setting's chosen entry as its summary.
 */
package com.quanevex.seasonslib.preferences;

import android.content.Context;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.quanevex.seasonslib.PreferenceResources;

public class WinterPreferencesActivity extends PreferenceSeasonActivity 
{
	
    @SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		ListView lv = findViewById(android.R.id.list);
		// A zero cache color hint keeps the scrolling list transparent over its background.
		lv.setCacheColorHint(0);
		
		PreferenceManager manager = getPreferenceManager();
		// Needs to happen before addPreferencesFromResource so the winter preferences use this
		// file rather than the default one.
		manager.setSharedPreferencesName("com.quanevex.seasons.SeasonsPref");
		manager.setSharedPreferencesMode(Context.MODE_PRIVATE);

		addPreferencesFromResource(PreferenceResources.WINTER);
		
		bindListPreference((ListPreference) findPreference("winter_cloud_key"));
		bindListPreference((ListPreference) findPreference("winter_touch_key"));
		// The three keys must name ListPreferences in the winter resource, or the cast throws.
		bindListPreference((ListPreference) findPreference("winter_particle_key"));
	}
    
    private void bindListPreference(final ListPreference preference) {
		preference.setSummary(preference.getEntry());
		preference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			@Override
			public boolean onPreferenceChange(Preference listenerPreference, Object newValue) {
				// setValue persists the choice, so false only prevents a second save by the
				// framework; reading getEntry afterwards gives the label of the new value.
				preference.setValue(newValue.toString());
				listenerPreference.setSummary(preference.getEntry());
                return false;
            }
        });
    }
}
