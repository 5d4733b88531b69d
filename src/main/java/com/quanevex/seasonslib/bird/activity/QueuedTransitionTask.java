/*
 * Runnable that, only while gameReady is true, dismisses the progress dialog and then calls the
 * callback with a null sprite; when the game isn't ready, running it has no effect.
 */
package com.quanevex.seasonslib.bird.activity;

class QueuedTransitionTask implements Runnable {
  final MainActivity host;
  final TouchListener callback;

  QueuedTransitionTask(MainActivity paramMainActivity, TouchListener paramTouchListener) {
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
