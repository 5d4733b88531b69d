/*
 * Listener that SequenceListener hands to the sprite. Its a(a_2) override calls d(0) on the sprite
 * and then gives it the stored moveBack object, which carries FadeListener. The other three
 * overrides are empty.
 */
package com.quanevex.seasonslib.wallpapers.sprites;

import org.andengine.entity.a.m;
import org.andengine.entity.f.a_2;
import org.andengine.entity.f.b_2;

class ResetListener implements b_2 {

    final AnimatedSprite sprite;
    final m modifier;

    ResetListener(AnimatedSprite sprite, m moveBack) {
        this.sprite = sprite;
        this.modifier = moveBack;
    }

    @Override
    public void a(a_2 pAnimatedSprite) {
        sprite.d(0);
        sprite.a(modifier);
    }

    @Override
    public void a(a_2 pAnimatedSprite, int pValue) {

    }

    @Override
    public void a(a_2 pAnimatedSprite, int pFirst, int pSecond) {

    }

    @Override
    public void b(a_2 pAnimatedSprite, int pFirst, int pSecond) {

    }
}
