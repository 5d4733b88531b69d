// Stand-in for AndEngine IEntityModifier.IEntityModifierListener (plain, draws nothing): a = finished, b = started.
package org.andengine.entity.a;

import org.andengine.entity.b_2;
import org.andengine.util.modifier.IModifier;

@SuppressWarnings({"rawtypes", "unchecked"})
public interface i {
    /** onModifierFinished (raw form; the engine calls this one). */
    default void a(IModifier m, Object entity) {
        a((IModifier<b_2>) m, (b_2) entity);
    }

    /** onModifierStarted (raw form; the engine calls this one). */
    default void b(IModifier m, Object entity) {
        b((IModifier<b_2>) m, (b_2) entity);
    }

    default void a(IModifier<b_2> m, b_2 entity) {
    }

    default void b(IModifier<b_2> m, b_2 entity) {
    }
}
