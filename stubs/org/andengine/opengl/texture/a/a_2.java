// Stand-in for AndEngine PixelFormat (plain, draws nothing).
package org.andengine.opengl.texture.a;

public enum a_2 {
    RGBA_4444, RGBA_8888, RGB_565, A_8
}
