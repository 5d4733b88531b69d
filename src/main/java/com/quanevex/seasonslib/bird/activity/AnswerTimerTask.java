/*
 * Once-a-second answer countdown. Each run posts itself again on gameHandler a second later,
 * pushes gameProgress to answerTimerBar and adds one. While progress is within capacity, it plays
 * ticks and writes the remaining and total seconds to timerText. Every run ends with
 * onAnswerTimerTick.
 */
package com.quanevex.seasonslib.bird.activity;

import java.util.TimerTask;

class AnswerTimerTask extends TimerTask {
  final MainActivity host;

  AnswerTimerTask(MainActivity paramMainActivity) {
    host = paramMainActivity;
  }
  
  @Override
  public void run() {
    host.gameHandler.postDelayed(this, 1000L);
    host.answerTimerBar.setValue(host.gameProgress);
    host.gameProgress += 1.0F;
    if (host.gameProgress <= host.answerTimerBar.getCapacity()) {
      // Capacity 30 and progress 25 give 5, which starts LastSecondsTickTask once; values 0 to 4
      // play no tick here.
      int i = Math.round(host.answerTimerBar.getCapacity() - host.gameProgress);
      if (i > 5) {
        host.soundController.playTick();
      } else if (i == 5) {
        scheduleTick();
      }
      StringBuilder localStringBuilder = new StringBuilder();
      localStringBuilder.append("0:");
      String str;
      // Pads a single digit, so 7 seconds of 30 shows 0:07/0:30.
      if (i > 9) {
        str = "";
      } else {
        str = "0";
      }
      localStringBuilder.append(str);
      localStringBuilder.append(i);
      localStringBuilder.append("/0:");
      localStringBuilder.append(Math.round(host.answerTimerBar.getCapacity()));
      host.timerText.a(localStringBuilder.toString());
      host.timerText.a_((host.answerTimerBar.j() - host.timerText.j()) / 2.0F + ScreenLayout.labelOffsetX, ScreenLayout.labelOffsetY);
    }
    host.onAnswerTimerTick();
  }
  
  // Ticks twice a second during the last five seconds
  public void scheduleTick() {
    host.clockTask = new LastSecondsTickTask(this);
    host.gameHandler.post(host.clockTask);
  }
}
