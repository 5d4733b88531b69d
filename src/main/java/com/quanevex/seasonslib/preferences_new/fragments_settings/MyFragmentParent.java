package com.quanevex.seasonslib.preferences_new.fragments_settings;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.q;

public class MyFragmentParent extends PreferenceFragmentCompat {

    /**
     * Subclasses call this before d, so these two settings are in place before their resource is
     * passed in.
     */
    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        q pref = c();
        pref.a("com.quanevex.seasons.SeasonsPref");
        pref.a(Context.MODE_PRIVATE);
    }
    @Override
    public void a(Bundle savedInstanceState, String rootKey) {

    }
}
