package com.quanevex.seasonslib.preferences_new.defaults;

import android.util.Pair;

import com.quanevex.seasonslib.DrawableResources;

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
        defaults.add(new Pair("xmas_countdown_key", new String("1")));

    }

    public static int getSeasonLabelRes(int position){
        switch (position){
            case 0: return DrawableResources.springIcon;
            case 1: return DrawableResources.easterIcon;
            case 2: return DrawableResources.summerIcon;
            case 3: return DrawableResources.autumnIcon;
            case 4: return DrawableResources.halloweenIcon;
            case 5: return DrawableResources.winterIcon;
            case 6: return DrawableResources.christmasIcon;
            default: return -1;
        }
    }
}
