// Stand-in for AndEngine TextureOptions (plain, draws nothing): a named filter setting.
package org.andengine.opengl.texture;

public class f {
    public static final f b = new f("NEAREST_PREMULTIPLYALPHA");
    public static final f f = new f("BILINEAR_PREMULTIPLYALPHA");
    public static final f i = new f("NEAREST");
    public final String name;

    protected f(String name) {
        this.name = name;
    }
}
