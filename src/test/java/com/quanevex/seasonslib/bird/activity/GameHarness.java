package com.quanevex.seasonslib.bird.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;
import android.os.Looper;
import com.quanevex.seasonslib.bird.storage.BirdDatabaseHelper;
import java.lang.reflect.Field;
import android.view.MotionEvent;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.andengine.entity.Entity;
import org.andengine.entity.b_2;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the pet screen as Android does, lets the panels load, and taps entities through the engine. */
abstract class GameHarness {
    MainActivity activity;
    org.andengine.engine.Engine engine;

    @Before
    public void noCertificate() {
        // App.onCreate installs CrashHandler, which ends the process; the test runs behind it.
        Thread.setDefaultUncaughtExceptionHandler(null);
        // This device reports no signing certificate, which SignatureCheckTask lets through.
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).signatures =
                new Signature[0];
    }

    @After
    public void forgetStore() throws Exception {
        Field instance = BirdDatabaseHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    void open() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        engine = activity.getEngine();
        for (int i = 0; i < 200 && !activity.gameReady; i++) {
            frames(0.05f);
            Thread.sleep(10);
        }
        assertTrue("panels loaded", activity.gameReady);
        frames(0.1f);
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

    SceneType top() {
        return activity.screenStack.get(activity.screenStack.size() - 1);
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
