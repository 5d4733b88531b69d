/*
 * Dismisses the progress dialog and fires the callback with a null sprite, but only once gameReady
 * is true; an early run leaves the dialog showing.
 */
package com.quanevex.seasonslib.bird.activity;

class TransitionTask implements Runnable {
  final MainActivity host;
  final TouchListener callback;

  TransitionTask(MainActivity paramMainActivity, TouchListener paramTouchListener) {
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
