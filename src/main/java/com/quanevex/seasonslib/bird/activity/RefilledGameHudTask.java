/*
 * Posted from DifficultyListener: calls B() on the activity's hudRoot, then passes hudRoot to
 * gameScene.b, in that order.
 */
package com.quanevex.seasonslib.bird.activity;

class RefilledGameHudTask implements Runnable {
    final DifficultyListener owner;

    RefilledGameHudTask(DifficultyListener listener) {
        super();
        owner = listener;
        return;
    }

    public void run() {
        owner.activity.hudRoot.B();
        owner.activity.gameScene.b((org.andengine.entity.b_2) owner.activity.hudRoot);
    }
}
