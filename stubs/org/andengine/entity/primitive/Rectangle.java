// Stand-in for AndEngine Rectangle under its real name (plain, draws nothing).
package org.andengine.entity.primitive;

public class Rectangle extends org.andengine.entity.c.a_2 {
    public Rectangle(float x, float y, float width, float height, org.andengine.opengl.a.f vbom) {
        super(x, y, width, height, vbom);
    }
}
