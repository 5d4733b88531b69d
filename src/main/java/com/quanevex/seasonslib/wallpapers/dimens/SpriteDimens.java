/*
 * Holds sprite sizes as truncated ints and sprite offsets as untruncated floats, computed once at
 * class load by multiplying reference values by ScreenMetrics.scale; that scale must be set
 * beforehand or every value is zero.
 */
package com.quanevex.seasonslib.wallpapers.dimens;

/**
 * Holds dimensions scaled by {@link ScreenMetrics#scale}.
 */
public class SpriteDimens {

    public static final int iconWidthSprite = (int) (458 * ScreenMetrics.scale);

    public static final int iconHeightSprite = (int) (101 * ScreenMetrics.scale);

	public static final int cardWidth = (int) (960 * ScreenMetrics.scale);

	public static final int cardHeight = (int) (584 * ScreenMetrics.scale);

	public static final int headerWidth = (int) (960 * ScreenMetrics.scale);

	/**
	 * 191 at scale 1.5 gives 286.5, truncated to 286.
	 */
	public static final int headerHeightSprite = (int) (191 * ScreenMetrics.scale);

	public static final int fullWidthSprite = (int) (960 * ScreenMetrics.scale);

	public static final int panelHeightSprite = (int) (321 * ScreenMetrics.scale);

	/**
	 * Pill, dot, small, ring and tick pairs use equal width and height references, so each pair
	 * stays square after truncation; at scale 1.5 a dot is 52 by 52, from 52.5.
	 */
	public static final int pillWidth = (int) (570 * ScreenMetrics.scale);

	public static final int pillHeight = (int) (570 * ScreenMetrics.scale);

	public static final int dotWidth = (int) (35 * ScreenMetrics.scale);

	public static final int dotHeight = (int) (35 * ScreenMetrics.scale);

	public static final int smallWidth = (int) (28 * ScreenMetrics.scale);

	public static final int smallHeight = (int) (28 * ScreenMetrics.scale);

	public static final int ringWidth = (int) (80 * ScreenMetrics.scale);

	public static final int ringHeight = (int) (80 * ScreenMetrics.scale);

	public static final int tickWidth = (int) (19 * ScreenMetrics.scale);

	public static final int tickHeight = (int) (19 * ScreenMetrics.scale);

	/**
	 * Offsets built from 0 stay 0 at any scale; the others keep fractions, e.g. bottomYSprite at
	 * scale 1.5 is 1048.5.
	 */
	public static final float originX = 0 * ScreenMetrics.scale;

	public static final float bottomYSprite = 699 * ScreenMetrics.scale;

	public static final float zeroXSprite = 0 * ScreenMetrics.scale;

	public static final float midY = 216 * ScreenMetrics.scale;

	public static final float zeroYSprite = 0 * ScreenMetrics.scale;

	public static final float rightEdge = 515 * ScreenMetrics.scale;

	public static final float zeroX2Sprite = 0 * ScreenMetrics.scale;

	public static final float topRow = 291 * ScreenMetrics.scale;

	public static final float zeroY2Sprite = 0 * ScreenMetrics.scale;

	public static final float zeroX3Sprite = 0 * ScreenMetrics.scale;

	public static final float farY = 563 * ScreenMetrics.scale;

	public static final float tinyX = 10 * ScreenMetrics.scale;

	/**
	 * Negative nudges keep their sign after scaling: at scale 1.5, nudgeLeft is -5.25, nudgeRight
	 * 5.25 and nudgeLeftNear -21.
	 */
	public static final float nudgeLeft = -3.5f * ScreenMetrics.scale;

	public static final float nudgeRight = 3.5f * ScreenMetrics.scale;

	public static final float nudgeLeftFar = -12f * ScreenMetrics.scale;

	public static final float nudgeLeftNear = -14f * ScreenMetrics.scale;
}
