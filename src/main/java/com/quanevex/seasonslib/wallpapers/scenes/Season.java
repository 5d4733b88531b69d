/*
 * Abstract base for a seasonal wallpaper scene. create picks the concrete subclass for an enum
 * value, hands it the AssetLoader and runs its load, so callers always receive a loaded Season.
 * During load, subclasses fill scene, both emitter lists and music, and they supply base particle
 * numbers through the abstract getters. The scale methods multiply those base numbers by a
 * ParticleDensity amount.
 */
package com.quanevex.seasonslib.wallpapers.scenes;

import android.content.Context;

import com.quanevex.seasonslib.preferences.ParticleDensity;
import com.quanevex.seasonslib.wallpapers.WaveOffsetEntity;
import com.quanevex.seasonslib.wallpapers.resources.SceneTextures;

import java.util.ArrayList;
import java.util.Map;

import org.andengine.audio.music.a_2;
import org.andengine.entity.b.d;

public abstract class Season {

    protected WaveOffsetEntity scene;

    protected ArrayList<d> foregroundSprites;
    protected ArrayList<d> backgroundSprites;
    protected a_2 music;
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private int index;
    private int xmasCountdown;

    /**
     * Set by attach before load runs, so subclass load code can rely on it.
     */
    protected AssetLoader host;

    /**
     * Called only from create; host must be assigned first because load in SpringSeason reaches
     * host for sprites, atlases and music.
     */
    private void attach(AssetLoader host) {
        this.host = host;
        load();
    }

    public WaveOffsetEntity getScene() {
        return scene;
    }

    public ArrayList<d> getForegroundSprites() {
        return foregroundSprites;
    }

    public ArrayList<d> getBackgroundSprites() {
        return backgroundSprites;
    }

    /**
     * Scales from the getters' base values, not from each emitter's current setting, so repeated
     * calls with different densities do not compound. With amount 0.5 and SpringSeason's values
     * 55, 6 and 9, e gets round(27.5) = 28, b gets 3 and c gets 4.5.
     */
    public void scaleForeground(ParticleDensity density) {

        for (d sprite : foregroundSprites) {
            sprite.e(
                    Math.round(getTouchMaxParticles() * density.getAmount()));
            sprite.b(getTouchRateMin() * density.getAmount());
            sprite.c(getTouchRateMax() * density.getAmount());
        }
    }

    /**
     * The ambient emitters are built with the start values, so they are scaled from those.
     */
    public void scaleBackground(ParticleDensity density) {
        for (d sprite : backgroundSprites) {
            sprite.e(
                    Math.round(getAmbientMaxParticles() * density.getAmount()));
            sprite.b(getAmbientRateMin() * density.getAmount());
            sprite.c(getAmbientRateMax() * density.getAmount());
        }
    }

    /**
     * Each offset from getDepthOffsets is multiplied by the amount and passed to that texture's
     * wallpaper; textures missing from the map are left alone. For SpringSeason at 0.5, clouds
     * gets -0.625 and cloudGlow -0.4.
     */
    public void scaleDepthLayers(ParticleDensity density) {

        Map<SceneTextures, Float> offsets = getDepthOffsets();
        for (SceneTextures texture : offsets.keySet()) {
            texture.getWallpaper().b(
                    offsets.get(texture) * density.getAmount());
        }
    }

    public static Season create(
            com.quanevex.seasonslib.wallpapers.season.Season season,
            AssetLoader host) {
        // WINTER and CHRISTMAS share WinterSeason and differ only by its flag. A null season throws
        // NullPointerException from the switch itself.
        switch (season) {
            case SPRING:
                Season spring = new SpringSeason();
                spring.attach(host);
                return spring;
            case SUMMER:
                Season summer = new SummerSeason();
                summer.attach(host);
                return summer;
            case AUTUMN:
                Season autumn = new AutumnSeason();
                autumn.attach(host);
                return autumn;
            case HALLOWEEN:
                Season halloween = new HalloweenSeason();
                halloween.attach(host);
                return halloween;
            case WINTER:
                Season winter = new WinterSeason(false);
                winter.attach(host);
                return winter;
            case CHRISTMAS:
                Season christmas =
                        new WinterSeason(true);
                christmas.attach(host);
                return christmas;
            case EASTER:
                Season easter =
                        new EasterSeason();
                easter.attach(host);
                return easter;
        }

        // Reached only for an enum constant that has no case above.
        throw new IllegalArgumentException("unknown season");
    }

    /**
     * A season that loaded no music, or whose music reports a() as true, ignores the call;
     * stopping calls f only when j() holds.
     */
    public void setMusicPlaying(boolean play) {
        if (music == null || music.a()) {
            return;
        }

        if (play) {
            music.e();
        } else if (music.j()) {
            music.f();
        }
    }

    public abstract void load();

    /**
     * Default for seasons without a sound preference; SpringSeason overrides it.
     */
    public boolean isSoundEnabled(Context context) {
        return false;
    }

    protected abstract float getAmbientRateMin();

    protected abstract float getAmbientRateMax();

    protected abstract int getAmbientMaxParticles();

    protected abstract int getTouchRateMin();

    protected abstract int getTouchRateMax();

    protected abstract int getTouchMaxParticles();

    public abstract void dispose();

    public void setIndex(int seasonIndex) {
        index = seasonIndex;
    }

    public int getIndex() {
        return index;
    }

    /**
     * The christmas countdown target from xmas_countdown_key: 1 Dec 25, 2 Jan 7, 3 Jan 1.
     */
    public void setXmasCountdown(int target) {
        xmasCountdown = target;
    }

    public int getXmasCountdown() {
        return xmasCountdown;
    }

    public AssetLoader getHost() {
        return host;
    }

    protected abstract Map<SceneTextures, Float> getDepthOffsets();

    protected abstract void loadMusic();
}
