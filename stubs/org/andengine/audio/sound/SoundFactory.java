// Stand-in for AndEngine SoundFactory (plain, plays nothing): opens the asset, so a missing file fails.
package org.andengine.audio.sound;

import android.content.Context;
import java.io.IOException;
import java.io.InputStream;

public class SoundFactory {
    private static String basePath = "";

    public static void setAssetBasePath(String path) {
        basePath = path;
    }

    public static Sound createSoundFromAsset(SoundManager manager, Context context, String path) throws IOException {
        String full = basePath + path;
        try (InputStream in = context.getAssets().open(full)) {
            return new Sound(full);
        }
    }
}
