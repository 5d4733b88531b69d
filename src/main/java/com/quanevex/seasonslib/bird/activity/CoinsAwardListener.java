/*
 * Touch callback that hands host.a a CoinsAwardTask for the touched sprite, only while
 * gameFinishPanel has a scene and the sprite is non-null.
 */
package com.quanevex.seasonslib.bird.activity;

class CoinsAwardListener implements TouchListener {
  final GameResultsTask outer;

  CoinsAwardListener(GameResultsTask task) {
    outer = task;
  }

  @Override
  public void onTouch(org.andengine.entity.f.h paramG) {
    if (outer.host.gameFinishPanel.getScene() != null && paramG != null) {
      outer.host.a(new CoinsAwardTask(this, paramG));
    }
  }
}
