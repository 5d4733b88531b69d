/*
 * Plays a tick and reposts itself on gameHandler every 500 ms; run() itself never stops the loop.
 */
package com.quanevex.seasonslib.bird.activity;

import java.util.TimerTask;

class LastSecondsTickTask extends TimerTask {
  final AnswerTimerTask outer;

  LastSecondsTickTask(AnswerTimerTask task) {
    outer = task;
  }
  
  @Override
  public void run() {
    outer.host.soundController.playTick();
    outer.host.gameHandler.postDelayed(this, 500L);
  }
}
