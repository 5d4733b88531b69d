/*
 * Holds scene sizes as truncated ints and positions as untruncated floats, all fixed once at class
 * load from ScreenMetrics.scale, so that scale must be set before this class is first used. Fields
 * initialize in declaration order, which lets the later derived offsets read bannerY and
 * bannerGap.
 */
package com.quanevex.seasonslib.wallpapers.dimens;

/**
 * Holds dimensions scaled by {@link ScreenMetrics#scale}.
 */
public class SceneDimens {

	public static final int sceneWidth = (int) (960 * ScreenMetrics.scale);

	public static final int headerHeight = (int) (310 * ScreenMetrics.scale);

	/**
	 * bodyWidth, footerWidth, sidebarWidth, menuWidth, listWidth and gridWidth share sceneWidth's
	 * 960 reference and so hold equal values.
	 */
	public static final int bodyWidth = (int) (960 * ScreenMetrics.scale);

	public static final int bodyHeight = (int) (128 * ScreenMetrics.scale);

	public static final int footerWidth = (int) (960 * ScreenMetrics.scale);

	public static final int footerHeight = (int) (128 * ScreenMetrics.scale);

	public static final int sidebarWidth = (int) (960 * ScreenMetrics.scale);

	public static final int sidebarHeight = (int) (128 * ScreenMetrics.scale);

	/**
	 * At scale 1.5 the product 691.5 is truncated to 691.
	 */
	public static final int logoHeight = (int) (461 * ScreenMetrics.scale);

	public static final int logoGap = (int) (156 * ScreenMetrics.scale);

	public static final int menuWidth = (int) (960 * ScreenMetrics.scale);

	public static final int menuHeightScene = (int) (141 * ScreenMetrics.scale);

	public static final int listWidth = (int) (960 * ScreenMetrics.scale);

	public static final int listHeight = (int) (424 * ScreenMetrics.scale);

	public static final int gridWidth = (int) (960 * ScreenMetrics.scale);

	public static final int gridHeight = (int) (640 * ScreenMetrics.scale);

	public static final int gridMaxHeight = (int) (880 * ScreenMetrics.scale);

	public static final int gridGap = (int) (250 * ScreenMetrics.scale);

	public static final int thumbWidth = (int) (122 * ScreenMetrics.scale);

	public static final int thumbHeight = (int) (162 * ScreenMetrics.scale);

	public static final int thumbGap = (int) (28 * ScreenMetrics.scale);
	public static final int thumbMargin = (int) (27 * ScreenMetrics.scale);

	/**
	 * Float positions keep fractions, so rightX at scale 1.5 is 733.5; those built from 0 stay 0
	 * at any scale.
	 */
	public static final float leftX = 0 * ScreenMetrics.scale;

	public static final float rightX = 489 * ScreenMetrics.scale;

	public static final float topY = 0 * ScreenMetrics.scale;

	public static final float bottomY = 415 * ScreenMetrics.scale;

	public static final float midLeftX = 0 * ScreenMetrics.scale;
	public static final float midBottomY = 415 * ScreenMetrics.scale;

	public static final float lowLeftX = 0 * ScreenMetrics.scale;
	public static final float lowBottomY = 415 * ScreenMetrics.scale;

	public static final float zeroY2 = 0 * ScreenMetrics.scale;

	public static final float bannerX = 644 * ScreenMetrics.scale;

	public static final float zeroX2 = 0 * ScreenMetrics.scale;

	public static final float bannerY = 318 * ScreenMetrics.scale;

	public static final float zeroY3 = 0 * ScreenMetrics.scale;

	public static final float zeroX3 = 0 * ScreenMetrics.scale;

	public static final float zeroX4 = 0 * ScreenMetrics.scale;

	public static final float offsetY = 159 * ScreenMetrics.scale;

	public static final float zeroX5 = 0 * ScreenMetrics.scale;

	public static final float zeroY4 = 0 * ScreenMetrics.scale;

	public static final float fullHeight = 960 * ScreenMetrics.scale;

	/**
	 * Represents bannerY minus 318 scaled units.
	 **/
	public static final float bannerGap = bannerY - 318 * ScreenMetrics.scale;

	public static final float topMargin = 600 * ScreenMetrics.scale;

	/**
	 * Reads bannerGap after it is initialized, since it is declared later; both hold 0, as
	 * bannerGap subtracts the same product that formed bannerY. footerOffset, further down, comes
	 * to 33 scaled units, 49.5 at scale 1.5.
	 */
	public static final float bannerGapRef = SceneDimens.bannerGap;

	public static final float zeroX6 = 0 * ScreenMetrics.scale;

	/**
	 * Represents 351 scaled units minus bannerY.
	 **/
	public static final float footerOffset = 351 * ScreenMetrics.scale - bannerY;
}
