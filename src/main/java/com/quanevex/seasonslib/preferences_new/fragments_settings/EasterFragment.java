package com.quanevex.seasonslib.preferences_new.fragments_settings;

import android.os.Bundle;

import com.quanevex.seasonslib.PreferenceResources;

public class EasterFragment extends MyFragmentParent {
    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        // Runs after super.b, so the store name and private mode are already set.
        d(PreferenceResources.EASTER);
    }

    @Override
    public void a(Bundle savedInstanceState, String rootKey) {

    }

}
