/*
 * Shows the countdown toast for the next daily bonus, using the last bonus time and the tap time
 * captured by BonusButtonListener. It turns the remaining milliseconds into whole seconds and
 * splits them into hours, minutes and seconds.
 */
package com.quanevex.seasonslib.bird.activity;

import java.util.concurrent.TimeUnit;

class BonusCountdownToastTask implements java.lang.Runnable {
    final BonusButtonListener owner;
    final long lastBonusTime;
    final long now;

    BonusCountdownToastTask(BonusButtonListener listener, long l, long l1) {
        super();
        owner = listener;
        lastBonusTime = l;
        now = l1;
        return;
    }

    @Override
    public void run() {

        // Seconds left in the interval of one day divided by timeSpeed. For example, 3725
        // seconds shows 1h:2m:5s.
        long l = ((lastBonusTime + TimeUnit.DAYS.toMillis(1L) / BirdConfig.timeSpeed) - now) / 1000L;
        // l1 is whole minutes and l2 whole hours. l3 and l4 are the minutes and seconds left over,
        // and the hour count is never wrapped.
        long l1 = l / 60L;
        long l2 = l1 / 60L;
        long l3 = l1 % 60L;
        long l4 = l % 60L;
        (new ToastHelper(owner.activity)).showToast((new StringBuilder())
                .append("       Next daily bonus appears in ").append(l2).append("h:").append(l3).append("m:")
                .append(l4).append("s").toString(), false, true);
    }
}
