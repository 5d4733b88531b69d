// Stand-in for AndEngine MusicFactory (plain, plays nothing): opens the asset, so a missing file fails.
package org.andengine.audio.music;

import android.content.Context;
import java.io.IOException;
import java.io.InputStream;

public class b_2 {
    static String basePath = "";

    /** setAssetBasePath. */
    public static void a(String path) {
        basePath = path;
    }

    /** createMusicFromAsset. */
    public static a_2 a(c manager, Context context, String path) throws IOException {
        String full = basePath + path;
        try (InputStream in = context.getAssets().open(full)) {
            return new a_2(full);
        }
    }
}
