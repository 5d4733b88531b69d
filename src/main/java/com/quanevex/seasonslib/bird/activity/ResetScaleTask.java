package com.quanevex.seasonslib.bird.activity;

/**
 * Calls h(1.0f) on scene, which must be assigned before run.
 */
class ResetScaleTask implements Runnable {
    org.andengine.entity.f.h scene;

    @Override
    public void run() {
        this.scene.h(1.0f);
    }
}
