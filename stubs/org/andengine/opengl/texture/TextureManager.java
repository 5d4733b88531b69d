// Stand-in for AndEngine TextureManager under its real name (plain, draws nothing).
package org.andengine.opengl.texture;

public class TextureManager extends e {
}
