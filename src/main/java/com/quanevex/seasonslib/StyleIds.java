package com.quanevex.seasonslib;

/**
 * Style id kept as a fixed integer literal rather than a reference to R.
 */
public final class StyleIds {
    public static final int progressDialogTheme = 2131689674;
}
