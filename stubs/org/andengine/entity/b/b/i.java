// Stand-in for AndEngine RotationParticleInitializer (plain, draws nothing).
package org.andengine.entity.b.b;

public class i<T extends org.andengine.entity.b_2> extends Values<T> {
    public i(float min, float max) {
        super(min, max);
    }
}
