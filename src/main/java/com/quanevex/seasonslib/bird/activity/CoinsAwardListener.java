package com.quanevex.seasonslib.bird.activity;

class CoinsAwardListener implements TouchListener {
  final GameResultsTask outer;

  CoinsAwardListener(GameResultsTask param45) {
    outer = param45;
  }

  @Override
  public void onTouch(org.andengine.entity.f.h paramG) {
    // Same guard as the reward listener: needs a scene and an entity.
    if (outer.host.gameFinishPanel.getScene() != null && paramG != null) {
      outer.host.a(new CoinsAwardTask(this, paramG));
    }
  }
}
