package com.quanevex.seasonslib.bird.activity;

import com.quanevex.seasonslib.ads.AdPlacement;

class NeedButtonListener implements org.andengine.entity.f.e {
  final MainActivity host;
  final int statIndex;

  NeedButtonListener(MainActivity paramMainActivity, int paramInt) {
    host = paramMainActivity;
    statIndex = paramInt;
  }
  
  @Override
  public void a(org.andengine.entity.f.d paramD, float paramFloat1, float paramFloat2) {
    // Only the OFF or FINISH state accepts the tap. The tap then fills the need and shows the bird
    // screen ad placement.
    if (host.gameState.getLastHelpStep() != BirdState.OFF) {
      if (host.gameState.getLastHelpStep() != BirdState.FINISH) {
        return;
      }
    }
    host.soundController.playClick(true);
    host.fillNeed(statIndex, true, 0);
    host.adManager.show(host, AdPlacement.BIRD_SCREEN);
  }
}
