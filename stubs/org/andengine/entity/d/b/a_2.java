// Stand-in for AndEngine MenuScene (plain, draws nothing): a scene over a camera.
package org.andengine.entity.d.b;

public class a_2 extends org.andengine.entity.scene.Scene {
    protected final org.andengine.engine.a.a_2 camera;

    public a_2(org.andengine.engine.a.a_2 camera) {
        this.camera = camera;
    }

    /** buildAnimations: no menu items are used, so nothing to lay out. */
    public void S() {
    }

    @Override
    protected String kind() { return "MenuScene"; }
}
