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
      // Also accepts taps while tutorialStep is FOOD; that moves tutorialStep and the saved
      // state to PLAY before the need is filled.
      if ((host.gameState.getLastHelpStep() != BirdState.FINISH) && (host.tutorialStep != BirdState.FOOD)) {
        return;
      }
    }
    host.soundController.playClick(true);
    if (host.tutorialStep == BirdState.FOOD) {
      host.tutorialStep = BirdState.PLAY;
      host.gameState.setLastHelpStep(BirdState.PLAY);
    }
    host.emptyAdUpdate();
    host.fillNeed(statIndex, true, 0);
  }
}
