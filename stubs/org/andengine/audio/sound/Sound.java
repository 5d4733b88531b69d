// Stand-in for AndEngine Sound (plain, plays nothing): counts plays.
package org.andengine.audio.sound;

public class Sound {
    public final String path;
    private boolean looping, released;
    private int playCount;

    public Sound(String path) {
        this.path = path;
    }

    /** setLooping. */
    public void a(boolean looping) { this.looping = looping; }
    /** isReleased. */
    public boolean a() { return released; }
    /** play. */
    public void e() {
        if (released) throw new IllegalStateException("Sound already released: " + path);
        playCount++;
    }
    public int getPlayCount() { return playCount; }
}
