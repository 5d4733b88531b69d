package com.quanevex.seasonslib.bird.activity;

class MainActivity$40 implements Runnable {
  final MainActivity host;
  final TouchListener callback;

  MainActivity$40(MainActivity paramMainActivity, TouchListener paramTouchListener) {
    host = paramMainActivity;
    callback = paramTouchListener;
  }
  
  @Override
  public void run() {
    // Unlike the similar runnables, this dismisses the dialog even when the game is not ready.
    host.progressDialog.dismiss();
    if (host.gameReady) {
      callback.onTouch(null);
    }
  }
}
