package com.quanevex.seasonslib.bird.activity;

class FeedButtonListener implements org.andengine.entity.f.e {
  final MainActivity host;
  final int statIndex;

  FeedButtonListener(MainActivity paramMainActivity, int paramInt) {
    host = paramMainActivity;
    statIndex = paramInt;
  }
  
  @Override
  public void a(org.andengine.entity.f.d paramD, float paramFloat1, float paramFloat2) {
    if (host.gameState.getLastHelpStep() != BirdState.OFF) {
      // Also accepts taps while pendingScreen is FOOD; that moves pendingScreen and the saved
      // state to PLAY before the popup opens.
      if ((host.gameState.getLastHelpStep() != BirdState.FINISH) && (host.pendingScreen != BirdState.FOOD)) {
        return;
      }
    }
    host.soundController.playClick(true);
    if (host.pendingScreen == BirdState.FOOD) {
      host.pendingScreen = BirdState.PLAY;
      host.gameState.setLastHelpStep(BirdState.PLAY);
    }
    host.emptyAdUpdate();
    host.fillNeed(statIndex, true, 0);
  }
}
