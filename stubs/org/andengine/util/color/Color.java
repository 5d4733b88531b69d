// Stand-in for AndEngine Color under its real name (plain, draws nothing).
package org.andengine.util.color;

public class Color extends org.andengine.util.c.a_2 {
    public Color(float red, float green, float blue, float alpha) {
        super(red, green, blue, alpha);
    }
}
