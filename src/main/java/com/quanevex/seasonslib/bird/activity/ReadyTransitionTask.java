/*
 * Runs the callback with a null sprite after dismissing the progress dialog, but only if gameReady
 * is set; otherwise the dialog stays up and nothing is called.
 */
package com.quanevex.seasonslib.bird.activity;

class ReadyTransitionTask implements Runnable {
  final MainActivity host;
  final TouchListener callback;

  ReadyTransitionTask(MainActivity paramMainActivity, TouchListener paramTouchListener) {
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
