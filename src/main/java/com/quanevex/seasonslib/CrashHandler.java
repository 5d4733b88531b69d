package com.quanevex.seasonslib;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import java.util.concurrent.TimeUnit;

/**
 * Logs every uncaught exception. It then schedules a relaunch or hands off to the previous
 * handler, and exits the process in both cases.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final long MIN_CRASH_INTERVAL_MS = TimeUnit.SECONDS
            .toMillis(15);

    SeasonsPreferences prefs;

    private final Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Must be constructed after App has built its component, because prefs is injected here.
     */
    CrashHandler(Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
        App.getAppComponent().injectCrashHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable t) {

        // log exception
        Log.e("UNCAUGHT_EXCEPTION", t.getMessage(), t);

        // log exception in Crashlytics
        Crashlytics.logException(t);

            long curTime = SystemClock.elapsedRealtime();
            // The default of -MIN_CRASH_INTERVAL_MS lets a first crash pass: at uptime 5,000 ms
            // the difference is 20,000. elapsedRealtime restarts at boot, so a time stored before
            // a reboot can give a negative difference, which counts as a first crash too.
            long crashTimeDiff = curTime
                    - prefs.getLastCrashTime(-MIN_CRASH_INTERVAL_MS);

            // A crash within 15 s of the previous one goes to the default handler instead of being
            // relaunched.
            if (crashTimeDiff > MIN_CRASH_INTERVAL_MS || crashTimeDiff < 0) {
                Intent crashIntent = StartActivity.createCrashIntent(t);
                PendingIntent pendingIntent = PendingIntent.getActivity(
                        App.getAppContext(), 0, crashIntent,
                        PendingIntent.FLAG_ONE_SHOT);
                AlarmManager mgr = (AlarmManager) App.getAppContext()
                        .getSystemService(Context.ALARM_SERVICE);
                // The alarm fires 100 ms ahead by wall clock, after this process has exited.
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100,
                        pendingIntent);
            } else {
                defaultHandler.uncaughtException(thread, t);
            }

            // Stored in both branches, so the interval always counts from the latest crash.
            prefs.setLastCrashTime(curTime);

            if (App.getCurrentActivity() != null) {
                App.getCurrentActivity().finish();
            }

        // return control to operating system
        System.exit(2);
    }

}
