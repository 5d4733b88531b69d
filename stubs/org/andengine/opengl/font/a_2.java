// Stand-in for AndEngine Font (plain, draws nothing): typeface, size and colour.
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class a_2 {
    protected final Typeface typeface;
    protected final float size;
    protected final int color;
    protected boolean loaded;

    public a_2(Typeface typeface, float size, int color) {
        this.typeface = typeface;
        this.size = size;
        this.color = color;
    }

    /** load. */
    public void d() { loaded = true; }
    /** unload. */
    public void e() { loaded = false; }
    public float getSize() { return size; }
}
