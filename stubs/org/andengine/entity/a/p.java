// Stand-in for AndEngine SequenceEntityModifier (plain, draws nothing).
package org.andengine.entity.a;

import org.andengine.entity.b_2;

public class p extends c {
    private final c[] parts;
    private int index;

    public p(c... parts) {
        this(null, parts);
    }

    /**
     * AndEngine rejects an empty list here, but this stub accepts it and finishes on the first
     * update.
     */
    public p(i listener, c... parts) {
        super(0, listener);
        this.parts = parts;
        for (c part : parts) duration += part.getDuration();
    }

    @Override
    public void c() {
        super.c();
        index = 0;
        for (c part : parts) part.c();
    }

    @Override
    public float update(float dt, b_2 entity) {
        if (finished) return 0;
        startOnce(entity);
        float left = dt;
        while (index < parts.length) {
            left -= parts[index].update(left, entity);
            if (!parts[index].d()) break;
            index++;
        }
        if (index >= parts.length) {
            finished = true;
            fireFinished(entity);
        }
        return dt - left;
    }
}
