/*
 * Shows the spring settings screen from a preference resource, kept in a named private shared
 * preferences file, and keeps each list setting's summary equal to its chosen entry.
 */
package com.quanevex.seasonslib.preferences;

import android.content.Context;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.quanevex.seasonslib.PreferenceResources;

public class SpringPreferencesActivity extends PreferenceSeasonActivity
{
	@SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		ListView lv = findViewById(android.R.id.list);
		// A zero, transparent cache color hint stops the list from painting a solid background
		// while it scrolls.
		lv.setCacheColorHint(0);

		PreferenceManager manager = getPreferenceManager();
		// These settings must come before addPreferencesFromResource so the inflated preferences
		// read and write this file.
		manager.setSharedPreferencesName("com.quanevex.seasons.SeasonsPref");
		manager.setSharedPreferencesMode(Context.MODE_PRIVATE);

		addPreferencesFromResource(PreferenceResources.SPRING);

		// Each key must exist in the resource as a ListPreference, or the cast or the later
		// setSummary call fails.
		bindListPreference((ListPreference) findPreference("spring_cloud_key"));
		bindListPreference((ListPreference) findPreference("spring_touch_key"));
		bindListPreference((ListPreference) findPreference("spring_particle_key"));
	}

	private void bindListPreference(final ListPreference preference)
	{
		preference.setSummary(preference.getEntry());
		preference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener()
		{
			@Override
			public boolean onPreferenceChange(Preference listenerPreference, Object newValue)
			{
				// setValue stores the value, so returning false only stops the framework from
				// storing it a second time; the summary is read after setValue so getEntry already
				// gives the new label.
				preference.setValue(newValue.toString());
				listenerPreference.setSummary(preference.getEntry());
				return false;
			}
		});
	}
}
