package com.quanevex.seasonslib.bird.activity;

class MainActivity$45$2$1 implements Runnable {
  final MainActivity$45$2 outer;
  final org.andengine.entity.f.h sprite;

  MainActivity$45$2$1(MainActivity$45$2 param2, org.andengine.entity.f.h paramH) {
    outer = param2;
    sprite = paramH;
  }

  @Override
  public void run() {
    // Redraws the score from the stored coins, then passes the tapped sprite to the scene's c().
    outer.outer.host.updateScore(outer.outer.host.gameState.getCoins());
    outer.outer.host.gameFinishPanel.getScene().c(sprite);
  }
}
