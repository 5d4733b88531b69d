/*
 * Extends the spring scene with eggs and two animated rabbit sprites on an EasterSeason wallpaper.
 * populate creates both rabbits and then runs the spring populate. Each time-of-day hook runs the
 * spring version first, then gives the eggs and both rabbits the same three values.
 * applyPreferences replaces the parent's version and handles the easter touch, cloud, sound and
 * particle keys.
 */
package com.quanevex.seasonslib.wallpapers.scene;

import android.content.SharedPreferences;

import org.andengine.engine.Engine;

import com.quanevex.seasonslib.preferences.ParticleDensity;
import com.quanevex.seasonslib.wallpapers.dimens.HudDimens;
import com.quanevex.seasonslib.wallpapers.sprites.AnimatedSprite;
import com.quanevex.seasonslib.wallpapers.scenes.EasterSeason;
import com.quanevex.seasonslib.wallpapers.scenes.Season;

/**
 * Easter scene adding two AnimatedSprite layers on top of the spring scene.
 */
public class EasterScene extends SpringScene {

    private EasterSeason scene;

    private AnimatedSprite primaryLayer;

    private AnimatedSprite secondaryLayer;

    public EasterScene(org.andengine.engine.a.a_2 camera, Engine engine, Season season) {
        super(camera, engine, season);
    }

    @Override
    protected void initScene() {
        // The spring setup runs first; then the same wallpaper is cast again, and that cast throws
        // unless it is an EasterSeason.
        super.initScene();
        scene = (EasterSeason) wallpaper;
    }

    @Override
    public void populate() {
        // The rabbits must exist before any apply hook runs, since those hooks call a() on them
        // without null checks. Both share the eggs sprite and the loader's vertex buffer manager
        // and differ only in position and texture.
        primaryLayer = new AnimatedSprite(HudDimens.barWidth, HudDimens.barGap, scene.getRabbitTexture(), svgLoader.getVertexBufferManager(), scene.getEggs().getSprite(), this);
        secondaryLayer = new AnimatedSprite(HudDimens.panelRight, HudDimens.stepHeight, scene.getPinkRabbitTexture(), svgLoader.getVertexBufferManager(), scene.getEggs().getSprite(), this);
        super.populate();
    }

    @Override
    protected void applyTwilight() {
        super.applyTwilight();
        scene.getEggs().getSprite().a(0.10f, 0.10f, 1.0f);
        // Matches the value given to the eggs, so the rabbits take the same colour as the eggs.
        primaryLayer.a(0.10f, 0.10f, 1.0f);
        secondaryLayer.a(0.10f, 0.10f, 1.0f);
    }

    @Override
    protected void applyNight() {
        super.applyNight();
        scene.getEggs().getSprite().a(0.10f, 0.10f, 1.0f);
        primaryLayer.a(0.10f, 0.10f, 1.0f);
        secondaryLayer.a(0.10f, 0.10f, 1.0f);
    }

    @Override
    protected void applyDay() {
        super.applyDay();
        scene.getEggs().getSprite().a(1.0f, 1.0f, 1.0f);
        primaryLayer.a(1.0f, 1.0f, 1.0f);
        secondaryLayer.a(1.0f, 1.0f, 1.0f);
    }

    @Override
    public void applyPreferences(SharedPreferences sp, String key, boolean needApply) {
        //easter params
        if (needApply || "easter_touch_key".equals(key)) {
            ParticleDensity density = ParticleDensity.fromCode(sp.getString("easter_touch_key", ParticleDensity.MIDDLE.getCode()));
            scene.scaleForeground(density);
        }
        if (needApply || "easter_cloud_key".equals(key)) {
            ParticleDensity density = ParticleDensity.fromCode(sp.getString("easter_cloud_key", ParticleDensity.MIDDLE.getCode()));
            scene.scaleDepthLayers(density);
        }
        // Music defaults to off when the preference was never set.
        if (needApply || "easter_sound".equals(key)) {
            boolean state = sp.getBoolean("easter_sound", false);
            scene.setMusicPlaying(state);
        }
        // A missing value falls back to the MIDDLE density, as for the other density keys.
        if (needApply || "easter_particle_key".equals(key)) {
            ParticleDensity density = ParticleDensity.fromCode(sp.getString("easter_particle_key", ParticleDensity.MIDDLE.getCode()));
            scene.scaleBackground(density);
        }
    }
}
