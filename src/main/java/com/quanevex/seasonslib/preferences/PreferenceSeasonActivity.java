package com.quanevex.seasonslib.preferences;

import android.preference.PreferenceActivity;

/**
 * Base of the old per-season preference screens; each subclass picks the shared store and loads
 * its season's items.
 */
public class PreferenceSeasonActivity extends PreferenceActivity {
}
