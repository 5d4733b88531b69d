// Stand-in for AndEngine IModifier (plain, draws nothing).
package org.andengine.util.modifier;

public interface IModifier<T> {
}
