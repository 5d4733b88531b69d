// Stand-in for AndEngine TextureAtlas (plain, draws nothing): size, sources and loaded state.
package org.andengine.opengl.texture.atlas;

import java.util.ArrayList;
import java.util.List;
import org.andengine.opengl.texture.atlas.a.a.b_2;

public abstract class a_2 {
    protected final org.andengine.opengl.texture.e textureManager;
    protected final int width, height;
    protected final ArrayList<b_2> sources = new ArrayList<b_2>();
    protected boolean loaded;

    protected a_2(org.andengine.opengl.texture.e textureManager, int width, int height) {
        this.textureManager = textureManager;
        this.width = width;
        this.height = height;
    }

    /** load. */
    public void f() {
        loaded = true;
        if (textureManager != null) textureManager.a(this);
    }

    /** unload. */
    public void g() {
        loaded = false;
        if (textureManager != null) textureManager.b(this);
    }

    /** clearTextureAtlasSources. */
    public void k() {
        sources.clear();
    }

    /** getWidth. */
    public int a() { return width; }
    /** getHeight. */
    public int b() { return height; }
    /** getTextureAtlasSources. */
    public List<b_2> n() { return sources; }

    /**
     * Adds with no position or bounds check, whereas AndEngine's TextureAtlas throws
     * IllegalArgumentException for a source outside the atlas.
     */
    public void addSource(b_2 source) { sources.add(source); }
}
