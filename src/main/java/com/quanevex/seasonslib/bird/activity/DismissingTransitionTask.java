/*
 * Runnable that dismisses host.progressDialog and calls callback.onTouch with null only if
 * gameReady is set by then; otherwise the callback is not called.
 */
package com.quanevex.seasonslib.bird.activity;

class DismissingTransitionTask implements Runnable {
  final MainActivity host;
  final TouchListener callback;

  DismissingTransitionTask(MainActivity paramMainActivity, TouchListener paramTouchListener) {
    host = paramMainActivity;
    callback = paramTouchListener;
  }
  
  @Override
  public void run() {
    host.progressDialog.dismiss();
    if (host.gameReady) {
      callback.onTouch(null);
    }
  }
}
