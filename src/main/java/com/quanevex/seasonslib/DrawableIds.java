package com.quanevex.seasonslib;

/**
 * Drawable id kept as a fixed integer literal rather than a reference to R.
 */
public final class DrawableIds {
    public static final int drawableId = 2131689674;
}
