// Stand-in for AndEngine ScaleParticleInitializer (plain, draws nothing).
package org.andengine.entity.b.b;

public class j<T extends org.andengine.entity.b_2> extends Values<T> {
    public j(float min, float max) {
        super(min, max);
    }
}
