package com.quanevex.seasonslib.bird.activity;

class MainActivity$33$1$1 implements TouchListener {
  final MainActivity$33$1 outer;

  MainActivity$33$1$1(MainActivity$33$1 param1) {
    outer = param1;
  }
  
  /**
   * Transition callback for the shop button; the touched entity is ignored.
   */
  @Override
  public void onTouch(org.andengine.entity.f.h paramG) {
    outer.outer.host.showShop();
  }
}
