/*
 * Timer hook for AnimatedSprite: starts a run only when none is active, then sets the timer's next
 * delay from nextDelay() and calls its h_().
 */
package com.quanevex.seasonslib.wallpapers.sprites;

import org.andengine.engine.b.c.a_2;
import org.andengine.engine.b.c.b_2;

class TimerCallback implements a_2 {
    final AnimatedSprite sprite;
    TimerCallback(AnimatedSprite sprite) {
        this.sprite = sprite;
    }
    @Override
    public void a(b_2 pDb) {
        if(!sprite.animating) {
            sprite.startAnimation();
        }
        pDb.b(sprite.nextDelay());
        pDb.h_();
    }

}
