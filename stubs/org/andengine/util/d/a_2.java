// Stand-in for AndEngine Debug (plain, draws nothing): logs.
package org.andengine.util.d;

public class a_2 {
    /** Logs an error. */
    public static void a(Throwable t) {
        android.util.Log.e("AndEngine", String.valueOf(t), t);
    }
}
