/*
 * Callback that PunishmentListener passes to showRewardedVideo; on touch it ignores the sprite and
 * calls handleBack on the owner's activity.
 */
package com.quanevex.seasonslib.bird.activity;

class PunishmentVideoListener implements TouchListener {
    final   PunishmentListener owner;

    PunishmentVideoListener(PunishmentListener listener) {
        super();
        owner = listener;
        return;
    }

    @Override
    public void onTouch(org.andengine.entity.f.h sprite) {
        owner.activity.handleBack();
    }
}
