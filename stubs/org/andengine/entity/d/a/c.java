// Stand-in for AndEngine ParallaxBackground (plain, draws nothing): keeps its parallax layers and value.
package org.andengine.entity.d.a;

import java.util.ArrayList;

public class c extends a_2 {
    protected final ArrayList<d> a = new ArrayList<d>();
    protected int b;
    protected float c;

    public c(float red, float green, float blue) {
        super(red, green, blue);
    }

    /** attachParallaxEntity. */
    public void a(d entity) {
        a.add(entity);
        b++;
    }

    /** onUpdate: the layers' shapes run their update (handlers, modifiers, children) unless a parent entity updates them. */
    @Override
    public void a(float secondsElapsed) {
        for (d entity : new java.util.ArrayList<d>(a)) {
            org.andengine.entity.e.a_2 shape = entity.getShape();
            if (shape != null && shape.l() == null) shape.a(secondsElapsed);
        }
    }

    /** setParallaxValue. */
    public void setParallaxValue(float value) {
        c = value;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(super.toString()).append(" parallax ").append(c).append(" layers:");
        for (d entity : a) sb.append("\n    ").append(entity);
        return sb.toString();
    }
}
