/*
 * List preference with the same premium lock as the checkbox preference: when its XML sets
 * isPremium to true and the stored premium setting is off, it is disabled, gets a click listener
 * and shows the lock widget. Its summary is the label of the selected entry rather than the
 * summary set on it.
 */
package com.quanevex.seasonslib.preferences_new.view;

import android.content.Context;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.util.AttributeSet;

import com.quanevex.seasonslib.LayoutIds;
import com.quanevex.seasonslib.bird.storage.BirdDatabaseHelper;

public class MyListPreference extends ListPreference {

    public MyListPreference(Context context, AttributeSet attrs,
                            int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        applyPremiumLock(attrs, context);
    }

    public MyListPreference(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
        applyPremiumLock(attrs, context);
    }

    public MyListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyPremiumLock(attrs, context);
    }

    public MyListPreference(Context context) {
        super(context);
    }

    private void applyPremiumLock(AttributeSet attrs, Context context) {
        boolean isPremium = false;

        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeName(i).equals("isPremium") && attrs.getAttributeValue(i).equals("true"))
                isPremium = true;
        }

        // Only premium-marked preferences read the database; a true premium setting leaves them
        // enabled.
        if (isPremium)
            isPremium = !BirdDatabaseHelper.getInstance(context).getPremiumSettings();

        if (isPremium) {
            setEnabled(false);
            setPremiumLocked(true);
            setWidgetLayoutResource(LayoutIds.premiumLock);
        }
    }

    private void setPremiumLocked(boolean locked) {
        if (locked)
            setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    return false;
                }
            });
        else
            setOnPreferenceClickListener(super.getOnPreferenceClickListener());
    }

    @Override
    public CharSequence getSummary() {
        // Maps the stored value to its position in the values array; with values 0 and 1 and
        // entries Low and High, value 1 gives index 1 and the summary High. An unknown or null
        // value gives -1.
        int index = findIndexOfValue(getValue());
        // A null array or an out-of-range index throws here. Any exception falls back to
        // super.getSummary().
        try {
            return getEntries()[index];
        } catch (Exception e) {
            // The stack trace is printed on every summary request while the value has no match.
            e.printStackTrace();
        }
        return super.getSummary();
    }
}
