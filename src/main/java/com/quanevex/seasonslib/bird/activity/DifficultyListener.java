/*
 * Difficulty choice handler. onAction(i) starts a round at difficulty i by spending one heart.
 * With no hearts, it pays 150 coins for a refill of 5 hearts, and when coins are short it opens
 * the coin shop instead. onAction() plays a click and goes back.
 */
package com.quanevex.seasonslib.bird.activity;

import android.os.SystemClock;

class DifficultyListener implements ActionListener {
    final MainActivity activity;

    DifficultyListener(MainActivity mainactivity) {
        super();
        activity = mainactivity;
    }

    public void onAction(int i) {
        activity.soundController.playClick(true);
        // With no hearts and 200 coins, the player pays 150, keeps 50 and gets 5 hearts, with
        // heartsTime reset to the current elapsed time.
        if (activity.gameState.getHearts() < 1) {
            if (activity.gameState.getCoins() >= 150) {
                activity.gameState.setCoins(activity.gameState.getCoins() - 150);
                activity.gameState.setHearts(5);
                activity.gameState.setHeartsTime(SystemClock.elapsedRealtime());
                activity.updateScore(activity.gameState.getCoins());
                activity.difficulty = i;
                activity.newQuestion();
                activity.resetRound();
                activity.screenStack.add(SceneType.GAME);
                // Only this refill path clears gameStarted and runs RefilledGameHudTask; the heart
                // path runs GameHudTask.
                activity.gameStarted = false;
                activity.scene.a(activity.gameScene, false, true, true);
                activity.runOnEngineThread(new RefilledGameHudTask(this));
            } else {
                // Passes the shortfall and the price: 90 coins give 60 and 150.
                activity.coinsPanel.showShop(activity.vertexBufferObjectManager,
                        150 - activity.gameState.getCoins(), 150);
                activity.screenStack.add(SceneType.INAPPS);
                activity.scene.a(activity.coinsPanel.getScene(), false, true, true);
            }
        } else if (activity.gameState.getHearts() >= 1) {
            activity.gameState.setHearts(activity.gameState.getHearts() - 1);
            activity.difficulty = i;
            activity.newQuestion();
            activity.resetRound();
            activity.screenStack.add(SceneType.GAME);
            activity.scene.a(activity.gameScene, false, true, true);
            activity.runOnEngineThread(new GameHudTask(this));
        }
    }

    public void onAction() {
        activity.soundController.playClick(true);
        activity.handleBack();
    }
}
