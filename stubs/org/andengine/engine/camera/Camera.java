// Stand-in for AndEngine Camera under its real name (plain, draws nothing).
package org.andengine.engine.camera;

public class Camera extends org.andengine.engine.a.a_2 {
    public Camera(float x, float y, float width, float height) {
        super(x, y, width, height);
    }
}
