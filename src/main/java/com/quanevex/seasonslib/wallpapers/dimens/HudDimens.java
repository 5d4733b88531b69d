/*
 * Holds HUD sizes fixed at class load from ScreenMetrics.scale, which must already be set or every
 * value becomes zero. Most ints are truncated; four values stay floats.
 */
package com.quanevex.seasonslib.wallpapers.dimens;

/**
 * Holds dimensions scaled by {@link ScreenMetrics#scale}.
 */
public class HudDimens {

    public static final int fullWidth = (int) (960 * ScreenMetrics.scale);

    public static final int statusHeight = (int) (119 * ScreenMetrics.scale);

    public static final float leftOffset = (0 * ScreenMetrics.scale);

    public static final float rightSpan = (570 * ScreenMetrics.scale);

    /**
     * Rounds to nearest instead of truncating: at scale 1.5, 146.06 gives 219.09, stored as 219.
     */
    public static final int circleDiameter = (int) Math.round(146.06 * ScreenMetrics.scale);

    public static final int circleRadius = (int) Math.round(72.36 * ScreenMetrics.scale);

    public static final float barWidth = 168 * ScreenMetrics.scale;

    public static final float barGap = 13 * ScreenMetrics.scale;

	public static final int panelRight = (int) (809 * ScreenMetrics.scale);

	public static final int stepHeight = (int) (30 * ScreenMetrics.scale);

	public static final int stepSize = (int) (38 * ScreenMetrics.scale);
	public static final int stepInset = (int) (44 * ScreenMetrics.scale);
}
