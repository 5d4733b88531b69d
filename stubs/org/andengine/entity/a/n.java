// Stand-in for AndEngine RotationModifier (plain, draws nothing).
package org.andengine.entity.a;

import org.andengine.entity.b_2;

public class n extends c {
    private float from, to;

    public n(float duration, float from, float to) {
        super(duration);
        a(duration, from, to);
    }

    /** reset with new values. */
    public void a(float duration, float from, float to) {
        this.duration = duration;
        this.from = from;
        this.to = to;
        c();
    }

    @Override
    protected void apply(b_2 entity, float p) {
        entity.g(lerp(from, to, p));
    }
}
