// Stand-in for AndEngine ExpireParticleInitializer (plain, draws nothing).
package org.andengine.entity.b.c;

public class d<T extends org.andengine.entity.b_2> extends Span<T> {
    public d(float lifeTime) {
        super(lifeTime, lifeTime);
    }

    public d(float minLifeTime, float maxLifeTime) {
        super(minLifeTime, maxLifeTime);
    }
}
