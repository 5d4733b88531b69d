/*
 * Eight constants, each equal to the R.xml id of the preference XML of the same name, so one class
 * maps each name to its screen.
 */
package com.quanevex.seasonslib;

/**
 * Preference screens, held here as references to R.
 */
public final class PreferenceResources {
    public static final int SPRING = R.xml.spring;
    public static final int EASTER = R.xml.easter;
    public static final int SUMMER = R.xml.summer;
    public static final int AUTUMN = R.xml.autumn;
    public static final int HALLOWEEN = R.xml.halloween;
    public static final int WINTER = R.xml.winter;
    public static final int CHRISTMAS = R.xml.christmas;
    public static final int BIRD = R.xml.bird;
}
