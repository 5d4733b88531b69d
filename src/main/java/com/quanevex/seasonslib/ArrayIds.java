package com.quanevex.seasonslib;

/**
 * String-array ids kept as fixed integer literals rather than references to R.
 */
public final class ArrayIds {
    public static final int tabTitles = 2130903044;
    public static final int seasonNames = 2130903046;
    public static final int seasonCodes = 2130903047;
}
