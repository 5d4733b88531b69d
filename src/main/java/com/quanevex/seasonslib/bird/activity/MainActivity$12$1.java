package com.quanevex.seasonslib.bird.activity;

class MainActivity$12$1 implements TouchListener {
    final   MainActivity$12 owner;

    MainActivity$12$1(MainActivity$12 listener) {
        super();
        owner = listener;
        return;
    }

    /**
     * Goes back when the timed action touches; the scene argument is ignored.
     */
    @Override
    public void onTouch(org.andengine.entity.f.h scene) {
        owner.activity.handleBack();
    }
}
