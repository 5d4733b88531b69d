// Stand-in for AndEngine MusicFactory under its real name (plain, plays nothing): shares the base path.
package org.andengine.audio.music;

public class MusicFactory extends b_2 {
    public static void setAssetBasePath(String path) {
        b_2.a(path);
    }
}
