/*
 * Coins button handler: both branches play a click. When gameReady is set it opens the coin shop
 * at once; otherwise it posts CoinShopWaitTask to the UI thread to wait behind a progress dialog.
 */
package com.quanevex.seasonslib.bird.activity;

class CoinsButtonListener implements org.andengine.entity.f.e {
  final MainActivity host;

  CoinsButtonListener(MainActivity paramMainActivity) {
    host = paramMainActivity;
  }
  
  @Override
  public void a(org.andengine.entity.f.d paramD, float paramFloat1, float paramFloat2) {
    if (host.gameReady) {
      host.soundController.playClick(true);
      host.showCoinShop();
      return;
    }
    host.soundController.playClick(true);
    host.runOnUiThread(new CoinShopWaitTask(this));
  }
}
