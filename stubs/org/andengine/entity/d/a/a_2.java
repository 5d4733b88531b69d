// Stand-in for AndEngine Background (plain, draws nothing): keeps its colour.
package org.andengine.entity.d.a;

/**
 * Unlike AndEngine, drawing here never clears to this colour.
 */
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
        name = name.startsWith("org.andengine.") ? (this instanceof c ? "ParallaxBackground" : "Background") : name.substring(name.lastIndexOf('.') + 1);
        return name + " colour (" + red + ", " + green + ", " + blue + ")";
    }
}
