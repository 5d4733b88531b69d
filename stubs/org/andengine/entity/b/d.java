// Stand-in for AndEngine SpriteParticleSystem (plain, draws nothing, spawns no particles): keeps its emitter, rates, limits, spawn flag, initializers and modifiers.
package org.andengine.entity.b;

import java.util.ArrayList;
import org.andengine.entity.Entity;

/**
 * Unlike AndEngine's SpriteParticleSystem, updates here spawn and move no particles; rates and
 * limits are only stored.
 */
public class d extends Entity {
    protected final org.andengine.entity.b.a.Emitter emitter;
    protected float minRate, maxRate;
    protected int maxParticles;
    protected boolean spawnEnabled = true;
    protected final org.andengine.opengl.texture.b.b_2 region;
    protected final ArrayList<Object> initializers = new ArrayList<Object>();

    /**
     * The vertex buffer object manager is ignored, since no particle vertices exist.
     */
    public d(org.andengine.entity.b.a.Emitter emitter, float minRate, float maxRate, int maxParticles,
            org.andengine.opengl.texture.b.b_2 region, org.andengine.opengl.a.f vbom) {
        this.emitter = emitter;
        this.minRate = minRate;
        this.maxRate = maxRate;
        this.maxParticles = maxParticles;
        this.region = region;
    }

    /** addParticleInitializer. */
    public void a(org.andengine.entity.b.b.IParticleInitializer<?> initializer) { initializers.add(initializer); }
    /** addParticleModifier. */
    public void a(org.andengine.entity.b.c.e<?> modifier) { initializers.add(modifier); }
    /** getParticleEmitter. */
    public org.andengine.entity.b.a.Emitter c() { return emitter; }
    /** setParticlesSpawnEnabled. */
    public void d(boolean enabled) { spawnEnabled = enabled; }
    public boolean isParticlesSpawnEnabled() { return spawnEnabled; }
    /** setParticlesMaximum. */
    public void e(int max) { maxParticles = max; }
    /** setRateMinimum. */
    public void b(float rate) { minRate = rate; }
    /** setRateMaximum. */
    public void c(float rate) { maxRate = rate; }
    public float[] getRates() { return new float[] {minRate, maxRate}; }
    public int getParticlesMaximum() { return maxParticles; }

    @Override
    protected String describeSelf() {
        return "ParticleSystem texture " + (region == null ? "none" : region.getSourceName()) + " rate " + minRate + "-" + maxRate
                + " max " + maxParticles + (spawnEnabled ? " spawning" : " not spawning") + (visible ? "" : " hidden") + " emitter " + emitter;
    }
}
