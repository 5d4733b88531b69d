// Stand-in for the support library's Preference.OnPreferenceClickListener under its obfuscated name g.
package android.support.v7.preference;

public interface g {

    /** onPreferenceClick(Preference) */
    boolean a(Preference preference);
}
