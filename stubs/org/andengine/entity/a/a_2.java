// Stand-in for AndEngine AlphaModifier (plain, draws nothing).
package org.andengine.entity.a;

import org.andengine.entity.b_2;

public class a_2 extends c {
    private final float from, to;

    public a_2(float duration, float from, float to) {
        this(duration, from, to, null);
    }

    public a_2(float duration, float from, float to, i listener) {
        super(duration, listener);
        this.from = from;
        this.to = to;
    }

    @Override
    protected void apply(b_2 entity, float p) {
        entity.i(lerp(from, to, p));
    }
}
