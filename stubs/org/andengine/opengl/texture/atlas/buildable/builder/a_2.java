// Stand-in for AndEngine BlackPawnTextureAtlasBuilder (plain, draws nothing): checks that the sources' areas with spacing fit the atlas.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;
import org.andengine.opengl.texture.atlas.a.a.b_2;

/**
 * Checks each size and the total padded area but places nothing, so AndEngine's black-pawn packing
 * can still fail where this passes.
 */
public class a_2 implements ITextureAtlasBuilder {
    private final int borderSpacing, sourceSpacing, sourcePadding;

    public a_2(int borderSpacing, int sourceSpacing, int sourcePadding) {
        this.borderSpacing = borderSpacing;
        this.sourceSpacing = sourceSpacing;
        this.sourcePadding = sourcePadding;
    }

    public void build(org.andengine.opengl.texture.atlas.a_2 atlas, List<b_2> sources) throws TextureAtlasBuilderException {
        long area = 0;
        int pad = 2 * sourcePadding + sourceSpacing;
        int w = atlas.a() - 2 * borderSpacing, h = atlas.b() - 2 * borderSpacing;
        for (b_2 s : sources) {
            if (s.width + 2 * sourcePadding > w || s.height + 2 * sourcePadding > h) {
                throw new TextureAtlasBuilderException("Could not build: '" + s.path + "' does not fit the atlas " + atlas.a() + "x" + atlas.b());
            }
            area += (long) (s.width + pad) * (s.height + pad);
        }
        if (area > (long) w * h) {
            throw new TextureAtlasBuilderException("Could not build: the sources need more room than the atlas " + atlas.a() + "x" + atlas.b());
        }
    }
}
