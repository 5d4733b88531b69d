// Stand-in for AndEngine ITextureAtlasBuilder (plain, draws nothing).
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

public interface ITextureAtlasBuilder {
    void build(org.andengine.opengl.texture.atlas.a_2 atlas, List<org.andengine.opengl.texture.atlas.a.a.b_2> sources)
            throws TextureAtlasBuilderException;

    class TextureAtlasBuilderException extends Exception {
        public TextureAtlasBuilderException(String message) {
            super(message);
        }
    }
}
