package com.quanevex.seasonslib.bird.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.andengine.entity.Entity;
import org.andengine.entity.b_2;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import com.quanevex.seasonslib.bird.storage.BirdDatabaseHelper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

/** Starts the pet screen as Android does, lets the panels load, and taps entities through the engine. */
abstract class GameHarness {
    ActivityController<MainActivity> controller;
    MainActivity activity;
    org.andengine.engine.Engine engine;

    @Before
    public void noCrashHandler() {
        // App.onCreate installs CrashHandler, which ends the process; the test runs behind it.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /** Opens the game for a bird that has lived before, so the tutorial (a new bird's) does not run. */
    void open() throws InterruptedException {
        db().setPrevUpdateTime(android.os.SystemClock.elapsedRealtime());
        openNew();
    }

    void openNew() throws InterruptedException {
        controller = GameStart.start();
        activity = controller.get();
        engine = activity.getEngine();
        assertTrue("panels loaded", activity.gameReady);
    }

    void frames(float seconds) {
        engine.tick(seconds);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the given seconds pass, for the handlers and the engine alike. */
    void wait(int seconds) {
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            engine.onUpdate(1f);
        }
        frames(0.1f);
    }

    void tap(b_2 entity) {
        float[] p = ((Entity) entity).toSceneCoordinates();
        tapAt(p[0] + 1, p[1] + 1);
    }

    void tapAt(float x, float y) {
        engine.onTouch(MotionEvent.ACTION_DOWN, x, y);
        engine.onTouch(MotionEvent.ACTION_UP, x, y);
        frames(0.1f);
    }

    static BirdDatabaseHelper db() {
        return BirdDatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The text of the latest toast that ToastHelper built. */
    static String toastText() {
        return text(ShadowToast.getLatestToast().getView());
    }

    static String text(android.view.View view) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
            return ((android.widget.TextView) view).getText().toString();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                String found = text(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    SceneType top() {
        return activity.screenStack.isEmpty() ? null : activity.screenStack.get(activity.screenStack.size() - 1);
    }

    /** Every entity of the given kind below root, in tree order. */
    static <T> List<T> find(b_2 root, Class<T> kind) {
        List<T> found = new ArrayList<>();
        collect((Entity) root, kind, found);
        return found;
    }

    private static <T> void collect(Entity e, Class<T> kind, List<T> found) {
        if (kind.isInstance(e)) found.add(kind.cast(e));
        for (b_2 child : e.getChildren()) collect((Entity) child, kind, found);
    }

    /** The texts below root. */
    static List<String> texts(b_2 root) {
        List<String> texts = new ArrayList<>();
        for (org.andengine.entity.text.b_2 t : find(root, org.andengine.entity.text.b_2.class)) texts.add(t.getText());
        return texts;
    }
}
