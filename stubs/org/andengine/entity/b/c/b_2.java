// Stand-in for AndEngine BaseDoubleValueSpanParticleModifier (plain, draws nothing).
package org.andengine.entity.b.c;

import org.andengine.entity.b.a_2;

/**
 * This stub never calls either hook, whereas AndEngine calls them when a particle is initialized
 * and updated.
 */
public abstract class b_2<T extends org.andengine.entity.b_2> extends Span<T> {
    public b_2(float fromTime, float toTime, float fromValueA, float toValueA, float fromValueB, float toValueB) {
        super(fromTime, toTime, fromValueA, toValueA, fromValueB, toValueB);
    }

    /** onSetInitialValues. */
    protected abstract void a(a_2<T> particle, float valueA, float valueB);

    /** onSetValues. */
    protected abstract void a(a_2<T> particle, float percentageDone, float valueA, float valueB);
}
