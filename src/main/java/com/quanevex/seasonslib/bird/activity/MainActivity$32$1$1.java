package com.quanevex.seasonslib.bird.activity;

class MainActivity$32$1$1 implements TouchListener {
    final  MainActivity$32$1 owner;

    MainActivity$32$1$1(MainActivity$32$1 task) {
        super();
        owner = task;
        return;
    }

    /**
     * Opens the game screen when the transition is touched.
     */
    @Override
    public void onTouch(org.andengine.entity.f.h scene) {
        owner.outer.host.openGameScreen();
    }
}
