/*
 * Runnable that refreshes the shown score from gameState's coins, then passes its sprite to c on
 * gameFinishPanel's scene.
 */
package com.quanevex.seasonslib.bird.activity;

class CoinsAwardTask implements Runnable {
  final CoinsAwardListener outer;
  final org.andengine.entity.f.h sprite;

  CoinsAwardTask(CoinsAwardListener listener, org.andengine.entity.f.h sprite) {
    outer = listener;
    this.sprite = sprite;
  }

  @Override
  public void run() {
    outer.outer.host.updateScore(outer.outer.host.gameState.getCoins());
    outer.outer.host.gameFinishPanel.getScene().c(sprite);
  }
}
