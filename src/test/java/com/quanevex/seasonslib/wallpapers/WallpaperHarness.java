package com.quanevex.seasonslib.wallpapers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.andengine.extension.ui.livewallpaper.a_2;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import static org.robolectric.Shadows.shadowOf;

/** Starts the live wallpaper as Android does: service, engine, surface; then waits for its worker threads. */
final class WallpaperHarness {
    final ServiceController<LiveWallpaperService> controller;
    final LiveWallpaperService service;
    final a_2 engine;
    /** The raw thread that onGameCreated starts to load and attach the bird. */
    private final java.util.List<Thread> birdThreads = new java.util.ArrayList<>();

    WallpaperHarness() {
        controller = Robolectric.buildService(LiveWallpaperService.class).create();
        service = controller.get();
        engine = (a_2) service.onCreateEngine();
        engine.setPreview(false);
        java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
        engine.startSurface();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(t) && t.getName().startsWith("Thread-")) birdThreads.add(t);
        }
    }

    /** A private or protected field of the app's own classes, read as the test needs it. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /** Sends a touch to the wallpaper engine as Android does; the signing check is taken as passed (the try begins behind it). */
    void touch(int action, float x, float y, long time) {
        try {
            java.lang.reflect.Field f = engine.getClass().getDeclaredField("signatureChecked");
            f.setBoolean(engine, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        android.view.MotionEvent event = android.view.MotionEvent.obtain(0, time, action, x, y, 0);
        engine.onTouchEvent(event);
        event.recycle();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.quanevex.seasons.SeasonsPref", Context.MODE_PRIVATE);
    }

    boolean loading() {
        try {
            java.lang.reflect.Field f = LiveWallpaperService.class.getDeclaredField("seasonLoader");
            f.setAccessible(true);
            WallpaperLoadTask task = (WallpaperLoadTask) f.get(service);
            return task != null && task.getStatus() != android.os.AsyncTask.Status.FINISHED;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the bird thread and any season load, running the main looper meanwhile. */
    void settle() {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean birdLoading = false;
            for (Thread t : birdThreads) birdLoading |= t.isAlive();
            if (!birdLoading && !loading()) break;
            try { Thread.sleep(20); } catch (InterruptedException e) { return; }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run, so the service's delayed tasks (season check, bird loop) come due. */
    void advance(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds));
        settle();
    }
}
