// Stand-in for AndEngine Color (plain, draws nothing).
package org.andengine.util.c;

public class a_2 {
    public static final a_2 a = new a_2(1, 1, 1, 1);
    public static final a_2 e = new a_2(0, 0, 0, 1);
    /** Packed ARGB white and black. */
    public static final int B = 0xFFFFFFFF;
    public static final int D = 0xFF000000;
    public final float red, green, blue, alpha;

    public a_2(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }
}
