// Stand-in for AndEngine CircleParticleEmitter (plain, draws nothing).
package org.andengine.entity.b.a;

public class d extends Emitter {
    protected final float radius;

    public d(float centerX, float centerY, float radius) {
        super(centerX, centerY);
        this.radius = radius;
    }
}
