// Stand-in for AndEngine RatioResolutionPolicy (plain, draws nothing).
package org.andengine.engine.c.a;

public class d {
    public final float width, height;

    public d(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
