// Stand-in for AndEngine IEntityModifier/BaseModifier (plain, draws nothing): duration, elapsed time, listeners, reset and finish.
package org.andengine.entity.a;

import java.util.ArrayList;
import org.andengine.entity.b_2;
import org.andengine.util.modifier.IModifier;

public abstract class c implements IModifier<b_2> {
    protected float duration;
    protected float elapsed;
    protected boolean started;
    protected boolean finished;
    protected boolean autoUnregister = true;
    protected final ArrayList<Object> listeners = new ArrayList<Object>();

    protected c(float duration) {
        this.duration = duration;
    }

    protected c(float duration, i listener) {
        this(duration);
        if (listener != null) listeners.add(listener);
    }

    /** addModifierListener (entity form). */
    public void a(i listener) {
        if (listener != null) listeners.add(listener);
    }

    /** addModifierListener (generic form). */
    public void a(org.andengine.util.modifier.e<b_2> listener) {
        if (listener != null) listeners.add(listener);
    }

    /** setAutoUnregisterWhenFinished. */
    public void a(boolean auto) {
        autoUnregister = auto;
    }

    public boolean isAutoUnregister() {
        return autoUnregister;
    }

    /** reset: re-arms the modifier. */
    public void c() {
        elapsed = 0;
        started = false;
        finished = false;
    }

    /** isFinished. */
    public boolean d() {
        return finished;
    }

    public float getDuration() {
        return duration;
    }

    /** Advances by dt on the entity; returns the seconds used. Started/finished listeners fire here. */
    public float update(float dt, b_2 entity) {
        if (finished) return 0;
        startOnce(entity);
        float used = Math.min(dt, Math.max(0, duration - elapsed));
        elapsed += used;
        float p = duration <= 0 ? 1 : Math.min(1, elapsed / duration);
        apply(entity, p);
        if (elapsed >= duration) {
            finished = true;
            fireFinished(entity);
        }
        return used;
    }

    /** On the first update: the started listeners. */
    protected void startOnce(b_2 entity) {
        if (started) return;
        started = true;
        fireStarted(entity);
    }

    /** Sets the entity's value at progress p (0..1). */
    protected void apply(b_2 entity, float p) {
    }

    @SuppressWarnings("unchecked")
    protected void fireStarted(b_2 entity) {
        for (Object l : new ArrayList<Object>(listeners)) {
            if (l instanceof i) ((i) l).b(this, (Object) entity);
            else ((org.andengine.util.modifier.e<b_2>) l).b(this, entity);
        }
    }

    @SuppressWarnings("unchecked")
    protected void fireFinished(b_2 entity) {
        for (Object l : new ArrayList<Object>(listeners)) {
            if (l instanceof i) ((i) l).a(this, (Object) entity);
            else ((org.andengine.util.modifier.e<b_2>) l).a(this, entity);
        }
    }

    /**
     * Progress maps to the value only linearly; AndEngine's modifiers can also take an ease
     * function, which this stub has no way to receive.
     */
    protected static float lerp(float from, float to, float p) {
        return from + (to - from) * p;
    }
}
