package com.quanevex.seasonslib.bird.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the bird game as Android would and runs engine frames until its panels have loaded; the
 * start command prints {@code GameStart.start().get().getEngine().describeScene()}.
 */
public final class GameStart {
    private GameStart() {
    }

    public static ActivityController<MainActivity> start() throws InterruptedException {
        // Under Robolectric the package has no signing certificate; SignatureCheckTask lets "no
        // signature" through, but reads the array, so it must be there (empty), as on a device.
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).signatures = new Signature[0];
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // the check runs on the first frame, then loads the panels on a worker thread
        for (int i = 0; i < 200 && !activity.gameReady; i++) {
            activity.getEngine().tick(0.05f);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        activity.getEngine().tick(0.5f);
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }
}
