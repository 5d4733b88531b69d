package com.quanevex.seasonslib.bird.activity;

class PlayButtonListener implements org.andengine.entity.f.e {
  final MainActivity host;

  PlayButtonListener(MainActivity paramMainActivity) {
    host = paramMainActivity;
  }
  
  @Override
  public void a(org.andengine.entity.f.d paramD, float paramFloat1, float paramFloat2) {
    if (host.gameState.getLastHelpStep() != BirdState.OFF) {
      // Also allowed mid-tutorial when tutorialStep is PLAY; that case moves both tutorialStep and
      // stored state to PLAY_BACK.
      if ((host.gameState.getLastHelpStep() != BirdState.FINISH) && (host.tutorialStep != BirdState.PLAY)) {
        return;
      }
    }
    host.soundController.playClick(true);
    if (host.tutorialStep == BirdState.PLAY) {
      host.tutorialStep = BirdState.PLAY_BACK;
      host.gameState.setLastHelpStep(BirdState.PLAY_BACK);
    }
    host.emptyAdUpdate();
    host.startGame(1);
  }
}
