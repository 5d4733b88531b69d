// Stand-in for the support library's v7 PreferenceManager under its obfuscated name q: a wrapper over android.preference.PreferenceManager.
package android.support.v7.preference;

import android.preference.PreferenceManager;

public class q {

    private final PreferenceManager manager;

    q(PreferenceManager manager) {
        this.manager = manager;
    }

    /** setSharedPreferencesName(String) */
    public void a(String name) {
        manager.setSharedPreferencesName(name);
    }

    /** setSharedPreferencesMode(int) */
    public void a(int mode) {
        manager.setSharedPreferencesMode(mode);
    }
}
