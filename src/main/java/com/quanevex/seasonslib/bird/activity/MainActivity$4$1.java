package com.quanevex.seasonslib.bird.activity;

class MainActivity$4$1 implements Runnable {
  final MainActivity$4 outer;

  MainActivity$4$1(MainActivity$4 param4) {
    outer = param4;
  }
  
  @Override
  public void run() {
    // Scheduled by MainActivity$4 once the sprite has been restored to its start position.
    outer.sprite.B();
  }
}
