package com.quanevex.seasonslib.bird.activity;

class PlayButtonListener implements org.andengine.entity.f.e {
  final MainActivity host;

  PlayButtonListener(MainActivity paramMainActivity) {
    host = paramMainActivity;
  }
  
  @Override
  public void a(org.andengine.entity.f.d paramD, float paramFloat1, float paramFloat2) {
    if (host.gameState.getLastHelpStep() != BirdState.OFF) {
      // Also allowed mid-game when pendingScreen is PLAY; that case moves both pendingScreen and
      // stored state to PLAY_BACK.
      if ((host.gameState.getLastHelpStep() != BirdState.FINISH) && (host.pendingScreen != BirdState.PLAY)) {
        return;
      }
    }
    host.soundController.playClick(true);
    if (host.pendingScreen == BirdState.PLAY) {
      host.pendingScreen = BirdState.PLAY_BACK;
      host.gameState.setLastHelpStep(BirdState.PLAY_BACK);
    }
    host.emptyAdUpdate();
    host.startGame(1);
  }
}
