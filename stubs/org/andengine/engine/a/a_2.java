// Stand-in for AndEngine Camera (plain, draws nothing): the visible rectangle of the scene.
package org.andengine.engine.a;

public class a_2 {
    protected float xMin, yMin, xMax, yMax;

    public a_2(float x, float y, float width, float height) {
        a(x, y, x + width, y + height);
    }

    /** onUpdate; the engine calls it every frame. */
    public void a(float secondsElapsed) {
    }

    /** setCenter. */
    public void a(float centerX, float centerY) {
        float dx = centerX - j(), dy = centerY - k();
        xMin += dx;
        xMax += dx;
        yMin += dy;
        yMax += dy;
    }

    /** set(xMin, yMin, xMax, yMax). */
    public void a(float xMin, float yMin, float xMax, float yMax) {
        this.xMin = xMin;
        this.yMin = yMin;
        this.xMax = xMax;
        this.yMax = yMax;
    }

    /** getWidth. */
    public float f() { return xMax - xMin; }
    /** getHeight. */
    public float g() { return yMax - yMin; }
    /** getCenterX. */
    public float j() { return (xMin + xMax) / 2f; }
    /** getCenterY. */
    public float k() { return (yMin + yMax) / 2f; }
    public float getXMin() { return xMin; }
    public float getYMin() { return yMin; }
}
