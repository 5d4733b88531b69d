// Stand-in for AndEngine ColorParticleInitializer (plain, draws nothing): the colour span kept in fields a to f.
package org.andengine.entity.b.b;

public class f<T extends org.andengine.entity.b_2> implements IParticleInitializer<T> {
    protected float a, b, c, d, e, f;

    public f(float red, float green, float blue) {
        a(red, green, blue);
    }

    /** Sets one colour for both ends of the span. */
    public void a(float red, float green, float blue) {
        a = b = red;
        c = d = green;
        e = f = blue;
    }

    public void b(org.andengine.entity.b.a_2<T> particle) {
    }
}
