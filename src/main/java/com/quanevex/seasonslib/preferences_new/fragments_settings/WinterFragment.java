package com.quanevex.seasonslib.preferences_new.fragments_settings;

import android.os.Bundle;

import com.quanevex.seasonslib.PreferenceResources;

public class WinterFragment extends MyFragmentParent {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the store name and private mode are already set.
        addPreferencesFromResource(PreferenceResources.WINTER);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

    }

}
