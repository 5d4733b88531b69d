// Stand-in for AndEngine GravityParticleInitializer (plain, draws nothing).
package org.andengine.entity.b.b;

public class g<T extends org.andengine.entity.b_2> extends Values<T> {
    public g() {
        super();
    }
}
