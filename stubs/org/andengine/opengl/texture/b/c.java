// Stand-in for AndEngine ITiledTextureRegion (plain, draws nothing): a grid of equal tiles.
package org.andengine.opengl.texture.b;

public class c extends b_2 {
    protected final int columns, rows;

    public c(org.andengine.opengl.texture.atlas.a_2 texture, String sourceName, float width, float height, int columns, int rows) {
        super(texture, sourceName, width / columns, height / rows);
        this.columns = columns;
        this.rows = rows;
    }

    public int getTileCount() { return columns * rows; }

    /** getTextureRegion(tileIndex). */
    public b_2 a(int index) {
        if (index < 0 || index >= getTileCount()) throw new ArrayIndexOutOfBoundsException(index);
        // Builds a fresh region with no position on each call, whereas AndEngine returns the
        // stored tile region.
        return new b_2(texture, sourceName + "#" + index, width, height);
    }

    /** deepCopy. */
    public c k() { return new c(texture, sourceName, width * columns, height * rows, columns, rows); }
}
