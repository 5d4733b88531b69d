// Stand-in for AndEngine PointParticleEmitter (plain, draws nothing).
package org.andengine.entity.b.a;

public class f extends Emitter {
    public f(float x, float y) {
        super(x, y);
    }
}
