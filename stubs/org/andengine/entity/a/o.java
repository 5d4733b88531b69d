// Stand-in for AndEngine ScaleModifier (plain, draws nothing).
package org.andengine.entity.a;

import org.andengine.entity.b_2;

public class o extends c {
    private final float from, to;

    public o(float duration, float from, float to) {
        this(duration, from, to, null);
    }

    public o(float duration, float from, float to, i listener) {
        super(duration, listener);
        this.from = from;
        this.to = to;
    }

    @Override
    protected void apply(b_2 entity, float p) {
        entity.h(lerp(from, to, p));
    }
}
