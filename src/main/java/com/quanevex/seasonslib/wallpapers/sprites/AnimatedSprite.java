/*
 * Sprite that registers a timer at construction; each TimerCallback tick starts a run unless
 * animating is set. A run chains a first m object, SequenceListener, ResetListener and a second m
 * object, and FadeListener clears animating at the end.
 */
package com.quanevex.seasonslib.wallpapers.sprites;

import java.util.Random;

import org.andengine.engine.b.c.b_2;
import org.andengine.entity.a.m;
import org.andengine.entity.d.e;
import org.andengine.entity.f.a_2;
import org.andengine.entity.f.h;
import org.andengine.opengl.a.f;

public class AnimatedSprite extends a_2 {

    private Random random = new Random();
    boolean animating;

    public AnimatedSprite(float pX, float pY, org.andengine.opengl.texture.b.c pTiledTextureRegion,
                          f pVertexBufferObjectManager, h layer, e timerRegistry) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
        b(-1);
        layer.b(this);
        // The first delay is nextDelay() - 4, from 0 to under 12; later ticks use nextDelay()
        // itself.
        timerRegistry.a(new b_2(nextDelay() - 4, new TimerCallback(this)));
    }

    final float nextDelay() {
        return (random.nextFloat() * (16 - 4)) + 4;
    }

    final void startAnimation() {
        animating = true;
        m moveBack = new m(1, v() - k(), v(), new FadeListener(this));
        ResetListener resetListener = new ResetListener(this, moveBack);
        a(new m(1, v(), v() - k(), new SequenceListener(this, resetListener)));
    }
}
