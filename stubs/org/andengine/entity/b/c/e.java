// Stand-in for AndEngine IParticleModifier (plain, draws nothing).
package org.andengine.entity.b.c;

public interface e<T extends org.andengine.entity.b_2> extends org.andengine.entity.b.b.IParticleInitializer<T> {
    /** onUpdateParticle. */
    void a(org.andengine.entity.b.a_2<T> particle);
}
