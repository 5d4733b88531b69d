/*
 * Update handler that logs hintCount on every call. While hintCount is 0, it starts a
 * SignatureCheckTask, raises the count to 1 and, if bonusCheckPending is set, schedules the bonus
 * checks. On any later call it passes itself to scene.b.
 */
package com.quanevex.seasonslib.bird.activity;

import com.quanevex.seasonslib.util.TimeLog;

class SignatureCheckHandler implements org.andengine.engine.b.d {
    final MainActivity activity;

    SignatureCheckHandler(MainActivity mainactivity) {
        super();
        activity = mainactivity;
        return;
    }

    @Override
    public void a(float f) {
        TimeLog.log((new StringBuilder()).append("onUpdate scene! mainSceneUpdates = ").append(activity.hintCount).toString());
        // The increment sends the next update to the else branch, so the task starts only once per
        // zero count.
        if (activity.hintCount == 0) {
            new SignatureCheckTask(activity).execute(new String[]{""});
            activity.hintCount = 1 + activity.hintCount;
            // The bonus checks wait for this first update when bonusCheckPending is set.
            if (activity.bonusCheckPending)
                activity.scheduleBonusChecks();
        } else {
            activity.scene.b(this);
        }
    }

    @Override
    public void h_() {
    }
}
