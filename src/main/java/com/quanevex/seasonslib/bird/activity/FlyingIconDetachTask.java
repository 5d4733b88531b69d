package com.quanevex.seasonslib.bird.activity;

class FlyingIconDetachTask implements Runnable {
  final FlyingIconListener outer;

  FlyingIconDetachTask(FlyingIconListener listener) {
    outer = listener;
  }
  
  @Override
  public void run() {
    // Scheduled by FlyingIconListener once the sprite has been restored to its start position.
    outer.sprite.B();
  }
}
