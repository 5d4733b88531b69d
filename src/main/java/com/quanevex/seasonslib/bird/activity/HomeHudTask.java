/*
 * Restores the main scene's HUD: refreshes icons, calls B() on the four HUD entities and
 * reattaches hudRoot to scene. Unlike GameFinishClosedTask, tryProceed(false, false) runs before
 * settingsButton goes back under hudRoot.
 */
package com.quanevex.seasonslib.bird.activity;

class HomeHudTask implements Runnable {
    final MainActivity activity;

    HomeHudTask(MainActivity mainactivity) {
        super();
        activity = mainactivity;
    }

    public void run() {
        activity.refreshIcons();
        activity.hudBackButton.B();
        activity.menuButton.B();
        activity.hudRoot.B();
        activity.settingsButton.B();
        activity.scene.b((org.andengine.entity.b_2) activity.hudRoot);
        activity.tryProceed(false, false);
        activity.hudRoot.b(activity.settingsButton);
        activity.emptyHudUpdate();
    }
}
