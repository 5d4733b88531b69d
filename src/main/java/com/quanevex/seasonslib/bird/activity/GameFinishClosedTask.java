/*
 * Closes the game-finish panel: it releases the panel, pops screenStack, calls B() on the four HUD
 * entities, reattaches hudRoot to scene and settingsButton to hudRoot, then calls
 * tryProceed(false, false).
 */
package com.quanevex.seasonslib.bird.activity;

class GameFinishClosedTask implements java.lang.Runnable {
    final MainActivity activity;

    GameFinishClosedTask(MainActivity mainactivity) {
        super();
        activity = mainactivity;
        return;
    }

    @Override
    public void run() {
        activity.gameFinishPanel.release(false);
        // The size check keeps an empty stack from reaching remove(-1), which would throw.
        if (activity.screenStack.size() > 0) {
            activity.screenStack.remove(-1 + activity.screenStack.size());
        }
        activity.refreshIcons();
        activity.hudBackButton.B();
        activity.menuButton.B();
        activity.hudRoot.B();
        activity.settingsButton.B();
        activity.scene.b((org.andengine.entity.b_2) activity.hudRoot);
        activity.hudRoot.b(activity.settingsButton);
        activity.emptyHudUpdate();
        activity.scene.U();
        activity.tryProceed(false, false);
    }
}
