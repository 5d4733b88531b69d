/*
 * Assigns CrashHandler.prefs, where uncaughtException reads and writes the last crash time.
 */
package com.quanevex.seasonslib;

public final class CrashHandlerInjector {

    public static void setPrefs(CrashHandler instance, SeasonsPreferences prefs) {
        instance.prefs = prefs;
    }

}
