/*
 * Runs an autumn scene on an AutumnSeason wallpaper through the SeasonScene hooks. initScene casts
 * the wallpaper and caches the home sprite, the water sprite and the background, so it must run
 * before the other methods read them. populate attaches the background, then the flower and
 * foreground particle systems, then rain. The time-of-day hooks set fixed three-value colours on
 * the trees and grass, swap SVGs and re-add the fog with 5 at twilight or night and 1 by day. Rain
 * stops on pause and restarts on resume only in the first half of an hour.
 */
package com.quanevex.seasonslib.wallpapers.scene;

import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Date;

import org.andengine.engine.Engine;
import org.andengine.entity.f.h;

import com.quanevex.seasonslib.preferences.ParticleDensity;
import com.quanevex.seasonslib.wallpapers.dimens.LayoutDimens;
import com.quanevex.seasonslib.wallpapers.dimens.ScreenMetrics;
import com.quanevex.seasonslib.wallpapers.resources.SceneTextures;
import com.quanevex.seasonslib.wallpapers.season.SeasonPhase;
import com.quanevex.seasonslib.wallpapers.scenes.AutumnSeason;
import com.quanevex.seasonslib.wallpapers.scenes.Season;

/**
 * Autumn scene over an AutumnSeason wallpaper, with rain and flower particles.
 */
public class AutumnScene extends SeasonScene {

    private AutumnSeason scene;

    /**
     * Holds the home sprite; onActivate and onDeactivate resize it.
     */
    private h primaryLayer;
    /**
     * Holds the water sprite; it is set together with primaryLayer, so one null check covers both.
     */
    private h secondaryLayer;

    public AutumnScene(org.andengine.engine.a.a_2 camera, Engine engine, Season season) {
        super(camera, engine, season);
    }

    @Override
    protected void initScene() {
        // The wallpaper must be an AutumnSeason, or this cast throws.
        scene = (AutumnSeason) wallpaper;
        primaryLayer = scene.getHome().getSprite();
        secondaryLayer = scene.getWater().getSprite();
        background = scene.getScene();
    }

    @Override
    public void populate() {
        a(background);

        for (org.andengine.entity.b.d emitter : scene.getFlowerParticles()) {
            b(emitter);
        }

        for (org.andengine.entity.b.d spriteParticleSystem : scene.getForegroundSprites()) {
            b(spriteParticleSystem);
        }

        b(scene.getRainParticles());
    }

    @Override
    public void scroll(float v) {
        super.scroll(v);
        // Emitter updates happen only in mode 1; other modes just get the base scroll.
        if (mode != 1) return;

        // Each emitter's c() must be an org.andengine.entity.b.a.g or the cast throws. It receives
        // the camera's j() value read after the base scroll has run.
        for (org.andengine.entity.b.d emitter : scene.getFlowerParticles()) {
            ((org.andengine.entity.b.a.g) emitter.c()).d(camera.j());
        }
        ((org.andengine.entity.b.a.g) scene.getRainParticles().c()).d(camera.j());
    }

    @Override
    public void setTimeOfDay(SeasonPhase phase) {
        super.setTimeOfDay(phase);
        // Runs after the base phase change, adding the cloud blend and the tint for the same
        // phase.
        scene.applyCloudBlend(phase);
        scene.applyTint(phase);
    }

    @Override
    protected void onActivate() {
        if (primaryLayer != null) {
            // On activation both layers get the same value; on deactivation they get two different
            // widths.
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
    protected void applyTwilight() {
        scene.getTrees().getSprite().a(0.25f, 0.10f, 0.65f);
        scene.getGrass().getSprite().a(0.10f, 0.10f, 1.0f);

        // Twilight reuses the spring night water and spring day cloud SVGs, while the home SVG is
        // autumn-specific.
        svgLoader.reloadSvg(scene.getWater(), "svg/spring/night/water.svg");
        svgLoader.reloadSvg(scene.getCloud(), "svg/spring/day/cloud.svg");

        // Re-adds the fog with 5, as in applyNight; applyDay uses 1.
        scene.getScene().a(scene.getFog().getWallpaper(), 5);

        svgLoader.reloadSvg(scene.getHome(), "svg/autumn/twilling/home.svg");
    }

    @Override
    protected void applyNight() {
        svgLoader.reloadSvg(scene.getHome(), "svg/spring/night/home.svg");
        scene.getTrees().getSprite().a(0.15f, 0.03f, 0.9f);
        scene.getGrass().getSprite().a(0.10f, 0.10f, 1.0f);

        scene.getScene().a(scene.getFog().getWallpaper(), 5);

        svgLoader.reloadSvg(scene.getWater(), "svg/spring/night/water.svg");
        svgLoader.reloadSvg(scene.getCloud(), "svg/spring/night/cloud.svg");
    }

    @Override
    protected void applyDay() {
        svgLoader.reloadSvg(scene.getHome(), "svg/autumn/day/home.svg");

        scene.getTrees().getSprite().a(1.0f, 1.0f, 1.0f);
        scene.getGrass().getSprite().a(1.0f, 0.6f, 0.0f);

        scene.getScene().a(scene.getFog().getWallpaper(), 1);

        svgLoader.reloadSvg(scene.getWater(), "svg/spring/day/water.svg");
        svgLoader.reloadSvg(scene.getCloud(), "svg/spring/day/cloud.svg");
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check lets a wallpaper without a rain system pause safely.
        if (scene.getRainParticles() != null) {
            scene.getRainParticles().d(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Date currentTime = Calendar.getInstance().getTime();
        // Only resumes in the first half hour. At 10:29 rain restarts; at 10:30 it stays off as
        // onPause left it.
        if (currentTime.getMinutes() < 30) {
            if (scene.getRainParticles() != null) {
                scene.getRainParticles().d(true);
            }
        }
    }

    @Override
    public SceneTextures getSeasonModel() {
        // The trees texture serves as this scene's season model.
        return scene.getTrees();
    }

    @Override
    public void applyPreferences(SharedPreferences sp, String key, boolean needApply) {
        //autumn params
        if (needApply || "autumn_cloud_key".equals(key)) {
            // With needApply every setting is reapplied; otherwise only the changed key is. A
            // missing value falls back to the MIDDLE code.
            ParticleDensity density = ParticleDensity.fromCode(sp.getString("autumn_cloud_key", ParticleDensity.MIDDLE.getCode()));
            scene.scaleDepthLayers(density);
        }
        if (needApply || "autumn_particle_key".equals(key)) {
            ParticleDensity density = ParticleDensity.fromCode(sp.getString("autumn_particle_key", ParticleDensity.MIDDLE.getCode()));
            scene.scaleBackground(density);
        }
    }
}
