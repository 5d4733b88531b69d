// Stand-in for AndEngine GLState (plain, draws nothing).
package org.andengine.opengl.util;

public class b_2 {
    /** Resets the blend state; nothing to do without drawing. */
    public void d() {
    }
}
