// Stand-in for AndEngine ITextureRegion (plain, draws nothing): its texture, source asset and size.
package org.andengine.opengl.texture.b;

public class b_2 {
    protected final org.andengine.opengl.texture.atlas.a_2 texture;
    protected final String sourceName;
    protected float width, height;

    public b_2(org.andengine.opengl.texture.atlas.a_2 texture, String sourceName, float width, float height) {
        this.texture = texture;
        this.sourceName = sourceName;
        this.width = width;
        this.height = height;
    }

    /** getTexture. */
    public org.andengine.opengl.texture.atlas.a_2 a() { return texture; }
    /** getWidth. */
    public float b() { return width; }
    /** getHeight. */
    public float c() { return height; }
    /** setTextureWidth. */
    public void a(float width) { this.width = width; }
    /** deepCopy. */
    public b_2 i() { return new b_2(texture, sourceName, width, height); }
    /** The asset path the region was made from. */
    public String getSourceName() { return sourceName; }
}
