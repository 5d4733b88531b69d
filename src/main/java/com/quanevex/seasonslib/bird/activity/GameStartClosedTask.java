/*
 * Restores the pet screen once the difficulty menu closes and screenStack is left empty, which is
 * when handleBack posts this task: the start panel stops, and the HUD moves back to the main scene
 * with settingsButton on it.
 */
package com.quanevex.seasonslib.bird.activity;

class GameStartClosedTask implements Runnable {
    final MainActivity activity;

    GameStartClosedTask(MainActivity mainactivity) {
        super();
        activity = mainactivity;
    }

    /**
     * Hides the start panel first, rebuilds the HUD around settingsButton, then ends with
     * scene.U().
     */
    public void run() {
        activity.gameStartPanel.stop(false);
        activity.hudBackButton.B();
        activity.menuButton.B();
        activity.hudRoot.B();
        activity.scene.b((org.andengine.entity.b_2) activity.hudRoot);
        activity.settingsButton.B();
        activity.tryProceed(false, false);
        activity.hudRoot.b(activity.settingsButton);
        activity.emptyHudUpdate();
        activity.scene.U();
    }
}
