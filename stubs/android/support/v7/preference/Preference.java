// Stand-in for the support library's v7 Preference: the obfuscated members its item classes share, bridged onto the
// android.preference.Preference that each stand-in item class (CheckBoxPreference, ListPreference) is.
package android.support.v7.preference;

public interface Preference {

    /** setEnabled(boolean) */
    default void a(boolean enabled) {
        ((android.preference.Preference) this).setEnabled(enabled);
    }

    /** setWidgetLayoutResource(int) */
    default void a(int widgetLayoutResId) {
        ((android.preference.Preference) this).setWidgetLayoutResource(widgetLayoutResId);
    }

    /** setOnPreferenceClickListener(OnPreferenceClickListener) */
    default void a(g listener) {
        ((android.preference.Preference) this).setOnPreferenceClickListener(listener == null ? null : new ClickBridge(listener));
    }

    /** getOnPreferenceClickListener() */
    default g G() {
        android.preference.Preference.OnPreferenceClickListener listener =
                ((android.preference.Preference) this).getOnPreferenceClickListener();
        return listener instanceof ClickBridge ? ((ClickBridge) listener).listener : null;
    }

    /** Hands framework clicks to a g listener. */
    final class ClickBridge implements android.preference.Preference.OnPreferenceClickListener {
        final g listener;

        ClickBridge(g listener) {
            this.listener = listener;
        }

        @Override
        public boolean onPreferenceClick(android.preference.Preference preference) {
            return listener.a((Preference) preference);
        }
    }
}
