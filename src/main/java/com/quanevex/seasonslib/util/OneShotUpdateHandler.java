/*
 * Update handler that AppUtils.registerUpdate attaches to an entity. It counts calls to a, and on
 * the third call, when frameCount equals 2, it calls engine.j().c() and passes itself to entity.b.
 */
package com.quanevex.seasonslib.util;

import org.andengine.engine.Engine;
import org.andengine.entity.d.e;

final class OneShotUpdateHandler implements org.andengine.engine.b.d
{
  final Engine engine;
  final e entity;
  int frameCount;

  OneShotUpdateHandler(final Engine pEngine, final e pEntity){
    this.engine = pEngine;
    this.entity = pEntity;
    frameCount = 0;
  }

  @Override public void a(final float pSecondsElapsed) {
    if (frameCount == 2) {
      engine.j().c();
      entity.b(this);
    }
    frameCount++;
  }

  @Override public void h_() {
      /* Nothing. */
  }
}
