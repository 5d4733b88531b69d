// Stand-in for the support library's v7 PreferenceFragmentCompat: a bridge onto android.preference.PreferenceFragment whose onCreate
// calls the obfuscated b(Bundle); c() is the preference manager and d(int) adds a preference screen from XML.
package android.support.v7.preference;

import android.os.Bundle;
import android.preference.PreferenceFragment;

public abstract class PreferenceFragmentCompat extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b(savedInstanceState);
    }

    /** onCreate(Bundle): ends by asking for the preferences. */
    public void b(Bundle savedInstanceState) {
        a(savedInstanceState, null);
    }

    /** onCreatePreferences(Bundle, String rootKey) */
    public abstract void a(Bundle savedInstanceState, String rootKey);

    /** getPreferenceManager() */
    public q c() {
        return new q(getPreferenceManager());
    }

    /** addPreferencesFromResource(int) */
    public void d(int preferencesResId) {
        addPreferencesFromResource(preferencesResId);
    }
}
