/*
 * Passes a position, a current and a pressed texture region and a buffer object unchanged to the
 * superclass constructor, adding no behaviour of its own.
 */
package com.quanevex.seasonslib.bird.activity;

public class ButtonSprite extends org.andengine.entity.f.d {
    public ButtonSprite(float x, float y, org.andengine.opengl.texture.b.b_2 currentTextureRegion,
                        org.andengine.opengl.texture.b.b_2 pressedTextureRegion,
                        org.andengine.opengl.a.f pSpriteGroupVertexBufferObject) {
        super(x, y, currentTextureRegion, pressedTextureRegion, pSpriteGroupVertexBufferObject);
    }
}
