package com.quanevex.seasonslib.bird.activity;

import android.app.ProgressDialog;

import com.quanevex.seasonslib.StyleIds;

class CoinShopWaitTask implements Runnable {
  final CoinsButtonListener outer;

  CoinShopWaitTask(CoinsButtonListener paramCoinsButtonListener) {
    outer = paramCoinsButtonListener;
  }
  
  @Override
  public void run() {
    // Runs on the UI thread. The dialog cannot be cancelled, so it covers the wait until
    // showTransition calls back and opens the coin shop.
    outer.host.progressDialog = new ProgressDialog(outer.host, StyleIds.progressDialogTheme);
    outer.host.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    outer.host.progressDialog.setCancelable(false);
    outer.host.progressDialog.show();
    outer.host.showTransition(new TouchListener()
    {
      @Override
      public void onTouch(org.andengine.entity.f.h sprite)
      {
        outer.host.showCoinShop();
      }
    });
  }
}
