package com.quanevex.seasonslib.bird.activity;

class MainActivity$45$1$1 implements Runnable {
  final MainActivity$45$1 outer;
  final org.andengine.entity.f.h sprite;

  MainActivity$45$1$1(MainActivity$45$1 param1, org.andengine.entity.f.h paramH) {
    outer = param1;
    sprite = paramH;
  }

  @Override
  public void run() {
    // Opens stat popup 1 with popupValue, then passes the tapped sprite to the finish scene's c().
    outer.outer.host.showStatPopup(1, false, outer.outer.popupValue);
    outer.outer.host.gameFinishPanel.getScene().c(sprite);
  }
}
