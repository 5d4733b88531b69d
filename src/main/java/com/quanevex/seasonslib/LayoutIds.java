package com.quanevex.seasonslib;

/**
 * Layout ids kept as fixed integer literals rather than references to R.
 */
public final class LayoutIds {
    public static final int layoutFirstId = 2130903044;
    public static final int layoutSecondId = 2130903046;
    public static final int layoutThirdId = 2130903047;
}
