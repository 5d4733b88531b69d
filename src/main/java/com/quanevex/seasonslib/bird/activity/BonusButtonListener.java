/*
 * Reacts to a tap on the daily bonus control once gameReady is set, by posting a toast task to the
 * main handler: a countdown while more than 4 seconds of the bonus interval remain, otherwise a
 * "soon" message.
 */
package com.quanevex.seasonslib.bird.activity;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

class BonusButtonListener implements org.andengine.entity.f.e {
    final MainActivity activity;

    BonusButtonListener(MainActivity mainactivity) {
        super();
        activity = mainactivity;
        return;
    }

    @Override
    public void a(org.andengine.entity.f.d source, float f, float f1) {
        if (activity.gameReady) {
            long l = activity.gameState.getLastTimeDailyBonus();
            // Both times go to the countdown task, so it measures from this tap and not from when
            // the task runs.
            long l1 = SystemClock.elapsedRealtime();
            // Inside the last 4 seconds the exact countdown gives way to "soon". lastBonusTime
            // must come from elapsedRealtime too.
            if (l1 < (TimeUnit.DAYS.toMillis(1L) / BirdConfig.timeSpeed + l) - 4000L)
                activity.mainHandler.post(new BonusCountdownToastTask(this, l, l1));
            else
                activity.mainHandler.post(new BonusSoonToastTask(this));
        }
    }
}
