// Stand-in for AndEngine BaseParticleEmitter (plain, draws nothing): a centre.
package org.andengine.entity.b.a;

/**
 * Keeps the centre only; AndEngine emitters also give particle spawn positions.
 */
public abstract class Emitter {
    protected float centerX, centerY;

    protected Emitter(float centerX, float centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
    }

    /** setCenter. */
    public void a(float x, float y) { centerX = x; centerY = y; }

    public float getCenterX() { return centerX; }
    public float getCenterY() { return centerY; }

    @Override
    public String toString() {
        return "(" + centerX + ", " + centerY + ")";
    }
}
