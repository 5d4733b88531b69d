package com.quanevex.seasonslib.bird.activity;

import java.util.TimerTask;

class MainActivity$43$1 extends TimerTask {
  final MainActivity$43 outer;

  MainActivity$43$1(MainActivity$43 param43) {
    outer = param43;
  }
  
  @Override
  public void run() {
    outer.host.soundController.playTick();
    // Reposts itself every 500 ms, giving two ticks a second.
    outer.host.gameHandler.postDelayed(this, 500L);
  }
}
