// Stand-in for AndEngine Font under its real name (plain, draws nothing).
package org.andengine.opengl.font;

public class Font extends a_2 {
    public Font(android.graphics.Typeface typeface, float size, int color) {
        super(typeface, size, color);
    }

    public void load() { d(); }
}
