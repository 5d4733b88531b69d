package com.quanevex.seasonslib.bird.activity;

class ReloadAdTask implements Runnable {
  final RewardedVideoListener outer;

  ReloadAdTask(RewardedVideoListener listener) {
    outer = listener;
  }
  
  @Override
  public void run() {
    // Delayed reload, queued by RewardedVideoListener fifteen seconds after a(int).
    outer.host.reloadAd();
  }
}
