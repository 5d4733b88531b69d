package com.quanevex.seasonslib.preferences_new.fragments_settings;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceManager;

public class MyFragmentParent extends PreferenceFragmentCompat {

    /**
     * Subclasses call this before addPreferencesFromResource, so both settings are set before their resource is
     * passed in.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceManager pref = getPreferenceManager();
        pref.setSharedPreferencesName("com.quanevex.seasons.SeasonsPref");
        pref.setSharedPreferencesMode(Context.MODE_PRIVATE);
    }
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

    }
}
