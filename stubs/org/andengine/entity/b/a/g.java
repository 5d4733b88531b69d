// Stand-in for AndEngine RectangleParticleEmitter (plain, draws nothing).
package org.andengine.entity.b.a;

public class g extends Emitter {
    protected final float width, height;

    public g(float centerX, float centerY, float width, float height) {
        super(centerX, centerY);
        this.width = width;
        this.height = height;
    }

    /** setCenterX. */
    public void d(float x) { centerX = x; }
}
