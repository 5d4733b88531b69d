/*
 * Holds layout sizes that start as reference values and are scaled in place once, when the class
 * initializes, by ScreenMetrics.scale. Field initializers run before the static block, so the
 * block sees these reference values; ScreenMetrics.scale must be set before first use or every
 * size becomes zero.
 */
package com.quanevex.seasonslib.wallpapers.dimens;

/**
 * Holds dimensions that are scaled by {@link ScreenMetrics#scale}
 * in the static initializer.
 */
public class LayoutDimens {

	/**
	 * Being public and non-final, any value other code writes later is used as given, without this
	 * scaling.
	 */
	public static int extraWidth = 475;

	public static int screenWidth = 720;

	public static int screenHeight = 564;

	public static int marginTop = 57;

	public static int marginSmall = 29;

	public static int gameWidth = 840;

	public static int gameHeight = 272;

	public static int boardWidth = 960;

	public static int boardHeight = 600;

	public static int cellSize = 302;

	public static int cellGap = 185;

	public static int tileWidth = 720;

	public static int tileHeight = 111;

	public static int paddingLeft = 20;

	public static int paddingTop = 20;

	/**
	 * Fields without an initializer start at 0 and stay 0 after scaling unless other code assigns
	 * them.
	 */
	public static int paddingRight;

	public static int paddingBottom;

	public static int rowSpacing;

	public static int maxCount;

	public static int columnWidth = 510;

	public static int columnSpacing;

	public static int labelWidth = 170;

	public static int labelHeight;

	public static int iconGap;

	public static int iconInset;

	public static int textMargin = 50;

	public static int textSize;

	public static int textPadding = 100;

	static {
		// Scale every dimension to the screen
		screenWidth *= ScreenMetrics.scale;
		// Each int *= float multiplies in float and casts back to int, truncating: at scale 1.5,
		// tileHeight 111 gives 166.5, stored as 166.
		screenHeight *= ScreenMetrics.scale;
		marginTop *= ScreenMetrics.scale;
		marginSmall *= ScreenMetrics.scale;
		gameWidth *= ScreenMetrics.scale;
		gameHeight *= ScreenMetrics.scale;
		boardWidth *= ScreenMetrics.scale;
		boardHeight *= ScreenMetrics.scale;
		cellSize *= ScreenMetrics.scale;
		cellGap *= ScreenMetrics.scale;
		tileWidth *= ScreenMetrics.scale;
		tileHeight *= ScreenMetrics.scale;
		paddingLeft *= ScreenMetrics.scale;
		paddingTop *= ScreenMetrics.scale;
		paddingRight *= ScreenMetrics.scale;
		paddingBottom *= ScreenMetrics.scale;
		rowSpacing *= ScreenMetrics.scale;
		columnWidth *= ScreenMetrics.scale;
		columnSpacing *= ScreenMetrics.scale;
		labelWidth *= ScreenMetrics.scale;
		labelHeight *= ScreenMetrics.scale;
		iconGap *= ScreenMetrics.scale;
		iconInset *= ScreenMetrics.scale;
		textMargin *= ScreenMetrics.scale;
		textSize *= ScreenMetrics.scale;
		textPadding *= ScreenMetrics.scale;
		maxCount *= ScreenMetrics.scale;
		extraWidth *= ScreenMetrics.scale;
	}
}
