package com.quanevex.seasonslib.bird.activity;

class LearningAwardTask implements Runnable {
  final LearningAwardListener outer;
  final org.andengine.entity.f.h sprite;

  LearningAwardTask(LearningAwardListener listener, org.andengine.entity.f.h sprite) {
    outer = listener;
    this.sprite = sprite;
  }

  @Override
  public void run() {
    // Adds popupValue to need 1 (games) for free, then passes the tapped sprite to the finish
    // scene's c().
    outer.outer.host.fillNeed(1, false, outer.outer.popupValue);
    outer.outer.host.gameFinishPanel.getScene().c(sprite);
  }
}
