// Stand-in for AndEngine BaseLiveWallpaperService (plain, draws nothing): a WallpaperService that drives the game callbacks.
package org.andengine.extension.ui.livewallpaper;

import android.service.wallpaper.WallpaperService;

/**
 * Lifecycle, as this stand-in drives it (short names as the project uses them):
 * <ol>
 * <li>{@code onCreate()}: {@code b()} (onCreateEngineOptions), then the engine is made ({@code e_3}, {@code k()}).</li>
 * <li>{@code onCreateEngine()} gives the wallpaper engine {@link a_2}.</li>
 * <li>{@code a_2.onSurfaceCreated}: once, onCreateGame: {@code a(ui.b_2)} onCreateResources, then {@code a(ui.c)} onCreateScene
 * (its callback sets the scene), then {@code a(scene, ui.d)} onPopulateScene, whose callback runs {@code e()} onGameCreated and
 * {@code a()} onResumeGame (starts the engine).</li>
 * <li>{@code a_2.onVisibilityChanged(true)}: {@code d()} onResume, which resumes ({@code a()}) a created, paused game;
 * {@code onVisibilityChanged(false)}: {@code c()} onPause, which pauses ({@code g()}: stops the engine) a running game.</li>
 * <li>{@code a_2.onOffsetsChanged}: {@code a(6 args)}; {@code a_2.onCommand("android.wallpaper.tap")}: a DOWN touch to the engine;
 * {@code a_2.onTouchEvent}: the touch to the engine (unless overridden).</li>
 * <li>{@code onDestroy()}: engine stopped, {@code h()} onDestroyResources, {@code f()} onGameDestroyed.</li>
 * </ol>
 * Harness under Robolectric: {@code ServiceController c = Robolectric.buildService(Cls.class).create();}
 * {@code a_2 e = (a_2) c.get().onCreateEngine(); e.setPreview(false); e.startSurface();} then {@code c.get().k().tick(seconds)},
 * {@code k().onTouch(action, x, y)}, {@code k().describeScene()}; {@code e.onVisibilityChanged(false)} pauses; {@code c.destroy()} ends.
 */
public abstract class BaseLiveWallpaperService extends WallpaperService {
    protected org.andengine.engine.Engine e_3;
    private boolean gameCreated;
    private boolean gamePaused = true;

    @Override
    public void onCreate() {
        super.onCreate();
        e_3 = new org.andengine.engine.Engine(b());
    }

    @Override
    public WallpaperService.Engine onCreateEngine() {
        return new a_2(this, null);
    }

    /** getEngine. */
    public org.andengine.engine.Engine k() {
        return e_3;
    }


    /** onCreateEngineOptions. */
    public abstract org.andengine.engine.c.b_2 b();

    /** onCreateResources. */
    public abstract void a(org.andengine.ui.b_2 callback);

    /** onCreateScene. */
    public abstract void a(org.andengine.ui.c callback);

    /** onPopulateScene. */
    public abstract void a(org.andengine.entity.d.e scene, org.andengine.ui.d callback);

    /** onCreateGame: resources, scene, population; then onGameCreated and onResumeGame. */
    void onCreateGame() {
        if (gameCreated) return;
        a(new org.andengine.ui.b_2() {
            public void a() {
                BaseLiveWallpaperService.this.a(new org.andengine.ui.c() {
                    public void a(final org.andengine.entity.d.e scene) {
                        e_3.a(scene);
                        BaseLiveWallpaperService.this.a(scene, new org.andengine.ui.d() {
                            public void a() {
                                gameCreated = true;
                                e();
                                BaseLiveWallpaperService.this.a();
                            }
                        });
                    }
                });
            }
        });
    }

    /** onGameCreated. */
    public synchronized void e() {
    }

    /** onResumeGame: starts the engine. */
    public synchronized void a() {
        e_3.start();
        gamePaused = false;
    }

    /** onPauseGame: stops the engine. */
    public void g() {
        e_3.stop();
        gamePaused = true;
    }

    /** onResume: resumes a created, paused game. */
    protected void d() {
        if (gameCreated && gamePaused) a();
    }

    /** onPause: pauses a running game. */
    protected void c() {
        if (gameCreated && !gamePaused) g();
    }

    /** onOffsetsChanged. */
    protected void a(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
    }

    /** onDestroyResources. */
    public void h() throws Exception {
    }

    /** onGameDestroyed. */
    public synchronized void f() {
        gameCreated = false;
    }

    @Override
    public void onDestroy() {
        if (e_3 != null) e_3.stop();
        try {
            h();
        } catch (Exception e) {
            org.andengine.util.d.a_2.a(e);
        }
        f();
        super.onDestroy();
    }
}
