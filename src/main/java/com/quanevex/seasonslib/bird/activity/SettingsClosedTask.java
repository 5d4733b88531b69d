/*
 * Runs the same HUD rebuild as ScreenClosedTask, with two differences. refreshIcons runs first,
 * and settingsButton.B is called once more.
 */
package com.quanevex.seasonslib.bird.activity;

class SettingsClosedTask implements Runnable {
    final MainActivity activity;

    SettingsClosedTask(MainActivity mainactivity) {
        this.activity = mainactivity;
    }

    /**
     * Refreshes icons, then rebuilds the HUD, ending with settingsButton under hudRoot and
     * emptyHudUpdate.
     */
    @Override
    public void run() {
        this.activity.refreshIcons();
        this.activity.hudBackButton.B();
        this.activity.menuButton.B();
        this.activity.hudRoot.B();
        this.activity.settingsButton.B();
        this.activity.scene.b((org.andengine.entity.b_2) this.activity.hudRoot);
        this.activity.tryProceed(false, false);
        // This second B on settingsButton comes after tryProceed, just before the button goes back
        // under hudRoot.
        this.activity.settingsButton.B();
        this.activity.hudRoot.b(this.activity.settingsButton);
        this.activity.emptyHudUpdate();
    }
}
