// Stand-in for AndEngine SpriteBatch (plain, draws nothing): holds its sprites as children.
package org.andengine.entity.f.a;

/**
 * Unlike AndEngine, nothing is batched or drawn; capacity is only stored.
 */
public class c extends org.andengine.entity.e.c {
    protected final org.andengine.opengl.texture.atlas.a.c atlas;
    protected final int capacity;
    protected int blendSource, blendDestination;

    public c(org.andengine.opengl.texture.atlas.a.c atlas, int capacity, org.andengine.opengl.a.f vbom) {
        super(0, 0, 0, 0);
        this.atlas = atlas;
        this.capacity = capacity;
    }

    /** setBlendFunction. */
    public void a(int source, int destination) {
        blendSource = source;
        blendDestination = destination;
    }

    @Override
    protected String kind() { return "SpriteBatch"; }
}
