package com.quanevex.seasonslib.wallpapers.behaviors.modifiers;

import org.andengine.entity.b_2;
import org.andengine.entity.b.b.f;

public class ScaleModifier<T extends b_2> extends f<T> {
    public ScaleModifier(float initialScale, float pRotationMin, float pRotationMax) {
        super(initialScale, pRotationMin, pRotationMax);
    }

    /**
     * Overwrites the inherited fields in equal pairs, so one instance can be reused with new
     * values.
     */
    public void setValues(float initialScale, float pRotationMin, float pRotationMax) {
        f = e = pRotationMax;
        a = b = pRotationMin;
        d = c = initialScale;
    }
}
