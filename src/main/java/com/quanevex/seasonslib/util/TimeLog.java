/*
 * Logs each message with the elapsed realtime and the gap since the previous log call. The first
 * call reports a gap of 0 because lastTime starts at 0.
 */
package com.quanevex.seasonslib.util;

import android.os.SystemClock;
import android.util.Log;

public class TimeLog {
    private static String TAG = "TIME_LOG";
    private static long lastTime;
    private static boolean enabled = true;

    public static void log(String message) {

        if (!enabled)
            return;
        long time = SystemClock.elapsedRealtime();
        if (lastTime == 0)
            lastTime = time;
        Log.d(TAG, message + " time = " + SystemClock.elapsedRealtime() + "; diff time = " + (time - lastTime));
        lastTime = time;

    }
}
