// Stand-in for AndEngine TimerHandler (plain, draws nothing): fires its callback when the seconds have passed; repeats when auto-reset.
package org.andengine.engine.b.c;

public class b_2 implements org.andengine.engine.b.d {
    private float seconds, elapsed;
    private final boolean autoReset;
    private boolean fired;
    private final a_2 callback;

    public b_2(float seconds, a_2 callback) {
        this(seconds, false, callback);
    }

    public b_2(float seconds, boolean autoReset, a_2 callback) {
        this.seconds = seconds;
        this.autoReset = autoReset;
        this.callback = callback;
    }

    /** setTimerSeconds. */
    public void b(float seconds) { this.seconds = seconds; }

    public void a(float secondsElapsed) {
        if (autoReset) {
            elapsed += secondsElapsed;
            int guard = 0;
            // AndEngine's TimerHandler runs this loop with no cap, but this stub stops after 1000
            // callbacks in one update.
            while (elapsed >= seconds && guard++ < 1000) {
                elapsed -= seconds;
                fired = true;
                callback.a(this);
            }
        } else if (!fired) {
            elapsed += secondsElapsed;
            if (elapsed >= seconds) {
                fired = true;
                callback.a(this);
            }
        }
    }

    /** reset. */
    public void h_() {
        fired = false;
        elapsed = 0;
    }
}
