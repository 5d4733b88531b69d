// Stand-in for AndEngine TextureOptions under its real name (plain, draws nothing).
package org.andengine.opengl.texture;

public class TextureOptions extends f {
    public static final TextureOptions BILINEAR = new TextureOptions("BILINEAR");

    protected TextureOptions(String name) {
        super(name);
    }
}
