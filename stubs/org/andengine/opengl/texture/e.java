// Stand-in for AndEngine TextureManager (plain, draws nothing): the set of loaded textures.
package org.andengine.opengl.texture;

import java.util.ArrayList;
import org.andengine.opengl.texture.atlas.a_2;

public class e {
    private final ArrayList<a_2> loaded = new ArrayList<a_2>();

    /** loadTexture. */
    public void a(a_2 texture) {
        if (!loaded.contains(texture)) loaded.add(texture);
    }

    /** unloadTexture. */
    public void b(a_2 texture) {
        loaded.remove(texture);
    }
}
