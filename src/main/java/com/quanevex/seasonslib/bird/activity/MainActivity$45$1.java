package com.quanevex.seasonslib.bird.activity;

class MainActivity$45$1 implements TouchListener {
  final MainActivity$45 outer;

  MainActivity$45$1(MainActivity$45 param45) {
    outer = param45;
  }

  @Override
  public void onTouch(org.andengine.entity.f.h paramG) {
    // Ignores taps when the finish panel has no scene or no entity.
    if (outer.host.gameFinishPanel.getScene() != null && paramG != null) {
      outer.host.a(new MainActivity$45$1$1(this, paramG));
    }
  }
}
