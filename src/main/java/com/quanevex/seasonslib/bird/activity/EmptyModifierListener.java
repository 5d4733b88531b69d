/*
 * Modifier listener whose callbacks do nothing: the untyped a and b each cast the entity to b_2
 * and forward to the typed overload of the other letter, and both typed overloads are empty.
 */
package com.quanevex.seasonslib.bird.activity;

import org.andengine.util.modifier.IModifier;

class EmptyModifierListener implements org.andengine.entity.a.i {
    final MainActivity activity;

    EmptyModifierListener(MainActivity mainactivity) {
        super();
        activity = mainactivity;
    }

    @Override
    public void a(IModifier modifier, Object o) {
        b(modifier, (org.andengine.entity.b_2) o);
    }

    @Override
    public void b(IModifier modifier, Object o) {
        a(modifier, (org.andengine.entity.b_2) o);
    }

    public void a(IModifier<org.andengine.entity.b_2> modifier, org.andengine.entity.b_2 sprite) {
    }

    public void b(IModifier<org.andengine.entity.b_2> modifier, org.andengine.entity.b_2 sprite) {
    }
}
