// Stand-in for AndEngine ITimerCallback (plain, draws nothing).
package org.andengine.engine.b.c;

public interface a_2 {
    /** onTimePassed. */
    void a(b_2 timerHandler);
}
