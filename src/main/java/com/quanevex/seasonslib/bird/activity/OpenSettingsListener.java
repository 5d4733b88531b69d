/*
 * Touch callback that opens settings through its SettingsWaitTask owner; the sprite is ignored, so
 * a null argument works the same.
 */
package com.quanevex.seasonslib.bird.activity;

class OpenSettingsListener implements TouchListener {
    final   SettingsWaitTask owner;

    OpenSettingsListener(SettingsWaitTask task) {
        super();
        owner = task;
        return;
    }

    @Override
    public void onTouch(org.andengine.entity.f.h sprite) {
        owner.owner.activity.showSettings();
    }
}
