// Stand-in for AndEngine RectangularShape (plain, draws nothing): a sized entity that is also a touch area.
package org.andengine.entity.e;

import org.andengine.entity.Entity;

public abstract class c extends Entity implements a_2 {
    public c(float x, float y, float width, float height) {
        super(x, y);
        this.width = width;
        this.height = height;
    }

    /** onAreaTouched: not handled unless a subclass says so. */
    public boolean a(org.andengine.input.a.a_2 event, float localX, float localY) {
        return false;
    }

    /** Hit test in scene coordinates against the scaled bounds. */
    public boolean contains(float sceneX, float sceneY) {
        float[] p = toSceneCoordinates();
        return sceneX >= p[0] && sceneY >= p[1] && sceneX <= p[0] + width * scaleX && sceneY <= p[1] + height * scaleY;
    }
}
