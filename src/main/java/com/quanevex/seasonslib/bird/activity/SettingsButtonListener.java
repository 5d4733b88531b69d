/*
 * Click handler for the settings button. Both paths play a click, then either open settings at
 * once when gameReady is true or hand a SettingsWaitTask to the UI thread.
 */
package com.quanevex.seasonslib.bird.activity;

class SettingsButtonListener implements org.andengine.entity.f.e {
    final MainActivity activity;

    SettingsButtonListener(MainActivity mainactivity) {
        super();
        activity = mainactivity;
        return;
    }

    @Override
    public void a(org.andengine.entity.f.d source, float f, float f1) {
        if (activity.gameReady) {
            activity.soundController.playClick(true);
            activity.showSettings();
        } else {
            activity.soundController.playClick(true);
            activity.runOnUiThread(new SettingsWaitTask(this));
        }
    }
}
