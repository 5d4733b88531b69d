// Stand-in for AndEngine IUpdateHandler (plain, draws nothing).
package org.andengine.engine.b;

public interface d {
    /** onUpdate. */
    void a(float secondsElapsed);

    /** reset. */
    void h_();
}
