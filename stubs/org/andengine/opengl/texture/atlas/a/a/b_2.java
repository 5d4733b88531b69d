// Stand-in for AndEngine IBitmapTextureAtlasSource (plain, draws nothing): the asset a region comes from and its place.
package org.andengine.opengl.texture.atlas.a.a;

public class b_2 {
    public final String path;
    public final int x, y, width, height;

    public b_2(String path, int x, int y, int width, int height) {
        this.path = path;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
