// Stand-in for AndEngine SVGBitmapTextureAtlasTextureRegionFactory under its real name (plain, draws nothing).
package org.andengine.extension.svg.opengl.texture.atlas.bitmap;

import android.content.Context;
import org.andengine.extension.svg.b.a.a.a.a_2;
import org.andengine.opengl.texture.atlas.a.c;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class SVGBitmapTextureAtlasTextureRegionFactory {
    public static ITextureRegion createFromAsset(c atlas, Context context, String path, int width, int height) {
        return new ITextureRegion(a_2.a(atlas, context, path, width, height));
    }

    public static TiledTextureRegion createTiledFromAsset(c atlas, Context context, String path, int width, int height, int columns, int rows) {
        return new TiledTextureRegion(a_2.a(atlas, context, path, width, height, columns, rows));
    }
}
