package com.quanevex.seasonslib.bird.activity;

import android.app.ProgressDialog;

import com.quanevex.seasonslib.StyleIds;

class MainActivity$33$1 implements Runnable {
  final MainActivity$33 outer;

  MainActivity$33$1(MainActivity$33 param33) {
    outer = param33;
  }
  
  @Override
  public void run() {
    // Same non-cancelable waiting dialog as the game-screen path, but this transition callback
    // opens the shop instead.
    outer.host.progressDialog = new ProgressDialog(outer.host, StyleIds.progressDialogTheme);
    outer.host.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    outer.host.progressDialog.setCancelable(false);
    outer.host.progressDialog.show();
    outer.host.showTransition(new MainActivity$33$1$1(this));
  }
}
