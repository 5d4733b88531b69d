/*
 * Runs a Halloween scene on a HalloweenSeason wallpaper, set up like the autumn scene but with a
 * thunder effect. populate attaches a cloud sprite to the home sprite and starts a timer. Each
 * time the timer fires, it moves the cloud to a random x, plays a flash, and sets its next delay
 * at random. The time-of-day hooks are empty, so a phase change only updates the cloud blend. Rain
 * is paused and resumed on the same half-hour rule as autumn.
 */
package com.quanevex.seasonslib.wallpapers.scene;

import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import javax.microedition.khronos.opengles.GL11;

import org.andengine.engine.Engine;
import org.andengine.entity.a.p;
import org.andengine.entity.f.h;

import com.quanevex.seasonslib.preferences.ParticleDensity;
import com.quanevex.seasonslib.wallpapers.dimens.ButtonDimens;
import com.quanevex.seasonslib.wallpapers.dimens.LayoutDimens;
import com.quanevex.seasonslib.wallpapers.dimens.ScreenMetrics;
import com.quanevex.seasonslib.wallpapers.resources.SceneTextures;
import com.quanevex.seasonslib.wallpapers.season.SeasonPhase;
import com.quanevex.seasonslib.wallpapers.scenes.HalloweenSeason;
import com.quanevex.seasonslib.wallpapers.scenes.Season;

public class HalloweenScene extends SeasonScene {

    private HalloweenSeason scene;

    private h primaryLayer;

    private h secondaryLayer;

    /**
     * Created in startThunder and then used by the timer callback and flashThunder, so neither may
     * run before populate.
     */
    h cloud;

    /**
     * One generator shared by the spawn position, spawn delay, flip flag and scale.
     */
    private Random random = new Random();

    public HalloweenScene(org.andengine.engine.a.a_2 camera, Engine engine, Season season) {
        super(camera, engine, season);
    }

    @Override
    protected void initScene() {
        scene = (HalloweenSeason) wallpaper;
        primaryLayer = scene.getHome().getSprite();
        secondaryLayer = scene.getWater().getSprite();
        background = scene.getScene();
    }

    @Override
    public void populate() {
        a(background);

        // Runs after the background is attached and before the particle systems, because it hangs
        // the cloud on the home sprite.
        startThunder();

        for (org.andengine.entity.b.d emitter : scene.getFlowerEmitters()) {
            b(emitter);
        }

        for (org.andengine.entity.b.d spriteParticleSystem : scene.getForegroundSprites()) {
            b(spriteParticleSystem);
        }

        b(scene.getRainEmitter());
    }

    private void startThunder() {
        cloud = new h(0, 0,
                scene.getThunder(), svgLoader.getVertexBufferManager());
        scene.getHome().getSprite().b(cloud);
        // Standard source-alpha blending, so the cloud's transparency shows over the home sprite.
        cloud.a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        // The cloud starts with i set to 0 until the first flash runs.
        cloud.i(0.0f);

        // re-schedules itself with a new random delay after every flash
        a(new org.andengine.engine.b.c.b_2(randomSpawnDelay(), new org.andengine.engine.b.c.a_2() {
            @Override
            public void a(org.andengine.engine.b.c.b_2 pTimerHandler) {
                // Only x is random; y is always 0, relative to the home sprite the cloud is
                // attached to.
                cloud.a_(randomSpawnX(), 0);
                flashThunder();
                // A fresh delay is drawn on every firing, so the gaps between flashes vary, and h_
                // then restarts the timer.
                pTimerHandler.b(randomSpawnDelay());
                pTimerHandler.h_();
            }
        }));
    }

    /**
     * Every call attaches a new 0.3 s p built from three
     * modifiers to the cloud, applies f() with a 50/50 random flag, and sets h() to a value in
     * [0.8, 1.3).
     */
    final void flashThunder() {
        // Each of the three modifiers runs 0.3, so one flash spans 0.9 in all.
        final org.andengine.entity.a.f fadeIn = new org.andengine.entity.a.f(0.3f);
        org.andengine.entity.a.g fadeOut = new org.andengine.entity.a.g(0.3f);
        org.andengine.entity.a.b_2 hold = new org.andengine.entity.a.b_2(0.3f);
        final p flash = new p(fadeIn, hold, fadeOut);
        cloud.a(flash);
        flash.a(true);
        if (random.nextInt(2) == 0) {
            cloud.f(true);
        } else {
            cloud.f(false);
        }

        float scale = (random.nextFloat() / 2) + 0.8f;
        cloud.h(scale);
    }

    final int randomSpawnX() {
        // Adds a value in [0, f) to j minus half of f, then subtracts half the button width. With
        // j 360 and f 720 the result lies in [0, 720) minus that half width. camera.f() must be at
        // least 1, since nextInt rejects a bound of 0.
        return (int) (camera.j() - (camera.f() / 2)) + random.nextInt((int) camera.f()) - ButtonDimens.buttonWidth / 2;
    }

    final float randomSpawnDelay() {
        // nextInt(4000) gives 0 to 3999; divided by 1000 and plus 0.9, that yields 0.9 to 4.899.
        return random.nextInt(4000) / 1000f + 0.9f;
    }

    @Override
    public void scroll(float v) {
        super.scroll(v);
        // As in the autumn scene, each emitter's c() must be a g and receives the camera's j()
        // only in mode 1.
        if (mode != 1) return;

        for (org.andengine.entity.b.d emitter : scene.getFlowerEmitters()) {
            ((org.andengine.entity.b.a.g) emitter.c()).d(camera.j());
        }
        ((org.andengine.entity.b.a.g) scene.getRainEmitter().c()).d(camera.j());
    }

    @Override
    public void setTimeOfDay(SeasonPhase phase) {
        super.setTimeOfDay(phase);
        // Only the cloud blend follows the phase; unlike autumn, no tint is applied.
        scene.applyCloudBlend(phase);
    }

    @Override
    protected void onActivate() {
        // Both layers are set in initScene, so checking primaryLayer covers secondaryLayer too.
        if (primaryLayer != null) {
            primaryLayer.d(ScreenMetrics.maxViewHeight);
            secondaryLayer.d(ScreenMetrics.maxViewHeight);
        }
    }

    @Override
    protected void onDeactivate() {
        if (primaryLayer != null) {
            primaryLayer.d(LayoutDimens.screenWidth);
            secondaryLayer.d(LayoutDimens.gameWidth);
            primaryLayer.c().a(LayoutDimens.screenWidth);
            secondaryLayer.c().a(LayoutDimens.gameWidth);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Rain stops on every pause; onResume restarts it only before minute 30.
        if (scene.getRainEmitter() != null) {
            scene.getRainEmitter().d(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Date currentTime = Calendar.getInstance().getTime();
        if (currentTime.getMinutes() < 30) {
            if (scene.getRainEmitter() != null) {
                scene.getRainEmitter().d(true);
            }
        }
    }

    /**
     * Left empty, so the Halloween look does not change between twilight, night and day.
     */
    @Override
    protected void applyTwilight() {
    }

    @Override
    protected void applyNight() {
    }

    @Override
    protected void applyDay() {
    }

    @Override
    public SceneTextures getSeasonModel() {
        // The trees texture serves as the season model, as in the autumn scene.
        return scene.getTrees();
    }

    @Override
    public void applyPreferences(SharedPreferences sp, String key, boolean needApply) {
        //halloween params
        if (needApply || "halloween_cloud_key".equals(key)) {
            // With needApply both densities are reapplied; otherwise only the changed key is, with
            // MIDDLE as the default.
            ParticleDensity density = ParticleDensity.fromCode(sp.getString("halloween_cloud_key", ParticleDensity.MIDDLE.getCode()));
            scene.scaleDepthLayers(density);
        }
        if (needApply || "halloween_particle_key".equals(key)) {
            ParticleDensity density = ParticleDensity.fromCode(sp.getString("halloween_particle_key", ParticleDensity.MIDDLE.getCode()));
            scene.scaleBackground(density);
        }
    }
}
