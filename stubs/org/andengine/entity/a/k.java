// Stand-in for AndEngine MoveModifier (plain, draws nothing).
package org.andengine.entity.a;

import org.andengine.entity.b_2;

public class k extends c {
    private float fromX, toX, fromY, toY;

    public k(float duration, float fromX, float toX, float fromY, float toY) {
        this(duration, fromX, toX, fromY, toY, null);
    }

    public k(float duration, float fromX, float toX, float fromY, float toY, i listener) {
        super(duration, listener);
        a(duration, fromX, toX, fromY, toY);
    }

    /** reset with new values. */
    public void a(float duration, float fromX, float toX, float fromY, float toY) {
        this.duration = duration;
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
        // Started stays set, so started listeners won't fire again as they do after AndEngine's
        // reset.
        elapsed = 0;
        finished = false;
    }

    @Override
    protected void apply(b_2 entity, float p) {
        entity.a_(lerp(fromX, toX, p), lerp(fromY, toY, p));
    }
}
