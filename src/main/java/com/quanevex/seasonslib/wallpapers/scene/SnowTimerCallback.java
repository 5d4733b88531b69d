/*
 * Same star routine as the summer callback, bound to WinterScene: on each a(...) call, each star
 * plays with odds of one in six from the scene's shared random. h_() on the scene's timer is
 * called once per star, so not at all for an empty list.
 */
package com.quanevex.seasonslib.wallpapers.scene;

import com.quanevex.seasonslib.wallpapers.sprites.TwinklingSprite;

import org.andengine.engine.b.c.a_2;
import org.andengine.engine.b.c.b_2;

class SnowTimerCallback implements a_2 {
  final WinterScene scene;

  SnowTimerCallback(WinterScene paramWinterScene) {
    this.scene = paramWinterScene;
  }

  @Override
  public void a(b_2 pTimerHandler) {
    for (TwinklingSprite star : this.scene.resources.getStars()) {
      if (this.scene.random.nextInt(6) == 0) {
        star.play();
      }
      this.scene.timer.h_();
    }
  }
}
