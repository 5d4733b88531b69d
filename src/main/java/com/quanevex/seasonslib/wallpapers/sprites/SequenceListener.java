/*
 * Middle link of an AnimatedSprite run. a forwards to onFinished, which calls the sprite's a with
 * {200, 200}, {1, 2}, 3 and the ResetListener, so that listener continues the chain; b forwards to
 * the empty onStarted.
 */
package com.quanevex.seasonslib.wallpapers.sprites;

import org.andengine.entity.b_2;
import org.andengine.entity.a.i;
import org.andengine.util.modifier.IModifier;

class SequenceListener implements i {
    final AnimatedSprite sprite;
    final org.andengine.entity.f.b_2 resetListener;

    SequenceListener(AnimatedSprite sprite, org.andengine.entity.f.b_2 resetListener) {
        this.sprite = sprite;
        this.resetListener = resetListener;
    }

    public void onStarted(IModifier<b_2> pIModifier, b_2 pIEntity)
    {}

    public void onFinished(IModifier<b_2> pIModifier, b_2 pIEntity)
    {
        sprite.a(new long[]{200, 200}, new int[]{1, 2}, 3, resetListener);
    }

    @Override
    public void a(IModifier iModifier, Object o) {
        // Casts the raw Object to b_2, so any other type throws ClassCastException.
        onFinished(iModifier, (b_2)o);
    }

    @Override
    public void b(IModifier iModifier, Object o) {
        onStarted(iModifier, (b_2)o);
    }
}
