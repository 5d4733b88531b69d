package com.quanevex.seasonslib.bird.activity;

class MainActivity$30$1$1 implements TouchListener {
    final   MainActivity$30$1 owner;

    MainActivity$30$1$1(MainActivity$30$1 task) {
        super();
        owner = task;
        return;
    }

    /**
     * Once the transition is touched, opens the settings screen.
     */
    @Override
    public void onTouch(org.andengine.entity.f.h scene) {
        owner.owner.activity.showSettings();
    }
}
