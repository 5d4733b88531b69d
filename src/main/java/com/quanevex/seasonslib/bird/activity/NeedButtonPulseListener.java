/*
 * Runnable-free modifier listener that ties one scene entity to a follow-up modifier: when its
 * tracked modifier reports the interface's a event, the stored callback modifier is handed to the
 * stored scene through scene.a, and the b event is ignored.
 */
package com.quanevex.seasonslib.bird.activity;

import org.andengine.util.modifier.IModifier;

class NeedButtonPulseListener implements org.andengine.entity.a.i {
    final MainActivity activity;
    final org.andengine.entity.f.h scene;
    final org.andengine.entity.a.o callback;

    NeedButtonPulseListener(MainActivity mainactivity, org.andengine.entity.f.h targetScene, org.andengine.entity.a.o entityModifier) {
        super();
        activity = mainactivity;
        scene = targetScene;
        callback = entityModifier;
    }

    /**
     * Untyped a reaches typed b, which passes callback to scene.a. Untyped b reaches the empty
     * typed a.
     */
    @Override
    public void a(IModifier modifier, Object o) {
        // The cast assumes the engine passes a b_2 entity; any other object throws
        // ClassCastException here.
        b(modifier, (org.andengine.entity.b_2) o);
    }

    @Override
    public void b(IModifier modifier, Object o) {
        a(modifier, (org.andengine.entity.b_2) o);
    }

    public void b(IModifier<org.andengine.entity.b_2> modifier, org.andengine.entity.b_2 sprite) {
        // The same callback instance is passed every time this event fires.
        scene.a(callback);
    }

    public void a(IModifier<org.andengine.entity.b_2> modifier, org.andengine.entity.b_2 sprite) {
    }
}
