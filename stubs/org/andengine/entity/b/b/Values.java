// Stand-in for AndEngine's value-span particle initializers (plain, draws nothing): keeps the values given.
package org.andengine.entity.b.b;

public class Values<T extends org.andengine.entity.b_2> implements IParticleInitializer<T> {
    protected final float[] values;

    public Values(float... values) {
        this.values = values;
    }

    public void b(org.andengine.entity.b.a_2<T> particle) {
    }
}
