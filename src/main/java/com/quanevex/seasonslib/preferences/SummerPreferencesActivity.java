/*
 * Shows the summer settings screen from a preference resource, kept in the same named private
 * shared preferences file, and mirrors each list setting's chosen entry in its summary.
 */
package com.quanevex.seasonslib.preferences;

import android.content.Context;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.quanevex.seasonslib.PreferenceResources;

public class SummerPreferencesActivity extends PreferenceSeasonActivity
{
	@SuppressWarnings("deprecation")
	@Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);

			ListView lv = findViewById(android.R.id.list);
			// A transparent cache color hint lets the list background show through during
			// scrolling.
			lv.setCacheColorHint(0);

			PreferenceManager manager = getPreferenceManager();
			// Must be set before the resource is inflated, or the preferences would bind to the
			// default file.
			manager.setSharedPreferencesName("com.quanevex.seasons.SeasonsPref");
			manager.setSharedPreferencesMode(Context.MODE_PRIVATE);

			addPreferencesFromResource(PreferenceResources.SUMMER);

			bindListPreference((ListPreference) findPreference("summer_cloud_key"));
			bindListPreference((ListPreference) findPreference("summer_touch_key"));
			// Each of these keys has to be a ListPreference in the summer resource, otherwise the
			// cast fails.
			bindListPreference((ListPreference) findPreference("summer_sea_particle_key"));
		}

	private void bindListPreference(final ListPreference preference)
	{
		preference.setSummary(preference.getEntry());
		preference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener()
		{
			@Override
			public boolean onPreferenceChange(Preference listenerPreference, Object newValue)
			{
				// The value is saved by setValue itself, and false keeps the framework from saving
				// it again; the summary is refreshed after the new value so it names the new
				// entry.
				preference.setValue(newValue.toString());
				listenerPreference.setSummary(preference.getEntry());
				return false;
			}
		});
	}
}
