package com.quanevex.seasonslib.bird.activity;

/**
 * Calls h(1.0f) on sprite, which must be assigned before run.
 */
class ResetScaleTask implements Runnable {
    org.andengine.entity.f.h sprite;

    @Override
    public void run() {
        this.sprite.h(1.0f);
    }
}
