/*
 * Left-award touch callback: unless the sprite or the finish scene is null, it hands a
 * LearningAwardTask to host.a().
 */
package com.quanevex.seasonslib.bird.activity;

class LearningAwardListener implements TouchListener {
  final GameResultsTask outer;

  LearningAwardListener(GameResultsTask task) {
    outer = task;
  }

  @Override
  public void onTouch(org.andengine.entity.f.h paramG) {
    if (outer.host.gameFinishPanel.getScene() != null && paramG != null) {
      outer.host.a(new LearningAwardTask(this, paramG));
    }
  }
}
