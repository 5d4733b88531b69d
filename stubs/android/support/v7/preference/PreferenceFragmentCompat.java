// Stand-in for the support library's v7 PreferenceFragmentCompat: a bridge onto android.preference.PreferenceFragment whose onCreate
// asks for the preferences (onCreatePreferences); getPreferenceManager() is the support PreferenceManager over the framework one.
package android.support.v7.preference;

import android.os.Bundle;
import android.preference.PreferenceFragment;

public abstract class PreferenceFragmentCompat extends PreferenceFragment {

    private PreferenceManager preferenceManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreatePreferences(savedInstanceState, null);
    }

    public abstract void onCreatePreferences(Bundle savedInstanceState, String rootKey);

    @Override
    public PreferenceManager getPreferenceManager() {
        android.preference.PreferenceManager manager = super.getPreferenceManager();
        if (preferenceManager == null || preferenceManager.manager != manager) {
            preferenceManager = new PreferenceManager(getActivity(), manager);
        }
        return preferenceManager;
    }
}
