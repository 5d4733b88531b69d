/*
 * Builds the spring wallpaper from layered SVG sprites in one scene, one ambient flower emitter,
 * three touch flower emitters and music. load fixes the order of these steps. Layers come first
 * because setupScene attaches their wallpapers. The flower atlas comes next because both emitter
 * builders need its regions, and the tint and music follow. Every emitter shares one
 * TintInitializer, so applyTint recolours all of them at once, while applyPhase switches the
 * blending of the two cloud sprites.
 */
package com.quanevex.seasonslib.wallpapers.scenes;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLES20;

import com.quanevex.seasonslib.wallpapers.FlagSprite;
import com.quanevex.seasonslib.wallpapers.WaveOffsetEntity;
import com.quanevex.seasonslib.wallpapers.dimens.LayoutDimens;
import com.quanevex.seasonslib.wallpapers.dimens.ScreenMetrics;
import com.quanevex.seasonslib.wallpapers.resources.SceneTextures;
import com.quanevex.seasonslib.wallpapers.behaviors.BoundsChecker;
import com.quanevex.seasonslib.wallpapers.behaviors.RandomPositionInitializer;
import com.quanevex.seasonslib.wallpapers.behaviors.modifiers.TintInitializer;
import com.quanevex.seasonslib.wallpapers.season.SeasonPhase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.andengine.entity.b.a.g;
import org.andengine.entity.b.b.i;
import org.andengine.entity.b.b.j;
import org.andengine.entity.b.b.k;
import org.andengine.entity.b.d;
import org.andengine.entity.f.h;
import org.andengine.opengl.texture.atlas.a.c;
import org.andengine.opengl.texture.b.b_2;

public class SpringSeason extends Season {

    private c atlas;

    protected SceneTextures trees;
    protected SceneTextures water;
    protected SceneTextures house;
    protected SceneTextures grass;
    protected SceneTextures clouds;
    protected SceneTextures cloudGlow;
    protected SceneTextures flowerBackground;

    protected b_2 purpleFlower;
    protected b_2 blueFlower;
    protected b_2 redFlower;
    /**
     * Starts with the NIGHT colour, but load ends by applying DAY to it.
     */
    private TintInitializer<h> tint = new TintInitializer<>(0.1f, 0.1f, 1f);

    @Override
    public void load() {
        loadLayers();
        setupScene();
        loadAtlas();
        createBackgroundSprites();
        createForegroundSprites();
        applyTint(SeasonPhase.DAY);

        loadMusic();
    }

    protected void createForegroundSprites() {

        // Capacity 3 matches the blue, purple and red emitters added below, in that order.
        foregroundSprites = new ArrayList<>(3);

        createForegroundSprite(blueFlower, foregroundSprites);
        createForegroundSprite(purpleFlower, foregroundSprites);
        createForegroundSprite(redFlower, foregroundSprites);
    }

    private void createBackgroundSprites() {

        backgroundSprites = new ArrayList<>(1);

        // The single ambient emitter uses the region that purpleFlower.i() returns, while the
        // foreground emitters take the flower regions directly.
        createBackgroundSprite(purpleFlower.i(), backgroundSprites);
    }

    private void createBackgroundSprite(
            b_2 region,
            ArrayList<d> spriteList) {

        // With maxViewHeight 1000 the shape gets 500, 0, 750 and 1.
        g emitterShape = new g(ScreenMetrics.maxViewHeight / 2f, 0,
                ScreenMetrics.maxViewHeight / 2f * 1.5f, 1f
        );

        // Built from the ambient base getters, the same values scaleBackground later multiplies,
        // so rescaling always starts from 1.5, 2 and 10.
        d sprite = new d(emitterShape,
                getAmbientRateMin(), getAmbientRateMax(), getAmbientMaxParticles(),
                region, host.getVertexBufferManager());

        // All four bounds scale with ScreenMetrics.scale: at scale 2 they are -40, 40, 100 and
        // 160.
        sprite.a(new k(
                ScreenMetrics.scale * -20,
                ScreenMetrics.scale * 20,
                ScreenMetrics.scale * 50,
                ScreenMetrics.scale * 80));
        sprite.a(new j(0.7f, 1.2f));
        sprite.a(new i(0, 360));

        sprite.a(tint);
        // The first pair of limits runs a quarter of maxViewHeight past each end, so for 1000 they
        // are -250 and 1250, with 0 and longSide as the second pair; the foreground emitters get
        // the same limits.
        sprite.a(new BoundsChecker(
                -ScreenMetrics.maxViewHeight / 4f,
                ScreenMetrics.maxViewHeight +
                        ScreenMetrics.maxViewHeight / 4f,
                0,
                ScreenMetrics.longSide
        ));

        spriteList.add(sprite);
    }

    protected void createForegroundSprite(
            b_2 region,
            ArrayList<d> spriteList) {

        // At scale 1.5 the third argument is 60.
        org.andengine.entity.b.a.d emitterShape = new org.andengine.entity.b.a.d(0, 0,
                ScreenMetrics.scale * 40);

        d sprite = new d(emitterShape,
                getTouchRateMin(), getTouchRateMax(), getTouchMaxParticles(),
                region, host.getVertexBufferManager());

        sprite.a(new i(0, 360));
        sprite.a(tint);
        // Same first range as the ambient k initializer, but the second pair runs 65 to 95 instead
        // of 50 to 80, scaled alike.
        sprite.a(new RandomPositionInitializer(1, 10,
                ScreenMetrics.scale * -20,
                ScreenMetrics.scale * 20,
                ScreenMetrics.scale * 65,
                ScreenMetrics.scale * 95));
        sprite.a(new BoundsChecker(
                -ScreenMetrics.maxViewHeight / 4f,
                ScreenMetrics.maxViewHeight +
                        ScreenMetrics.maxViewHeight / 4f,
                0,
                ScreenMetrics.longSide
        ));
        // Only the foreground emitters receive this d(false) call.
        sprite.d(false);

        spriteList.add(sprite);
    }

    private void loadAtlas() {
        // The int cast truncates: at scale 1.5 the atlas is 262 by 292. All three flower regions
        // are loaded into it before buildAtlas runs.
        atlas = host.createDefaultAtlas(
                (int) (175 * ScreenMetrics.scale),
                (int) (195 * ScreenMetrics.scale)
        );

        loadFlowerTextures(atlas);

        host.buildAtlas(atlas);
    }

    protected void loadFlowerTextures(c atlas) {
        // All three loads write into the atlas field set by loadAtlas, with the same padding.
        purpleFlower = host.loadSvgTexture(this.atlas,
                "svg/spring/day/flower_purple.svg",
                LayoutDimens.paddingLeft, LayoutDimens.paddingTop);
        blueFlower = host.loadSvgTexture(this.atlas,
                "svg/spring/day/flower_blue.svg",
                LayoutDimens.paddingLeft, LayoutDimens.paddingTop);
        redFlower = host.loadSvgTexture(this.atlas,
                "svg/spring/day/flower_red.svg",
                LayoutDimens.paddingLeft, LayoutDimens.paddingTop);
    }

    protected void loadLayers() {

        // With phase DAY, type is "day/", giving paths such as svg/spring/day/trees.svg.
        SeasonPhase phase = SeasonPhase.DAY;

        String type;
        if (phase == SeasonPhase.DAY) {
            type = "day/";
        } else {
            type = "night/";
        }

        // The trailing float differs per layer: trees -1, water -0.75, grass -1.5, clouds -1.25,
        // flowers and house -0.375; of these, only the clouds value reappears in getDepthOffsets.
        trees = host.createSprite(
                "svg/spring/" + type + "trees.svg",
                LayoutDimens.boardWidth,
                LayoutDimens.boardHeight,
                LayoutDimens.columnSpacing,
                LayoutDimens.labelWidth, -1f, false, true, false);

        water = host.createSprite(
                "svg/spring/" + type + "water.svg",
                LayoutDimens.gameWidth,
                LayoutDimens.gameHeight,
                LayoutDimens.rowSpacing,
                LayoutDimens.columnWidth, -0.75f, false);

        // The fourth size argument is longSide minus cellGap, the only size here derived rather
        // than read directly from LayoutDimens.
        grass = host.createSprite(
                "svg/spring/" + type + "grass.svg",
                LayoutDimens.cellSize,
                LayoutDimens.cellGap,
                LayoutDimens.labelHeight,
                ScreenMetrics.longSide - LayoutDimens.cellGap, -1.5f, false);

        clouds = host.createSprite(
                "svg/spring/" + type + "cloud.svg",
                LayoutDimens.tileWidth,
                LayoutDimens.tileHeight,
                LayoutDimens.iconInset,
                LayoutDimens.textMargin, -1.25f, true);

        // Flower background falls back to the day variant at twilight
        if (phase == SeasonPhase.TWINIGHT_EVENING ||
                phase == SeasonPhase.TWINIGHT_MORNING) {

            type = "day/";
        }

        flowerBackground = host.createSprite(
                "svg/spring/" + type + "flowers_bg.svg",
                LayoutDimens.marginTop,
                LayoutDimens.marginSmall,
                LayoutDimens.maxCount,
                LayoutDimens.extraWidth, -0.375f, false);

        String houseType = type;

        if (phase == SeasonPhase.TWINIGHT_EVENING ||
                phase == SeasonPhase.TWINIGHT_MORNING) {

            houseType = "twilling/";
        }

        house = host.createSprite(
                "svg/spring/" + houseType + "home.svg",
                LayoutDimens.screenWidth,
                LayoutDimens.screenHeight,
                LayoutDimens.paddingRight,
                LayoutDimens.paddingBottom, -0.375f, false);

        // The glow is a second sprite over the clouds' texture, wrapped in a FlagSprite with -0.8
        // and placed in a SceneTextures that reuses the clouds' atlas and texture; -0.8 is also
        // the offset getDepthOffsets gives it.
        h cloudGlowSprite = new h(
                LayoutDimens.textSize,
                LayoutDimens.textPadding,
                clouds.getTexture(),
                host.getVertexBufferManager());

        FlagSprite cloudGlowFlag = new FlagSprite(-0.8f, cloudGlowSprite, true);

        cloudGlow = new SceneTextures(
                clouds.getAtlas(),
                clouds.getTexture(),
                cloudGlowSprite,
                cloudGlowFlag);

        clouds.getSprite().h(1.2f);
        cloudGlow.getSprite().h(0.6f);

        // Runs before setupScene, so the cloud blend modes are set while the sprites are not yet
        // in the scene.
        applyPhase(phase);
    }


    /**
     * Only DAY gets the full-opacity blend; NIGHT and both twilight phases share the 0.8-opacity
     * straight-alpha setting.
     */
    public void applyPhase(SeasonPhase phase) {
        if (phase != SeasonPhase.DAY) {
            setBlendMode(true, clouds.getSprite());
            setBlendMode(true, cloudGlow.getSprite());
        } else {
            setBlendMode(false, clouds.getSprite());
            setBlendMode(false, cloudGlow.getSprite());
        }
    }

    // Straight alpha blending at reduced opacity, or premultiplied alpha at full opacity
    private void setBlendMode(boolean addColors, h sprite) {
        if (addColors) {
            sprite.a(
                    GLES20.GL_SRC_ALPHA,
                    GLES20.GL_ONE_MINUS_SRC_ALPHA);
            sprite.i(0.8f);
        } else {
            sprite.a(
                    GLES20.GL_ONE,
                    GLES20.GL_ONE_MINUS_SRC_ALPHA);
            sprite.i(1f);
        }
    }

    /**
     * Every layer from loadLayers must exist before this runs; the glow is added just ahead of the
     * clouds whose texture it shares.
     */
    protected void setupScene() {
        scene = new
                WaveOffsetEntity(
                0, 0, 0, 5f);
        scene.a(house.getWallpaper());
        scene.a(flowerBackground.getWallpaper());
        scene.a(cloudGlow.getWallpaper());
        scene.a(clouds.getWallpaper());
        scene.a(water.getWallpaper());
        scene.a(trees.getWallpaper());
        scene.a(grass.getWallpaper());
    }

    public SceneTextures getTrees() {
        return trees;
    }

    public SceneTextures getWater() {
        return water;
    }

    public SceneTextures getHouse() {
        return house;
    }

    public SceneTextures getGrass() {
        return grass;
    }

    public SceneTextures getClouds() {
        return clouds;
    }

    public SceneTextures getFlowerBackground() {
        return flowerBackground;
    }

    /**
     * Returns the same list as getBackgroundSprites.
     */
    public ArrayList<d> getSpringBackgroundSprites() {
        return backgroundSprites;
    }

    private TintInitializer<h> getTint() {
        return tint;
    }

    /**
     * Only NIGHT gets the blue 0.1, 0.1, 1 tint; every other phase gets 0.99999 on all three
     * channels, and every flower emitter sees the change.
     */
    public void applyTint(SeasonPhase phase) {
        if (phase == SeasonPhase.NIGHT) {
            getTint().a(0.1f, 0.1f, 1f);
        } else {
            getTint().a(0.99999f, 0.99999f, 0.99999f);
        }
    }

    @Override
    public void dispose() {
        // Layers go first, then the flower atlas, then the music, all through host.
        host.unloadAtlases(
                trees,
                water,
                house,
                grass,
                clouds,
                cloudGlow,
                flowerBackground);

        // The field is held as type c and cast to a_2 for this call.
        host.unloadAtlas((org.andengine.opengl.texture.atlas.a_2) atlas);

        host.releaseMusic(music);
    }

    @Override
    protected Map<SceneTextures, Float> getDepthOffsets() {
        // Only the two cloud layers are listed, so scaleDepthLayers leaves the other five layers
        // untouched.
        Map<SceneTextures, Float> result = new HashMap<>(3);

        result.put(clouds, -1.25f);
        result.put(cloudGlow, -0.8f);

        return result;
    }

    @Override
    protected void loadMusic() {
        // loadMusic receives only the file name spring.ogg, after "mfx/" has been passed to b_2.a.
        org.andengine.audio.music.b_2.a("mfx/");
        music = host.loadMusic("spring.ogg");
        music.a(true);
    }

    @Override
    public boolean isSoundEnabled(Context context) {
        // A null context, null preferences or an absent spring_sound key all report sound as off.
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(
                    "com.quanevex.seasons.SeasonsPref", Context.MODE_PRIVATE);
            if (prefs != null) {
                return prefs.getBoolean(
                        "spring_sound", false);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * At density amount 0.5, scaleBackground turns 1.5, 2 and 10 into 0.75, 1 and round(5) = 5.
     */
    @Override
    protected float getAmbientRateMin() {
        return 1.5f;
    }

    @Override
    protected float getAmbientRateMax() {
        return 2f;
    }

    @Override
    protected int getAmbientMaxParticles() {
        return 10;
    }

    /**
     * Touch rates are ints but become floats once scaleForeground multiplies them by the amount.
     */
    @Override
    protected int getTouchRateMin() {
        return 6;
    }

    @Override
    protected int getTouchRateMax() {
        return 9;
    }

    @Override
    protected int getTouchMaxParticles() {
        return 55;
    }
}
