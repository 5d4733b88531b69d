/*
 * Forwards red, green and blue to the superclass; setValues later overwrites six inherited fields
 * two at a time.
 */
package com.quanevex.seasonslib.wallpapers.behaviors.modifiers;

import org.andengine.entity.b_2;
import org.andengine.entity.b.b.f;

public class TintInitializer<T extends b_2> extends f<T> {
    public TintInitializer(float red, float green, float blue) {
        super(red, green, blue);
    }

    public void setValues(float initialScale, float pRotationMin, float pRotationMax) {
        // The chained assignment gives both f and e the value of pRotationMax.
        f = e = pRotationMax;
        a = b = pRotationMin;
        d = c = initialScale;
    }
}
