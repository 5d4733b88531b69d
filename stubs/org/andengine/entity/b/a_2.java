// Stand-in for AndEngine Particle (plain, draws nothing): its entity, expiry and physics handler.
package org.andengine.entity.b;

public class a_2<T extends org.andengine.entity.b_2> {
    private final T entity;
    private final Physics physics = new Physics();
    private boolean expired;

    public a_2(T entity) {
        this.entity = entity;
    }

    /** getEntity. */
    public T a() { return entity; }
    /** setExpired. */
    public void a(boolean expired) { this.expired = expired; }
    /** getPhysicsHandler. */
    public Physics c() { return physics; }

    /** Stand-in for AndEngine PhysicsHandler: the particle's velocity. */
    public static class Physics {
        private float velocityX, velocityY;

        /** getVelocityX. */
        public float b() { return velocityX; }
        /** setVelocityX. */
        public void b(float v) { velocityX = v; }
        /** setVelocityY. */
        public void c(float v) { velocityY = v; }
    }
}
