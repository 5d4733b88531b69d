// Stand-in for AndEngine AnimatedSprite (plain, draws nothing): steps the tile index by frame durations and tells its listener.
package org.andengine.entity.f;

import org.andengine.opengl.texture.b.c;

public class a_2 extends h {
    private int tileIndex;
    private long[] durations;
    private int[] frames;
    private int loopCount, loop, frame;
    private long frameElapsedMs;
    private float frameRemainder;
    private boolean running;
    private b_2 listener;

    public a_2(float x, float y, c region, org.andengine.opengl.a.f vbom) {
        super(x, y, region, vbom);
    }

    /** setCurrentTileIndex. */
    public void d(int index) { tileIndex = index; }
    /** isAnimationRunning. */
    public boolean b() { return running; }
    /** Sets the tiled texture region. */
    public void b(c region) { this.region = region; }

    /** animate(durations, frames, loopCount): loopCount 0 plays once, -1 for ever. */
    public void a(long[] durations, int[] frames, int loopCount) {
        a(durations, frames, loopCount, null);
    }

    public void a(long[] durations, int[] frames, int loopCount, b_2 listener) {
        this.durations = durations;
        this.frames = frames;
        this.loopCount = loopCount;
        this.listener = listener;
        loop = 0;
        frame = 0;
        frameElapsedMs = 0;
        frameRemainder = 0;
        running = true;
        tileIndex = frames[0];
        if (listener != null) listener.a(this, loopCount);
    }

    @Override
    protected void onManagedUpdate(float dt) {
        if (running) step(dt);
        super.onManagedUpdate(dt);
    }

    private void step(float dt) {
        // Time is kept in whole milliseconds with the fraction carried, where AndEngine counts
        // nanoseconds.
        float ms = dt * 1000f + frameRemainder;
        long whole = (long) ms;
        frameRemainder = ms - whole;
        frameElapsedMs += whole;
        int guard = 0;
        // The 10000-step cap per update is this stub's own; leftover elapsed time carries into the
        // next update.
        while (running && frameElapsedMs >= durations[frame] && guard++ < 10000) {
            frameElapsedMs -= durations[frame];
            int old = frame;
            frame++;
            if (frame >= frames.length) {
                frame = 0;
                if (listener != null) listener.b(this, loop, loopCount);
                loop++;
                if (loopCount >= 0 && loop > loopCount) {
                    running = false;
                    if (listener != null) listener.a(this);
                    return;
                }
            }
            tileIndex = frames[frame];
            if (listener != null) listener.a(this, old, frame);
        }
    }

    @Override
    protected String describeSelf() {
        return super.describeSelf() + " tile " + tileIndex;
    }

    @Override
    protected String kind() { return "AnimatedSprite"; }
}
