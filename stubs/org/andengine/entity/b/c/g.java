// Stand-in for AndEngine ScaleParticleModifier (plain, draws nothing).
package org.andengine.entity.b.c;

import org.andengine.entity.b.a_2;

/**
 * Unlike AndEngine, this scales no particle.
 */
public class g<T extends org.andengine.entity.b_2> extends Span<T> {
    public g(float fromTime, float toTime, float fromScale, float toScale) {
        super(fromTime, toTime, fromScale, toScale);
    }

    /** onSetInitialValue. */
    protected void a(a_2<T> particle, float min, float max) {
    }

    /** onSetValue. */
    protected void a(a_2<T> particle, float percentageDone, float min, float max) {
    }
}
