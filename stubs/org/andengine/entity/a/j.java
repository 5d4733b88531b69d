// Stand-in for AndEngine LoopEntityModifier (plain, draws nothing).
package org.andengine.entity.a;

import org.andengine.entity.b_2;

public class j extends c {
    private final c inner;
    private final int loopCount;
    private int loop;

    /** Loops for ever. */
    public j(c inner) {
        this(inner, -1, null);
    }

    public j(c inner, int loopCount, i listener) {
        // The duration is infinite even for a finite loop count, where AndEngine gives the inner
        // duration times the count.
        super(Float.POSITIVE_INFINITY, listener);
        this.inner = inner;
        this.loopCount = loopCount;
    }

    @Override
    public void c() {
        super.c();
        loop = 0;
        inner.c();
    }

    @Override
    public float update(float dt, b_2 entity) {
        if (finished) return 0;
        startOnce(entity);
        float left = dt;
        int guard = 0;
        while (!finished && guard++ < 1000) {
            left -= inner.update(left, entity);
            if (!inner.d()) break;
            loop++;
            if (loopCount >= 0 && loop >= loopCount) {
                finished = true;
                fireFinished(entity);
                break;
            }
            inner.c();
            if (left <= 0) break;
        }
        return dt - left;
    }
}
