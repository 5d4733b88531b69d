// Stand-in for AndEngine IParticleInitializer (plain, draws nothing).
package org.andengine.entity.b.b;

public interface IParticleInitializer<T extends org.andengine.entity.b_2> {
    /** onInitializeParticle. */
    void b(org.andengine.entity.b.a_2<T> particle);
}
