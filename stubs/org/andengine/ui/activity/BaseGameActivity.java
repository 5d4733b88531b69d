// Stand-in for AndEngine BaseGameActivity (plain, draws nothing): an Activity that drives the game callbacks from its lifecycle.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import org.andengine.engine.Engine;

/**
 * Order (short names as in the live-wallpaper base): onCreate: {@code b()} onCreateEngineOptions, Engine made.
 * First onResume: {@code a(ui.b_2)} onCreateResources, {@code a(ui.c)} onCreateScene (its callback sets the scene),
 * {@code a(scene, ui.d)} onPopulateScene, whose callback runs {@code e()} onGameCreated and {@code a()} onResumeGame
 * (starts the engine). Later onResume: {@code a()} if paused. onPause: {@code g()} onPauseGame (stops the engine).
 * onDestroy: {@code h()} onDestroyResources, {@code f()} onGameDestroyed.
 * A harness runs frames with {@code getEngine().tick(seconds)}, touches with {@code getEngine().onTouch(...)} (an
 * unhandled activity touch goes there too) and reads the scene with {@code getEngine().describeScene()}.
 */
public abstract class BaseGameActivity extends Activity {
    protected Engine e_3;
    private boolean gameCreated;
    private boolean gamePaused = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        e_3 = new Engine(b());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!gameCreated) {
            onCreateGame();
        } else if (gamePaused) {
            a();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (gameCreated && !gamePaused) g();
    }

    @Override
    protected void onDestroy() {
        if (e_3 != null) e_3.stop();
        try {
            h();
        } catch (Exception e) {
            org.andengine.util.d.a_2.a(e);
        }
        f();
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return (e_3 != null && e_3.onTouch(event)) || super.onTouchEvent(event);
    }

    private void onCreateGame() {
        a(new org.andengine.ui.b_2() {
            public void a() {
                BaseGameActivity.this.a(new org.andengine.ui.c() {
                    public void a(org.andengine.entity.d.e scene) {
                        e_3.a(scene);
                        BaseGameActivity.this.a(scene, new org.andengine.ui.d() {
                            public void a() {
                                gameCreated = true;
                                e();
                                BaseGameActivity.this.a();
                            }
                        });
                    }
                });
            }
        });
    }

    public Engine getEngine() { return e_3; }
    public org.andengine.opengl.texture.e getTextureManager() { return e_3.h(); }

    /** runOnUpdateThread. */
    public void a(Runnable runnable) { e_3.a(runnable); }

    /** onCreateEngineOptions. */
    public abstract org.andengine.engine.c.b_2 b();

    /** onCreateResources. */
    public abstract void a(org.andengine.ui.b_2 callback);

    /** onCreateScene. */
    public abstract void a(org.andengine.ui.c callback);

    /** onPopulateScene. */
    public abstract void a(org.andengine.entity.d.e scene, org.andengine.ui.d callback);

    /** onGameCreated. */
    public synchronized void e() { }

    /** onResumeGame: starts the engine. */
    public synchronized void a() {
        e_3.start();
        gamePaused = false;
    }

    /** onPauseGame: stops the engine. */
    public synchronized void g() {
        e_3.stop();
        gamePaused = true;
    }

    /** onDestroyResources. */
    public void h() throws Exception { }

    /** onGameDestroyed. */
    public synchronized void f() {
        gameCreated = false;
    }
}
