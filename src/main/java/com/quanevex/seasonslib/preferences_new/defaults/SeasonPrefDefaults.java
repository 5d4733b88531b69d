/*
 * Holds a static list of preference key and default-value pairs, filled once when the class loads,
 * and maps a pager position to a season icon drawable id.
 */
package com.quanevex.seasonslib.preferences_new.defaults;

import android.util.Pair;

import com.quanevex.seasonslib.DrawableIds;

import java.util.ArrayList;

public class SeasonPrefDefaults {
    public static ArrayList<Pair> defaults = new ArrayList();


    static {

        defaults.add(new Pair("winter_sound", new Boolean(false)));

        defaults.add(new Pair("summer_sound", new Boolean(false)));
        defaults.add(new Pair("summer_ship_key", new Boolean(true)));
        defaults.add(new Pair("summer_night_ship_key", new Boolean(true)));
        defaults.add(new Pair("summer_more_stars", new Boolean(true)));

        defaults.add(new Pair("spring_sound", new Boolean(false)));
        defaults.add(new Pair("easter_sound", new Boolean(false)));
        defaults.add(new Pair("christmas_sound", new Boolean(false)));
        // This default is a String while every other entry is a Boolean, so code reading this list
        // must check each value's type per key.
        defaults.add(new Pair("xmas_countdown_key", new String("1")));

    }

    /**
     * Positions run spring, easter, summer, autumn, halloween, winter, christmas, the same page
     * order SettingsFragment builds its pager in. Any position outside 0–6 returns -1, so callers
     * passing that to getDrawable must stay within that range.
     */
    public static int getSeasonIconRes(int position){
        switch (position){
            case 0: return DrawableIds.springIcon;
            case 1: return DrawableIds.easterIcon;
            case 2: return DrawableIds.summerIcon;
            case 3: return DrawableIds.autumnIcon;
            case 4: return DrawableIds.halloweenIcon;
            case 5: return DrawableIds.winterIcon;
            case 6: return DrawableIds.christmasIcon;
            default: return -1;
        }
    }
}
