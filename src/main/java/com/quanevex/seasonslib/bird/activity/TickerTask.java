/*
 * Repeating one-second tick on the activity's main handler. It runs the bonus and punish checks
 * once the game is ready, decays the bird's needs on every tick, and refreshes the meters when the
 * needs change.
 */
package com.quanevex.seasonslib.bird.activity;

class TickerTask implements Runnable {
  final MainActivity host;

  TickerTask(MainActivity paramMainActivity) {
    host = paramMainActivity;
  }

  @Override
  public void run() {
    if (host.gameReady) {
      host.offerBonus();
      host.checkBonus();
      host.checkPunish();
    }
    host.birdNeeds.decayNeeds();
    if (host.gameState != null) {
      // Rounded sum of stats 1 to 4. Meters refresh only when it changes; -1 means no earlier
      // reading.
      int i = Math.round(host.gameState.getNeedValue(4) + host.gameState.getNeedValue(2) + host.gameState.getNeedValue(3) + host.gameState.getNeedValue(1));
      if (host.lastNeedSum != -1 && host.lastNeedSum != i) {
        host.updateMeters();
      }
      host.lastNeedSum = i;
    }
    // An exception thrown before this line skips the repost and ends the loop.
    host.mainHandler.postDelayed(this, 1000L);
  }
}
