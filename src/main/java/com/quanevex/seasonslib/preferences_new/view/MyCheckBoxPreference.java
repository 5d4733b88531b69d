/*
 * Checkbox preference that locks itself when its XML marks it premium and the stored premium
 * setting is off: it is disabled, gets a click listener and shows the lock widget layout. Each
 * constructor that receives attributes runs the check; the context-only constructor never does.
 */
package com.quanevex.seasonslib.preferences_new.view;

import android.content.Context;
import android.support.v7.preference.CheckBoxPreference;
import android.support.v7.preference.Preference;
import android.util.AttributeSet;

import com.quanevex.seasonslib.LayoutIds;
import com.quanevex.seasonslib.bird.storage.BirdDatabaseHelper;

public class MyCheckBoxPreference extends CheckBoxPreference {

    public MyCheckBoxPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyPremiumLock(attrs, context);
    }

    public MyCheckBoxPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyPremiumLock(attrs, context);
    }

    public MyCheckBoxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyPremiumLock(attrs, context);
    }

    public MyCheckBoxPreference(Context context) {
        super(context);
    }

    private void applyPremiumLock(AttributeSet attrs, Context context) {
        boolean isPremium = false;

        // The attribute must be named exactly isPremium and hold the literal value true; any other
        // value, such as True or 1, leaves the preference unlocked.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeName(i).equals("isPremium") && attrs.getAttributeValue(i).equals("true"))
                isPremium = true;
        }

        // The database is read only for premium-marked preferences; a true premium setting clears
        // the lock.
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
}
