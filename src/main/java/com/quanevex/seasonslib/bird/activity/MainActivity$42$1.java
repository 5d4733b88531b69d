package com.quanevex.seasonslib.bird.activity;

class MainActivity$42$1 implements Runnable {
  final MainActivity$42 outer;

  MainActivity$42$1(MainActivity$42 param42) {
    outer = param42;
  }
  
  @Override
  public void run() {
    // Delayed reload, queued by MainActivity$42 fifteen seconds after a(int).
    outer.host.reloadAd();
  }
}
