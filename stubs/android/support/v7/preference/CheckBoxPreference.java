// Stand-in for the support library's v7 CheckBoxPreference: android.preference.CheckBoxPreference that is also the support Preference.
package android.support.v7.preference;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Unlike the support library's, all behaviour here comes from the framework class.
 */
public class CheckBoxPreference extends android.preference.CheckBoxPreference implements Preference {

    public CheckBoxPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CheckBoxPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CheckBoxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckBoxPreference(Context context) {
        super(context);
    }
}
