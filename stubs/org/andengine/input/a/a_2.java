// Stand-in for AndEngine TouchEvent (plain, draws nothing): action and scene coordinates.
package org.andengine.input.a;

import android.view.MotionEvent;

/**
 * Keeps the MotionEvent but offers no getter for it, unlike AndEngine's TouchEvent, whose
 * getMotionEvent() returns it.
 */
public class a_2 {
    private final int action;
    private final float x, y;
    private final MotionEvent motionEvent;

    public a_2(int action, float x, float y, MotionEvent motionEvent) {
        this.action = action;
        this.x = x;
        this.y = y;
        this.motionEvent = motionEvent;
    }

    public float getX() { return x; }
    public float getY() { return y; }
    /** isActionDown. */
    public boolean f() { return action == MotionEvent.ACTION_DOWN; }
    /** isActionUp. */
    public boolean g() { return action == MotionEvent.ACTION_UP; }
    /** isActionCancel. */
    public boolean i() { return action == MotionEvent.ACTION_CANCEL; }
    /** isActionOutside. */
    public boolean j() { return action == MotionEvent.ACTION_OUTSIDE; }
}
