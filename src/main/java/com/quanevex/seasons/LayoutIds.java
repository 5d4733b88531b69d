package com.quanevex.seasons;

/**
 * Layout ids of the old ad dialog, as references to R.
 */
public final class LayoutIds {
    public static final int adDialog = com.quanevex.seasonslib.R.layout.ad_dialog;
}
