/*
 * Reacts to skill tree events. onChange either posts a level-needed toast or records an upgrade by
 * need, stores i as the coin total and refreshes the views. onReset always calls handleBack and,
 * for a positive i, queues MissingCoinsShopTask.
 */
package com.quanevex.seasonslib.bird.activity;

import com.quanevex.seasonslib.bird.NeedType;

class SkillTreeListener implements ValueListener{
    final MainActivity activity;

    SkillTreeListener(MainActivity mainactivity) {
        super();
        activity = mainactivity;
    }

    public void onChange(int i, int j) {
        // -100 is a sentinel for i; j then goes to LevelNeededToastTask and is not read as a need.
        if (i == -100) {
            activity.mainHandler.post(new LevelNeededToastTask(this, j));
        } else {
            // j selects the need: 1 GAME, 2 FOOD, 3 DRINK, 4 SLEEP. Any other value records
            // nothing but still updates coins and views.
            if (j == 2)
                activity.gameHelper.recordUpgrade(NeedType.FOOD);
            if (j == 4)
                activity.gameHelper.recordUpgrade(NeedType.SLEEP);
            if (j == 3)
                activity.gameHelper.recordUpgrade(NeedType.DRINK);
            if (j == 1)
                activity.gameHelper.recordUpgrade(NeedType.GAME);
            activity.soundController.playClick(true);
            activity.gameState.setCoins(i);
            activity.scoreText.a((new StringBuilder()).append(i).toString());
            activity.skillTreePanel.refreshNodes();
            activity.refreshIcons();
            activity.handleBack();
        }
        // Checked after both branches: while levels 1 to 4 all equal 2, unlockAllUpgrades runs on
        // every onChange.
        if (activity.gameState.getLevel(1) == 2 && activity.gameState.getLevel(2) == 2
                && activity.gameState.getLevel(4) == 2 && activity.gameState.getLevel(3) == 2)
            activity.gameHelper.unlockAllUpgrades();
    }

    public void onReset(int i, int j) {
        activity.soundController.playClick(true);
        // With i of 0 or less, only handleBack runs. A positive i, for example 50, also refreshes
        // the nodes and queues MissingCoinsShopTask with i and j on the engine thread.
        if (i <= 0) {
            activity.handleBack();
            return;
        } else {
            activity.handleBack();
            activity.skillTreePanel.refreshNodes();
            activity.runOnEngineThread(new MissingCoinsShopTask(this, i, j));
            return;
        }
    }
}
