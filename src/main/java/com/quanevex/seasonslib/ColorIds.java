package com.quanevex.seasonslib;

/**
 * Color id kept as a fixed integer literal rather than a reference to R.
 */
public final class ColorIds {
    public static final int colorId = 2131558400;
}
