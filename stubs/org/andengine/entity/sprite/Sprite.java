// Stand-in for AndEngine Sprite under its real name (plain, draws nothing).
package org.andengine.entity.sprite;

public class Sprite extends org.andengine.entity.f.h {
    public Sprite(float x, float y, org.andengine.opengl.texture.b.b_2 region, org.andengine.opengl.a.f vbom) {
        super(x, y, region, vbom);
    }
}
