// Stand-in for the support library's v7 ListPreference: android.preference.ListPreference with the shared Preference members; the
// summary shown is o(), which a subclass may override.
package android.support.v7.preference;

import android.content.Context;
import android.util.AttributeSet;

public class ListPreference extends android.preference.ListPreference implements Preference {

    public ListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListPreference(Context context) {
        super(context);
    }

    @Override
    public CharSequence getSummary() {
        return o();
    }

    /** getSummary() */
    public CharSequence o() {
        return super.getSummary();
    }

    /** getValue() */
    public String p() {
        return getValue();
    }

    /** findIndexOfValue(String) */
    public int c(String value) {
        return findIndexOfValue(value);
    }

    /** getEntries() */
    public CharSequence[] m() {
        return getEntries();
    }
}
