// Stand-in for AndEngine Background (plain, draws nothing): keeps its colour.
package org.andengine.entity.d.a;

public class a_2 {
    protected float red, green, blue;

    public a_2(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /** onUpdate. */
    public void a(float secondsElapsed) {
    }

    /** onDraw (no draw pass). */
    public void a(org.andengine.opengl.util.b_2 glState, org.andengine.engine.a.a_2 camera) {
    }

    @Override
    public String toString() {
        String name = getClass().getName();
        return name.substring(name.lastIndexOf('.') + 1) + " colour (" + red + ", " + green + ", " + blue + ")";
    }
}
