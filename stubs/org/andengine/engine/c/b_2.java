// Stand-in for AndEngine EngineOptions (plain, draws nothing): camera, orientation, policy and audio needs.
package org.andengine.engine.c;

public class b_2 {
    private final boolean fullScreen;
    private final e orientation;
    private final org.andengine.engine.c.a.d policy;
    private final org.andengine.engine.a.a_2 camera;
    private final Audio audio = new Audio();

    public b_2(boolean fullScreen, e orientation, org.andengine.engine.c.a.d policy, org.andengine.engine.a.a_2 camera) {
        this.fullScreen = fullScreen;
        this.orientation = orientation;
        this.policy = policy;
        this.camera = camera;
    }

    /** getAudioOptions. */
    public Audio d() { return audio; }
    public org.andengine.engine.a.a_2 getCamera() { return camera; }

    /** Stand-in for AndEngine AudioOptions. */
    public static class Audio {
        private final Needs music = new Needs();

        /** getMusicOptions. */
        public Needs b() { return music; }
    }

    /** Stand-in for AndEngine MusicOptions. */
    public static class Needs {
        private boolean needed;

        /** setNeedsMusic. */
        public void a(boolean needed) { this.needed = needed; }
    }
}
