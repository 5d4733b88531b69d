package com.quanevex.seasonslib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import com.quanevex.seasonslib.bird.activity.GameStart;
import com.quanevex.seasonslib.preferences_new.activity.PrefMainActivity;
import com.quanevex.seasonslib.wallpapers.LiveWallpaperService;

import org.andengine.engine.Engine;
import org.andengine.extension.ui.livewallpaper.a_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): mvn -B test -Dtest=StartApp -Dcomponent=start|settings|wallpaper|game.
 * Robolectric starts the manifest's Application (App), then the component as Android would. Screens
 * are saved as target/&lt;component&gt;.png; engine scenes, which the stand-in engine does not draw,
 * are printed as their entities.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // App.onCreate installed CrashHandler, which ends the process; the run goes on behind it.
        Thread.setDefaultUncaughtExceptionHandler(null);
        String component = System.getProperty("component", "start");
        System.out.println("Started " + RuntimeEnvironment.getApplication().getClass().getName());
        switch (component) {
            case "start":
                screenshot(launch(StartActivity.class), component);
                break;
            case "settings":
                screenshot(launch(PrefMainActivity.class), component);
                break;
            case "wallpaper":
                startWallpaper();
                break;
            case "game":
                startGame();
                break;
            default:
                throw new IllegalArgumentException("component is start, settings, wallpaper or game: " + component);
        }
    }

    /** The wallpaper as Android shows it: service, its engine, surface and visibility. */
    private void startWallpaper() throws Exception {
        LiveWallpaperService service = Robolectric.buildService(LiveWallpaperService.class).create().get();
        ((a_2) service.onCreateEngine()).startSurface();
        printScene(service.k(), "wallpaper");
    }

    /** The game activity as the launcher's bird button starts it, run until its panels have loaded. */
    private void startGame() throws Exception {
        printScene(GameStart.start().get().getEngine(), "game");
    }

    /**
     * Engine scenes are not drawn by the stand-in engine: their entities are printed instead, once the
     * worker threads of the start (season and bird loading) have had two seconds.
     */
    static void printScene(Engine engine, String name) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Scene of " + name + ":\n" + engine.describeScene());
    }

    static Activity launch(Class<? extends Activity> activityClass) {
        Activity activity = Robolectric.buildActivity(activityClass).setup().get();
        System.out.println("Launched " + activity.getClass().getName());
        return activity;
    }

    static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot " + file.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }
}
