// Stand-in for AndEngine RotationParticleModifier (plain, draws nothing).
package org.andengine.entity.b.c;

import org.andengine.entity.b.a_2;

/**
 * Unlike AndEngine, this rotates no particle.
 */
public class f<T extends org.andengine.entity.b_2> extends Span<T> {
    public f(float fromTime, float toTime, float fromRotation, float toRotation) {
        super(fromTime, toTime, fromRotation, toRotation);
    }

    /** onSetValue. */
    protected void a_(a_2<T> particle, float percentageDone, float value) {
    }
}
