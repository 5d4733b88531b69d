// Stand-in for the support library's v7 PreferenceManager: a framework PreferenceManager type that PreferenceFragmentCompat hands out
// for its own framework manager, to which it passes the preference store's name and mode.
package android.support.v7.preference;

import android.app.Activity;

public class PreferenceManager extends android.preference.PreferenceManager {

    final android.preference.PreferenceManager manager;

    PreferenceManager(Activity activity, android.preference.PreferenceManager manager) {
        super(activity, 0);
        this.manager = manager;
    }

    @Override
    public void setSharedPreferencesName(String name) {
        // The framework constructor sets a default name before the manager is known.
        if (manager != null) {
            manager.setSharedPreferencesName(name);
        }
    }

    @Override
    public void setSharedPreferencesMode(int mode) {
        if (manager != null) {
            manager.setSharedPreferencesMode(mode);
        }
    }
}
