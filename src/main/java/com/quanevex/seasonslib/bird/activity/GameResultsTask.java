/*
 * Shows one game's results on the finish panel and starts its awards. After calling B() on the
 * settings button, menu button and hudRoot, it puts the menu button under hudRoot and hands
 * hudRoot to the panel's scene before showResults. The left award plays only for a positive
 * rewardAmount, the right one only for a positive bonusAmount.
 */
package com.quanevex.seasonslib.bird.activity;

class GameResultsTask implements Runnable {
  final MainActivity host;
  final String title;
  final String subtitle;
  final String description;
  final int iconId;
  final String footer;
  final int amount;
  final int rewardAmount;
  final int popupValue;
  final int bonusAmount;

  GameResultsTask(MainActivity paramMainActivity, String paramString1, String paramString2, String paramString3, int paramInt1,
      String paramString4, int paramInt2, int paramInt3, int paramInt4, int paramInt5) {
    host = paramMainActivity;
    title = paramString1;
    subtitle = paramString2;
    description = paramString3;
    iconId = paramInt1;
    footer = paramString4;
    amount = paramInt2;
    rewardAmount = paramInt3;
    popupValue = paramInt4;
    bonusAmount = paramInt5;
  }

  @Override
  public void run() {
    host.settingsButton.B();
    host.menuButton.B();
    host.hudRoot.B();
    host.hudRoot.b(host.menuButton);
    host.gameFinishPanel.getScene().b((org.andengine.entity.b_2) host.hudRoot);
    host.gameFinishPanel.showResults(title, subtitle, description, iconId, footer, amount);
    if (rewardAmount > 0) {
      host.gameFinishPanel.playLeftAward(new LearningAwardListener(this));
    }
    // The count is zeroed before the label is rewritten, so the label reads "Correct:0" after each
    // results screen.
    host.correctCount = 0;
    host.correctCountText.a("Correct:" + host.correctCount);
    if (bonusAmount > 0) {
      host.gameFinishPanel.playRightAward(new CoinsAwardListener(this));
    }
  }
}
