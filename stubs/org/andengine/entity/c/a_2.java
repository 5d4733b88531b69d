// Stand-in for AndEngine Rectangle (plain, draws nothing).
package org.andengine.entity.c;

public class a_2 extends org.andengine.entity.e.c {
    public a_2(float x, float y, float width, float height, org.andengine.opengl.a.f vbom) {
        super(x, y, width, height);
    }

    /** contains(x, y) in scene coordinates. */
    public boolean a(float sceneX, float sceneY) {
        return contains(sceneX, sceneY);
    }

    @Override
    protected String kind() { return "Rectangle"; }
}
