// Stand-in for AndEngine Engine (plain, draws nothing): the scene, the managers, the update-thread queue and a frame loop that a harness drives.
package org.andengine.engine;

import android.view.MotionEvent;
import java.util.ArrayList;
import org.andengine.entity.d.e;

/**
 * There is no update thread: a harness runs frames with {@link #onUpdate(float)} (or {@link #tick(float)}) and injects
 * touches with {@link #onTouch(MotionEvent)} or {@link #onTouch(int, float, float)}. A frame runs only while the engine
 * is started (the game is resumed). Each frame: queued runnables, camera, scene (handlers, modifiers, children, child
 * scene). {@link #describeScene()} prints the entity tree.
 */
public class Engine {
    private final org.andengine.engine.c.b_2 options;
    private final org.andengine.engine.a.a_2 camera;
    private final ArrayList<Runnable> updateQueue = new ArrayList<Runnable>();
    private final org.andengine.opengl.a.f vertexBufferObjectManager = new org.andengine.opengl.a.f();
    private final org.andengine.opengl.texture.e textureManager = new org.andengine.opengl.texture.e();
    private final org.andengine.opengl.font.c fontManager = new org.andengine.opengl.font.c();
    private final org.andengine.audio.music.c musicManager = new org.andengine.audio.music.c();
    private final org.andengine.audio.sound.SoundManager soundManager = new org.andengine.audio.sound.SoundManager();
    private final EngineLock lock = new EngineLock();
    private e scene;
    private boolean running;
    private float secondsElapsedTotal;

    public Engine(org.andengine.engine.c.b_2 options) {
        this.options = options;
        this.camera = options.getCamera();
    }

    /** runOnUpdateThread: runs before the next frame's update. */
    public void a(Runnable runnable) {
        synchronized (updateQueue) {
            updateQueue.add(runnable);
        }
    }

    /** setScene. */
    public void a(e scene) { this.scene = scene; }
    public e getScene() { return scene; }
    public org.andengine.engine.a.a_2 getCamera() { return camera; }
    /** getVertexBufferObjectManager. */
    public org.andengine.opengl.a.f g() { return vertexBufferObjectManager; }
    /** getTextureManager. */
    public org.andengine.opengl.texture.e h() { return textureManager; }
    /** getFontManager. */
    public org.andengine.opengl.font.c i() { return fontManager; }
    /** getMusicManager. */
    public org.andengine.audio.music.c l() { return musicManager; }
    public org.andengine.audio.sound.SoundManager getSoundManager() { return soundManager; }
    /** getEngineLock. */
    public EngineLock j() { return lock; }

    public void start() { running = true; }
    public void stop() { running = false; }
    public boolean isRunning() { return running; }

    /** One frame of secondsElapsed; nothing happens while the engine is stopped. */
    public void onUpdate(float secondsElapsed) {
        if (!running) return;
        secondsElapsedTotal += secondsElapsed;
        ArrayList<Runnable> queued;
        synchronized (updateQueue) {
            queued = new ArrayList<Runnable>(updateQueue);
            updateQueue.clear();
        }
        for (Runnable r : queued) r.run();
        if (camera != null) camera.a(secondsElapsed);
        if (scene != null) scene.a(secondsElapsed);
    }

    /** Runs frames of 1/60 s until the given seconds have passed. */
    public void tick(float seconds) {
        float step = 1f / 60f;
        for (float t = 0; t < seconds - 1e-6f; t += step) onUpdate(Math.min(step, seconds - t));
    }

    /** Hands a touch to the scene; the surface is taken to match the camera, offset by the camera's origin. */
    public boolean onTouch(MotionEvent event) {
        if (scene == null) return false;
        float x = event.getX() + (camera == null ? 0 : camera.getXMin());
        float y = event.getY() + (camera == null ? 0 : camera.getYMin());
        return scene.onSceneTouchEvent(new org.andengine.input.a.a_2(event.getActionMasked(), x, y, event));
    }

    /** A touch of the given MotionEvent action at surface coordinates. */
    public boolean onTouch(int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        try {
            return onTouch(event);
        } finally {
            event.recycle();
        }
    }

    /** The current scene's entity tree (texture sources, texts, positions), one line an entity. */
    public String describeScene() {
        return scene == null ? "no scene\n" : scene.describe();
    }

    /** Stand-in for AndEngine's EngineLock. */
    public static class EngineLock {
        /** Hands the lock on; nothing waits on it here. */
        public void c() {
        }
    }
}
