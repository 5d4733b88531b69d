// Stand-in for AndEngine Sprite (plain, draws nothing): keeps its texture region, so the texture's source name can be read.
package org.andengine.entity.f;

import org.andengine.opengl.texture.b.b_2;

public class h extends org.andengine.entity.e.c {
    /** VERTEXBUFFEROBJECTATTRIBUTES_DEFAULT. */
    public static final Object b = new Object();
    protected b_2 region;
    protected int blendSource, blendDestination;

    /**
     * The vertex buffer object manager is ignored.
     */
    public h(float x, float y, b_2 region, org.andengine.opengl.a.f vbom) {
        super(x, y, region == null ? 0 : region.b(), region == null ? 0 : region.c());
        this.region = region;
    }

    /**
     * The given vertex buffer object is ignored here; AndEngine's Sprite draws through it.
     */
    public h(float x, float y, b_2 region, org.andengine.entity.f.b.c vbo) {
        this(x, y, region, (org.andengine.opengl.a.f) null);
    }

    /** setBlendFunction. */
    public void a(int source, int destination) {
        blendSource = source;
        blendDestination = destination;
    }

    /** Sets the texture region. */
    public void b(b_2 region) {
        this.region = region;
    }

    /** getTextureRegion. */
    public b_2 c() {
        return region;
    }

    /** setFlippedHorizontal. */
    public void f(boolean flipped) { flippedHorizontal = flipped; }
    /** isFlippedHorizontal. */
    public boolean d() { return flippedHorizontal; }
    /** setFlippedVertical. */
    public void g(boolean flipped) { flippedVertical = flipped; }

    @Override
    protected String describeSelf() {
        return super.describeSelf() + " texture " + (region == null ? "none" : region.getSourceName());
    }

    @Override
    protected String kind() { return "Sprite"; }
}
