/*
 * Drives one value per particle. The start hook passes the range to c and randomScale() to a on
 * pParticle.a(); each update passes pPercentageDone times the Float from N() to h.
 */
package com.quanevex.seasonslib.wallpapers.behaviors.modifiers;

import org.andengine.entity.b_2;
import org.andengine.entity.b.a_2;
import org.andengine.entity.b.c.g;

public class RandomScaleModifier<T extends b_2> extends g<T> {
    private float from;
    private float to;

    /**
     * The range passed up is fixed at 0 to 1; from and to only feed randomScale.
     */
    public RandomScaleModifier(float pFromTime, float pToTime, float from, float to) {
        super(pFromTime, pToTime, 0, 1);
        this.from = from;
        this.to = to;
    }

    @Override
    protected void a(a_2<T> pParticle, float pMinValue, float pMaxValue) {
        pParticle.a().c(pMinValue, pMaxValue);
        pParticle.a().a(randomScale());
    }

    @Override
    protected void a(a_2<T> pParticle, float pPercentageDone,
                                          float pRangeMinValue, float pRangeMaxValue) {
        // N() must return a non-null Float or the cast and unboxing fail; progress 0.5 with 2.0
        // gives 1.0.
        float initial = (Float)pParticle.a().N();
        float modified = pPercentageDone * initial;
        pParticle.a().h(modified);
    }

    protected float randomScale() {
        // Equal bounds skip the library call, so 1.5 and 1.5 return 1.5.
        return (from == to) ? to:org.andengine.util.e.a_2.a(from, to);
    }
}
