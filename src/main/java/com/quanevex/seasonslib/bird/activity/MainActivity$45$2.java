package com.quanevex.seasonslib.bird.activity;

class MainActivity$45$2 implements TouchListener {
  final MainActivity$45 outer;

  MainActivity$45$2(MainActivity$45 param45) {
    outer = param45;
  }

  @Override
  public void onTouch(org.andengine.entity.f.h paramG) {
    // Same guard as the reward listener: needs a scene and an entity.
    if (outer.host.gameFinishPanel.getScene() != null && paramG != null) {
      outer.host.a(new MainActivity$45$2$1(this, paramG));
    }
  }
}
