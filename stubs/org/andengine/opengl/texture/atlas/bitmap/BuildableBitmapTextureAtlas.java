// Stand-in for AndEngine BuildableBitmapTextureAtlas under its real name (plain, draws nothing).
package org.andengine.opengl.texture.atlas.bitmap;

public class BuildableBitmapTextureAtlas extends org.andengine.opengl.texture.atlas.a.c {
    public BuildableBitmapTextureAtlas(org.andengine.opengl.texture.e manager, int width, int height, org.andengine.opengl.texture.f options) {
        super(manager, width, height, options);
    }
}
