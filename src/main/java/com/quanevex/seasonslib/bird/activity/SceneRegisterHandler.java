/*
 * Update handler whose a(f) registers the engine and scene with AppUtils.registerUpdate and then
 * passes itself to scene.b. SignatureCheckHandler makes the same call once its work is done.
 */
package com.quanevex.seasonslib.bird.activity;

import com.quanevex.seasonslib.util.AppUtils;

class SceneRegisterHandler implements org.andengine.engine.b.d {
    final MainActivity activity;

    SceneRegisterHandler(MainActivity mainactivity) {
        super();
        activity = mainactivity;
        return;
    }

    @Override
    public void a(float f) {
        AppUtils.registerUpdate(activity.getEngine(), activity.scene);
        activity.scene.b(this);
    }

    @Override
    public void h_() {
    }
}
