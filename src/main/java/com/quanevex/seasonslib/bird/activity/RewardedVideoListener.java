/*
 * Applies the reward stored on MainActivity when Google Mobile Ads rewarded-video events arrive.
 * onRewarded credits pendingCoins and settles pendingPunishes. A failed load retries after a
 * delay, while a close reloads at once.
 */
package com.quanevex.seasonslib.bird.activity;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

class RewardedVideoListener implements com.google.android.gms.ads.reward.RewardedVideoAdListener {
  final MainActivity host;

  RewardedVideoListener(MainActivity paramMainActivity) {
    host = paramMainActivity;
  }
  
  @Override
  public void onRewardedVideoAdLoaded() {}
  
  @Override
  public void onRewarded(com.google.android.gms.ads.reward.RewardItem paramA) {
    // Credits pending coins. For example, 120 stored plus 30 pending saves and shows 150.
    if (host.pendingCoins > 0) {
      int i = host.gameState.getCoins();
      // Coins are read once, so the saved sum and the shown score use the same base.
      host.gameState.setCoins(host.pendingCoins + i);
      host.soundController.playCoinsAdd(true);
      host.updateScore(i + host.pendingCoins);
    }
    // Clears pending punishes, stamps the current elapsed-realtime clock as punish time, and
    // raises the punish total by punishAmount.
    if (host.pendingPunishes > 0) {
      // Zeroing first stops a later close or failed load from calling refreshStats again for this
      // reward.
      host.pendingPunishes = 0;
      host.gameState.setLastTimePunish(SystemClock.elapsedRealtime());
      host.gameHelper.enableSaveProgress();
      host.gameState.setBirdXp(host.gameState.getBirdXp() + host.punishAmount);
      host.refreshStats();
    }
  }
  
  @Override
  public void onRewardedVideoAdFailedToLoad(int paramInt) {
    if (host.pendingPunishes > 0) {
      host.refreshStats();
    }
    // Waits fifteen seconds before reloading.
    host.delayHandler.postDelayed(new ReloadAdTask(this), TimeUnit.SECONDS.toMillis(15L));
  }
  
  @Override
  public void onRewardedVideoAdOpened() {}
  
  @Override
  public void onRewardedVideoStarted() {}
  
  @Override
  public void onRewardedVideoAdClosed() {
    if (host.pendingPunishes > 0) {
      host.refreshStats();
    }
    // Reloads at once, unlike the fifteen-second wait after a failed load.
    host.reloadAd();
  }
  
  @Override
  public void onRewardedVideoAdLeftApplication() {}
  
  @Override
  public void onRewardedVideoCompleted() {}
}
