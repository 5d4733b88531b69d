/*
 * Once gameReady is set, dismisses the progress dialog and calls the callback with a null sprite;
 * otherwise does nothing and does not repost itself.
 */
package com.quanevex.seasonslib.bird.activity;

class PendingTransitionTask implements Runnable {
  final MainActivity host;
  final TouchListener callback;

  PendingTransitionTask(MainActivity paramMainActivity, TouchListener paramTouchListener) {
    host = paramMainActivity;
    callback = paramTouchListener;
  }
  
  @Override
  public void run() {
    if (host.gameReady) {
      host.progressDialog.dismiss();
      callback.onTouch(null);
    }
  }
}
