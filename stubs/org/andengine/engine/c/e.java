// Stand-in for AndEngine ScreenOrientation (plain, draws nothing).
package org.andengine.engine.c;

public enum e {
    LANDSCAPE_FIXED, LANDSCAPE_SENSOR, PORTRAIT_FIXED, PORTRAIT_SENSOR
}
