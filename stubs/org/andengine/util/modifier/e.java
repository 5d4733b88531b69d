// Stand-in for AndEngine IModifier.IModifierListener (plain, draws nothing): a = finished, b = started.
package org.andengine.util.modifier;

public interface e<T> {
    void a(IModifier<T> modifier, T item);

    void b(IModifier<T> modifier, T item);
}
