// Stand-in for AndEngine ITouchArea (plain, draws nothing).
package org.andengine.entity.d;

public interface d {
    /** onAreaTouched with area-local coordinates. */
    boolean a(org.andengine.input.a.a_2 event, float localX, float localY);

    /** Hit test in scene coordinates (used by the scene's dispatch). */
    boolean contains(float sceneX, float sceneY);
}
