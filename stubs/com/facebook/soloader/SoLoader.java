// Stand-in for SoLoader (native library loader): plain; the app ships no native libraries here, so init has nothing to load.
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {

    public static void init(Context context, boolean nativeExopackage) {
    }
}
