// Stand-in for AndEngine BuildableBitmapTextureAtlas (plain, draws nothing): build fails when a source cannot fit.
package org.andengine.opengl.texture.atlas.a;

import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;

public class c extends org.andengine.opengl.texture.atlas.a_2 {
    public c(org.andengine.opengl.texture.e manager, int width, int height, org.andengine.opengl.texture.f options) {
        super(manager, width, height);
    }

    /** build. */
    public void a(ITextureAtlasBuilder builder) throws ITextureAtlasBuilder.TextureAtlasBuilderException {
        builder.build(this, sources);
    }
}
