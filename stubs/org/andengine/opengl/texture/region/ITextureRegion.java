// Stand-in for AndEngine ITextureRegion under its real name (plain, draws nothing).
package org.andengine.opengl.texture.region;

public class ITextureRegion extends org.andengine.opengl.texture.b.b_2 {
    public ITextureRegion(org.andengine.opengl.texture.b.b_2 region) {
        super(region.a(), region.getSourceName(), region.b(), region.c());
    }
}
