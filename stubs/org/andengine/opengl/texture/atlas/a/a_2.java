// Stand-in for AndEngine BitmapTextureAtlas (plain, draws nothing).
package org.andengine.opengl.texture.atlas.a;

/**
 * Ignores the format, the options and the x, y given for removal, all of which AndEngine's atlas
 * uses.
 */
public class a_2 extends org.andengine.opengl.texture.atlas.a_2 {
    public a_2(org.andengine.opengl.texture.e manager, int width, int height, org.andengine.opengl.texture.f options) {
        super(manager, width, height);
    }

    public a_2(org.andengine.opengl.texture.e manager, int width, int height, org.andengine.opengl.texture.a.a_2 format,
            org.andengine.opengl.texture.f options) {
        super(manager, width, height);
    }

    /** removeTextureAtlasSource at x, y. */
    public void b(org.andengine.opengl.texture.atlas.a.a.b_2 source, int x, int y) {
        sources.remove(source);
    }
}
