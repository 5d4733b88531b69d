// Stand-in for AndEngine FontFactory (plain, draws nothing).
package org.andengine.opengl.font;

import android.graphics.Typeface;

/**
 * Makes fonts with no texture: only typeface, size and colour are kept, and every other argument
 * is ignored.
 */
public class b_2 {
    /** create. */
    public static a_2 a(c manager, org.andengine.opengl.texture.e textureManager, int width, int height, org.andengine.opengl.texture.f options,
            Typeface typeface, float size) {
        return new a_2(typeface, size, 0xFF000000);
    }

    /** create with colour. */
    public static a_2 a(c manager, org.andengine.opengl.texture.e textureManager, int width, int height, org.andengine.opengl.texture.f options,
            Typeface typeface, float size, int color) {
        return new a_2(typeface, size, color);
    }

    /** createStroke. */
    public static a_2 a(c manager, org.andengine.opengl.texture.atlas.a.a_2 texture, Typeface typeface, float size, boolean antiAlias, int color,
            float strokeWidth, int strokeColor) {
        return new a_2(typeface, size, color);
    }
}
