/*
 * Holds panel sizes fixed at class load from ScreenMetrics.scale, which must be set first.
 */
package com.quanevex.seasonslib.wallpapers.dimens;

/**
 * Holds dimensions scaled by {@link ScreenMetrics#scale}.
 */
public class PanelDimens {

    /**
     * Declared float but truncated to int first, as is titleHeight: 337 at scale 1.5 gives 505.5,
     * stored as 505.0.
     */
    public static final float panelWidth = (int) (337 * ScreenMetrics.scale);

    public static final int panelHeight = (int) (720 * ScreenMetrics.scale);

    public static final int listWidth = (int) (346 * ScreenMetrics.scale);

    public static final int gapSmall = (int) (6 * ScreenMetrics.scale);

    public static final int iconSize = (int) (40 * ScreenMetrics.scale);

    public static final int rowHeight = (int) (50 * ScreenMetrics.scale);

    public static final int closeButtonSize = (int) (50 * ScreenMetrics.scale);

    public static final float titleHeight = (int) (130 * ScreenMetrics.scale);
}
