// Stand-in for the support library's v7 ListPreference: android.preference.ListPreference that is also the support Preference.
package android.support.v7.preference;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Unlike the support library's, all behaviour here comes from the framework ListPreference.
 */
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
}
