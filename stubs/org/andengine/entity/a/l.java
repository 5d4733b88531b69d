// Stand-in for AndEngine MoveXModifier (plain, draws nothing).
package org.andengine.entity.a;

import org.andengine.entity.b_2;

public class l extends c {
    private final float from, to;

    public l(float duration, float from, float to) {
        this(duration, from, to, null);
    }

    public l(float duration, float from, float to, i listener) {
        super(duration, listener);
        this.from = from;
        this.to = to;
    }

    @Override
    protected void apply(b_2 entity, float p) {
        entity.e(lerp(from, to, p));
    }
}
