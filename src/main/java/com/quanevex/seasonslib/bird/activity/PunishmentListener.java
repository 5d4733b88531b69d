/*
 * Handles both outcomes of a punishment prompt on MainActivity. onAction(int) passes 0 and index
 * to showRewardedVideo with a PunishmentVideoListener, and onAction() calls handleBack and then
 * refreshStats. Both first run recordTouch.
 */
package com.quanevex.seasonslib.bird.activity;

import android.os.SystemClock;

class PunishmentListener implements ActionListener {
    final MainActivity activity;
    final int index;

    PunishmentListener(MainActivity activity1, int i) {
        super();
        activity = activity1;
        index = i;
    }

    public void onAction(int i) {
        recordTouch();
        activity.showRewardedVideo(0, index, new PunishmentVideoListener(this));
    }

    public void onAction() {
        recordTouch();
        activity.handleBack();
        activity.refreshStats();
    }

    /**
     * Plays a click and stamps the punish time with elapsedRealtime, which counts from boot and is
     * unaffected by wall-clock changes.
     */
    private void recordTouch() {
        activity.soundController.playClick(true);
        activity.gameState.setLastTimePunish(SystemClock.elapsedRealtime());
    }
}
