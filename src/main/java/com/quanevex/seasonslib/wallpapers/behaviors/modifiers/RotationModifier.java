package com.quanevex.seasonslib.wallpapers.behaviors.modifiers;

import org.andengine.entity.b_2;
import org.andengine.entity.b.a_2;
import org.andengine.entity.b.c.f;

public class RotationModifier<T extends b_2> extends f<T> {
    public RotationModifier(float pMinValue, float pMaxValue, float pRotationMin,
                            float pRotationMax) {
        super(pMinValue, pMaxValue, pRotationMin, pRotationMax);
    }

    /**
     * Particles whose hashCode % 3 is 0 turn the other way; negative hash codes still flip only on
     * 0. pMaxRate 2 with x() 1.5 gives 3 or -3.
     */
    @Override
    protected void a_(a_2<T> pParticle, float pMinRate, float pMaxRate) {
        int sign = (pParticle.hashCode()%3==0)?-1:1;
        float rotationStep = sign * pMaxRate*pParticle.a().x();
        pParticle.a().g(rotationStep);
    }
}
