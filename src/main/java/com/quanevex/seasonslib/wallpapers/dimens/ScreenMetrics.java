package com.quanevex.seasonslib.wallpapers.dimens;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Provides constants for keys and size dimensions.
 */
public abstract class ScreenMetrics {

    public static String ADS_FREE_KEY = "ads_free";

    public static String ADS_TIME_KEY = "ads_time";

    public static String ADS_COUNT_STARTS_KEY = "ads_count_starts";

    /**
     * Represents the screen's short side.
     */
    public static float shortSide = 480;

    /**
     * Represents the screen's long side.
     */
    public static float longSide = 800;

    /**
     * Represents the texture width, which depends on the screen's size.
     */
    public static int textureWidth = 512;

    /**
     * Represents the texture height, which depends on the screen's size.
     */
    public static int textureHeight = 512;

    /**
     * Twice the short side, capped at 960 times {@link #scale}.
     */
    public static float maxViewHeight;

    /**
     * Represents the ratio of the long side to 800.
     */
    public static float scale;

    /**
     * Represents the ratio of the short side to 480.
     */
    public static float baseScale;

    /**
     * The display's density (pixels per dp), as DisplayMetrics gives it.
     */
    public static float density = 1f;

	public static float scaleX;

	public static float scaleY;

	/**
	 * Represents an indicator whether or
	 * not the running package is the Snook app.
	 */
	public static boolean isSnookApp;
	/**
	 * Set for the Snook app when the screen's
	 * short side is larger than 601 pixels.
	 */
	public static boolean isLargeSnook;

	/**
	 * Represents an indicator whether or
	 * not the running package is the Markets app.
	 */
	public static boolean isMarketsApp;


    /**
     * The larger side becomes longSide in either orientation. At 1080x1920: scale 2.4, baseScale
     * 2.25, maxViewHeight 2160 (below 2304), textures 2048x2048. Dimension classes read scale once
     * when loaded, so this must run first.
     */
    public static void applyDisplayMetrics(DisplayMetrics metrics) {
        int width, height;
        if (metrics.widthPixels > metrics.heightPixels) {
            height = metrics.heightPixels;
            width = metrics.widthPixels;
        } else {
            height = metrics.widthPixels;
            width = metrics.heightPixels;
        }
	    // Needs detectAppPackage to have run first; once set, this flag is never cleared here.
	    if(isSnookApp && height > 601)
		    isLargeSnook = true;

        density = metrics.density;
        shortSide = height;
        longSide = width;
	    // Each side is divided by itself, so both come out 1 for any nonzero size.
	    scaleX = shortSide / height;
	    scaleY = longSide / width;

        scale = longSide / 800;
        maxViewHeight = 2 * shortSide;
        if (scale * 960 < maxViewHeight)
            maxViewHeight = scale * 960;
        baseScale = shortSide / 480;

        // Tiers by short side with inclusive bounds: 600 gets 1024x512, 601 gets 1024x1024.
        if (shortSide <= 320) {
            textureWidth = 512;
            textureHeight = 512;
        } else if (shortSide <= 600) {
            textureWidth = 1024;
            textureHeight = 512;
        } else if (shortSide <= 720) {
            textureWidth = 1024;
            textureHeight = 1024;
        } else if (shortSide <= 900) {
            textureWidth = 2048;
            textureHeight = 1024;
        } else if (shortSide <= 1150) {
            textureWidth = 2048;
            textureHeight = 2048;
        } else {
            textureWidth = 4096;
            textureHeight = 4096;
        }
    }

	/**
	 * Exact package name match; any other name leaves both flags false.
	 */
	public static void detectAppPackage(Context context) {
		if (context.getPackageName()
				.equals("com.quanevex.seasonsnook"))
			isSnookApp = true;
		else
			isSnookApp = false;
		if (context.getPackageName()
				.equals("com.quanevex.seasonsmarkets"))
			isMarketsApp = true;
		else
			isMarketsApp = false;
	}

}
