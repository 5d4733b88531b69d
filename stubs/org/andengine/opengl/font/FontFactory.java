// Stand-in for AndEngine FontFactory under its real name (plain, draws nothing).
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class FontFactory {
    public static Font create(c manager, org.andengine.opengl.texture.e textureManager, int width, int height, org.andengine.opengl.texture.f options,
            Typeface typeface, float size) {
        return new Font(typeface, size, 0xFF000000);
    }

    public static Font create(c manager, org.andengine.opengl.texture.e textureManager, int width, int height, org.andengine.opengl.texture.f options,
            Typeface typeface, float size, int color) {
        return new Font(typeface, size, color);
    }
}
