/*
 * Listener at the end of an AnimatedSprite run. a forwards to onFinished, which clears the
 * sprite's animating flag so the next timer tick can start again; b forwards to the empty
 * onStarted.
 */
package com.quanevex.seasonslib.wallpapers.sprites;

import org.andengine.entity.b_2;
import org.andengine.entity.a.i;
import org.andengine.util.modifier.IModifier;

class FadeListener implements i {
    final AnimatedSprite sprite;
    FadeListener(AnimatedSprite sprite) {this.sprite = sprite;}

    public void onStarted(IModifier<b_2> pIModifier, b_2 pIEntity)
    {}

    public void onFinished(IModifier<b_2> pIModifier, b_2 pIEntity)
    {
        sprite.animating = false;
    }

    @Override
    public void a(IModifier iModifier, Object o) {
        onFinished(iModifier, (b_2)o);
    }

    @Override
    public void b(IModifier iModifier, Object o) {
        onStarted(iModifier, (b_2)o);
    }
}
