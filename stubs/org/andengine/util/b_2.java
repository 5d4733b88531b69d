// Stand-in for AndEngine HorizontalAlign (plain, draws nothing).
package org.andengine.util;

public enum b_2 {
    LEFT, CENTER, RIGHT
}
