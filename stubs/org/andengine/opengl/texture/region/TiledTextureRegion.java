// Stand-in for AndEngine TiledTextureRegion under its real name (plain, draws nothing).
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends org.andengine.opengl.texture.b.c {
    public TiledTextureRegion(org.andengine.opengl.texture.b.c region) {
        super(region.a(), region.getSourceName(), region.b() * region.columns(), region.c() * region.rows(), region.columns(), region.rows());
    }

    public ITextureRegion getTextureRegion(int index) {
        return new ITextureRegion(a(index));
    }
}
