// Stand-in for AndEngine's value-span particle modifiers (plain, draws nothing): keeps the time and value spans.
package org.andengine.entity.b.c;

import org.andengine.entity.b.a_2;

public class Span<T extends org.andengine.entity.b_2> implements e<T> {
    protected final float[] values;

    public Span(float... values) {
        this.values = values;
    }

    public void a(a_2<T> particle) {
    }

    public void b(a_2<T> particle) {
    }
}
