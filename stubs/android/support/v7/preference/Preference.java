// Stand-in for the support library's v7 Preference: the type that each stand-in item class (CheckBoxPreference, ListPreference), an
// android.preference.Preference, also is, with its OnPreferenceClickListener, which a framework preference takes as its own.
package android.support.v7.preference;

public interface Preference {

    interface OnPreferenceClickListener extends android.preference.Preference.OnPreferenceClickListener {

        boolean onPreferenceClick(Preference preference);

        @Override
        default boolean onPreferenceClick(android.preference.Preference preference) {
            return onPreferenceClick((Preference) preference);
        }
    }
}
