// Stand-in for AndEngine ParallaxBackground.ParallaxEntity (plain, draws nothing): a factor and its shape.
package org.andengine.entity.d.a;

public class d {
    protected float factor;
    protected final org.andengine.entity.e.a_2 shape;

    public d(float factor, org.andengine.entity.e.a_2 shape) {
        this.factor = factor;
        this.shape = shape;
    }

    /** Sets the parallax factor. */
    public void b(float factor) {
        this.factor = factor;
    }

    public org.andengine.entity.e.a_2 getShape() {
        return shape;
    }

    /** onDraw (no draw pass). */
    public void a(org.andengine.opengl.util.b_2 glState, org.andengine.engine.a.a_2 camera, float parallaxValue) {
    }

    @Override
    public String toString() {
        String tree = shape instanceof org.andengine.entity.Entity ? ((org.andengine.entity.Entity) shape).describe().trim() : String.valueOf(shape);
        return "layer factor " + factor + ": " + tree.replace("\n", "\n      ");
    }
}
