// Stand-in for AndEngine Music (plain, plays nothing): playing, looping and released state.
package org.andengine.audio.music;

public class a_2 {
    public final String path;
    private boolean looping, playing, released;

    public a_2(String path) {
        this.path = path;
    }

    /** isReleased. */
    public boolean a() { return released; }
    /** setLooping. */
    public void a(boolean looping) { check(); this.looping = looping; }
    /** play. */
    public void e() { check(); playing = true; }
    /** pause. */
    public void f() { check(); playing = false; }
    /** isPlaying. */
    public boolean j() { return playing; }
    /** stop. */
    public void g() { check(); playing = false; }
    /** release. */
    public void h() { check(); playing = false; released = true; }

    private void check() {
        if (released) throw new IllegalStateException("Music already released: " + path);
    }
}
