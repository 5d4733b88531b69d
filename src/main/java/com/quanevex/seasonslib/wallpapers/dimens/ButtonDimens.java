/*
 * Holds button and icon sizes computed once at class load as reference size times
 * ScreenMetrics.scale, truncated, so scale must be set first.
 */
package com.quanevex.seasonslib.wallpapers.dimens;

/**
 * Holds dimensions scaled by {@link ScreenMetrics#scale}.
 */
public class ButtonDimens {

    public static final int buttonWidth = (int) (176 * ScreenMetrics.scale);

    public static final int menuHeight = (int) (280 * ScreenMetrics.scale);

    public static final int iconWidth = (int) (50 * ScreenMetrics.scale);

    public static final int iconHeight = (int) (50 * ScreenMetrics.scale);
}
