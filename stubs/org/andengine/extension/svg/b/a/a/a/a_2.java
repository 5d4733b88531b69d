// Stand-in for AndEngine SVGBitmapTextureAtlasTextureRegionFactory (plain, draws nothing): opens the SVG asset and gives a region of the asked size.
package org.andengine.extension.svg.b.a.a.a;

import android.content.Context;
import java.io.IOException;
import java.io.InputStream;
import org.andengine.opengl.texture.atlas.a.a.b_2;

public class a_2 {
    /** Opens the asset as the engine's SVG loader does; a missing asset fails here. */
    static String open(Context context, String path) {
        String full = path;
        try (InputStream in = context.getAssets().open(full)) {
            return full;
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed loading SVG from asset: " + full, e);
        }
    }

    /** createFromAsset into a buildable atlas. */
    public static org.andengine.opengl.texture.b.b_2 a(org.andengine.opengl.texture.atlas.a.c atlas, Context context, String path, int width, int height) {
        String full = open(context, path);
        atlas.addSource(new b_2(full, 0, 0, width, height));
        return new org.andengine.opengl.texture.b.b_2(atlas, full, width, height);
    }

    /** createTiledFromAsset into a buildable atlas. */
    public static org.andengine.opengl.texture.b.c a(org.andengine.opengl.texture.atlas.a.c atlas, Context context, String path, int width, int height,
            int columns, int rows) {
        String full = open(context, path);
        atlas.addSource(new b_2(full, 0, 0, width, height));
        return new org.andengine.opengl.texture.b.c(atlas, full, width, height, columns, rows);
    }

    /** createFromAsset into a bitmap atlas at x, y. */
    public static org.andengine.opengl.texture.b.b_2 a(org.andengine.opengl.texture.atlas.a.a_2 atlas, Context context, String path, int width, int height,
            int x, int y) {
        String full = open(context, path);
        atlas.addSource(new b_2(full, x, y, width, height));
        return new org.andengine.opengl.texture.b.b_2(atlas, full, width, height);
    }
}
