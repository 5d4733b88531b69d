// Stand-in for AndEngine VelocityParticleInitializer (plain, draws nothing).
package org.andengine.entity.b.b;

public class k<T extends org.andengine.entity.b_2> extends Values<T> {
    public k(float minX, float maxX, float minY, float maxY) {
        super(minX, maxX, minY, maxY);
    }
}
