package com.quanevex.seasonslib.bird.activity;

class MainActivity$21$1 implements Runnable {
    final MainActivity$21 owner;

    MainActivity$21$1(MainActivity$21 listener) {
        super();
        owner = listener;
        return;
    }

    /**
     * Calls B on hudRoot, then hands it to gameScene.b.
     */
    public void run() {
        owner.activity.hudRoot.B();
        owner.activity.gameScene.b((org.andengine.entity.b_2) owner.activity.hudRoot);
    }
}
