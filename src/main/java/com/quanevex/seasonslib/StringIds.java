package com.quanevex.seasonslib;

/**
 * String id kept as a fixed integer literal rather than a reference to R.
 */
public final class StringIds {
    public static final int stringId = 2131099678;
}
