package com.quanevex.seasonslib.bird.activity;

public class ButtonSprite extends org.andengine.entity.f.d {
    public ButtonSprite(float x, float y, org.andengine.opengl.texture.b.b_2 currentTextureRegion,
                        org.andengine.opengl.texture.b.b_2 pressedTextureRegion,
                        org.andengine.opengl.a.f pSpriteGroupVertexBufferObject) {
        // The base constructor gets the regions in reverse parameter order: pressedTextureRegion
        // first, currentTextureRegion second.
        super(x, y, pressedTextureRegion, currentTextureRegion, pSpriteGroupVertexBufferObject);
    }
}
