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

    WallpaperHarness() {
        controller = Robolectric.buildService(LiveWallpaperService.class).create();
        service = controller.get();
        engine = (a_2) service.onCreateEngine();
        engine.setPreview(false);
        engine.startSurface();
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
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (service.bird != null && !loading()) break;
            try { Thread.sleep(20); } catch (InterruptedException e) { return; }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
