package com.quanevex.seasonslib.wallpapers.behaviors.modifiers;

import org.andengine.entity.b_2;
import org.andengine.entity.b.a_2;
import org.andengine.entity.b.c.f;

public class RotationModifier<T extends b_2> extends f<T> {
    public RotationModifier(float pFromTime, float pToTime, float pFromRotation,
                            float pToRotation) {
        super(pFromTime, pToTime, pFromRotation, pToRotation);
    }

    /**
     * Particles whose hashCode % 3 is 0 turn the other way; negative hash codes still flip only on
     * 0. pRotation 2 with x() 1.5 gives 3 or -3.
     */
    @Override
    protected void a_(a_2<T> pParticle, float pPercentageDone, float pRotation) {
        int sign = (pParticle.hashCode()%3==0)?-1:1;
        float rotationStep = sign * pRotation*pParticle.a().x();
        pParticle.a().g(rotationStep);
    }
}
