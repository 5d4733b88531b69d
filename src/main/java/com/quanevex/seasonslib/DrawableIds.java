package com.quanevex.seasonslib;

/**
 * Drawable ids: the app icon kept as a fixed integer literal, the season icons as references to R.
 */
public final class DrawableIds {
    public static final int icon = 2131558400;
    public static final int springIcon = R.drawable.ic_season_spring;
    public static final int easterIcon = R.drawable.ic_season_easter;
    public static final int summerIcon = R.drawable.ic_season_summer;
    public static final int autumnIcon = R.drawable.ic_season_autumn;
    public static final int halloweenIcon = R.drawable.ic_season_halloween;
    public static final int winterIcon = R.drawable.ic_season_winter;
    public static final int christmasIcon = R.drawable.ic_season_christmas;
}
