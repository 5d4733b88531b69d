/*
 * Rebuilds MainActivity's main-scene HUD from its shared fields in a fixed order. settingsButton
 * goes back under hudRoot only after tryProceed(false, false) returns.
 */
package com.quanevex.seasonslib.bird.activity;

class ScreenClosedTask implements java.lang.Runnable {
    final MainActivity activity;

    ScreenClosedTask(MainActivity mainactivity) {
        super();
        activity = mainactivity;
        return;
    }

    /**
     * HUD rebuild without an icon refresh: B on each part, then settingsButton re-added.
     */
    @Override
    public void run() {
        activity.hudBackButton.B();
        activity.menuButton.B();
        activity.hudRoot.B();
        activity.settingsButton.B();
        // hudRoot reaches scene.b before tryProceed runs.
        activity.scene.b((org.andengine.entity.b_2) activity.hudRoot);
        activity.tryProceed(false, false);
        activity.hudRoot.b(activity.settingsButton);
        activity.emptyHudUpdate();
    }
}
