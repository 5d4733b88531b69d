/*
 * Builds the summer wallpaper scene for the Season framework: load() creates eleven layers from
 * SVG assets, packs the ship, speck and star images onto one shared atlas, groups the layers under
 * a single WaveOffsetEntity, then sets up two lists of particle emitters, 45 randomly placed stars
 * and the summer music. The steps share state through fields and inherited members (host, music
 * and the two sprite lists), so their order matters. Layers must exist before grouping and star
 * placement, and the atlas textures before ships, particles and stars. Getters expose the built
 * parts to other code, dispose() hands layers, atlas and music back to the host, and
 * isSoundEnabled reads a stored preference.
 */
package com.quanevex.seasonslib.wallpapers.scenes;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import com.quanevex.seasonslib.wallpapers.FlagSprite;
import com.quanevex.seasonslib.wallpapers.WaveOffsetEntity;
import com.quanevex.seasonslib.wallpapers.dimens.SceneDimens;
import com.quanevex.seasonslib.wallpapers.dimens.ScreenMetrics;
import com.quanevex.seasonslib.wallpapers.dimens.SpriteDimens;
import com.quanevex.seasonslib.wallpapers.sprites.TwinklingSprite;
import com.quanevex.seasonslib.wallpapers.resources.SceneTextures;
import com.quanevex.seasonslib.wallpapers.behaviors.modifiers.TintInitializer;

import org.andengine.audio.music.MusicFactory;
import org.andengine.entity.b.b.i;
import org.andengine.entity.b.b.j;

public class SummerSeason extends Season {

    /**
     * Root entity returned by getScene; stays null until load() has run createLayerGroup.
     */
    private WaveOffsetEntity layers;

    private SceneTextures sea;
    private SceneTextures grass;
    private SceneTextures seaDark;
    private SceneTextures beach;
    private SceneTextures islands;
    private SceneTextures seaLight;
    private SceneTextures sky;
    private SceneTextures tree;
    private SceneTextures clouds;
    private SceneTextures grassFront;
    private SceneTextures cloudsFront;

    private org.andengine.entity.f.h dayShip;
    private org.andengine.entity.f.h nightShip;

    private org.andengine.opengl.texture.b.b_2 dayShipTexture;
    private org.andengine.opengl.texture.b.b_2 nightShipTexture;
    private org.andengine.opengl.texture.b.b_2 speck2Texture;
    private org.andengine.opengl.texture.b.b_2 speck3Texture;

    private org.andengine.opengl.texture.b.b_2 starTexture;
    private org.andengine.opengl.texture.atlas.a.c textureAtlas;
    /**
     * Filled with exactly 45 sprites by createStars; getStars hands out this same list, so callers
     * see and can change the live contents.
     */
    private List<TwinklingSprite> stars = new ArrayList<>(45);
    private TintInitializer<org.andengine.entity.f.h> tint = new TintInitializer<org.andengine.entity.f.h>(0.1f, 0.1f, 1.0f);

    public List<TwinklingSprite> getStars() {
        return stars;
    }

    /**
     * The ambient trio is read in this class only by addShipParticle, so changing these values
     * changes both background emitters at once.
     */
    @Override
    protected float getAmbientRateMin() {
        return 15f;
    }

    @Override
    protected float getAmbientRateMax() {
        return 25f;
    }

    @Override
    protected int getAmbientMaxParticles() {
        return 50;
    }

    /**
     * Overriding the touch values leaves the speck emitters unchanged, since addSpeckParticle does
     * not call these methods.
     */
    @Override
    protected int getTouchRateMin() {
        return 10;
    }

    @Override
    protected int getTouchRateMax() {
        return 18;
    }

    @Override
    protected int getTouchMaxParticles() {
        return 36;
    }

    private ArrayList<org.andengine.entity.b.d> particles = new ArrayList<>(2);
    /**
     * Replaces the inherited foregroundSprites list on each call, with one emitter per speck
     * texture; the textures must already be loaded, which load() ensures by running
     * loadSvgTextures first.
     */
    private void initSpeckParticles() {
        foregroundSprites = new ArrayList<>(2);
        addSpeckParticle(speck2Texture.i(), foregroundSprites);
        addSpeckParticle(speck3Texture.i(), foregroundSprites);
    }

    /**
     * Fills the inherited backgroundSprites list, which getParticles returns; it uses the same two
     * speck images as the foreground emitters, differing in spawn area and in the values passed to
     * each emitter.
     */
    private void initShipParticles() {
        backgroundSprites = new ArrayList<>(2);
        addShipParticle(speck2Texture.i(), backgroundSprites);
        addShipParticle(speck3Texture.i(), backgroundSprites);
    }

    /**
     * Spawns from a rectangle and uses the getAmbientRateMin, getAmbientRateMax and getAmbientMaxParticles values (15, 25,
     * 50).
     */
    private void addShipParticle(org.andengine.opengl.texture.b.b_2 textureRegion, ArrayList<org.andengine.entity.b.d> particleList) {
        // Arguments derive from screen metrics: with maxViewHeight 800 the first is 400 and the
        // third 600, and the second is scale*485 minus SceneDimens.bannerY, so it shifts with both
        // the screen scale and that dimension.
        final org.andengine.entity.b.a.g rectangleSpawnShape = new org.andengine.entity.b.a.g(ScreenMetrics.maxViewHeight / 2f, ScreenMetrics.scale * 485f - SceneDimens.bannerY, ScreenMetrics.maxViewHeight / 2f * 1.5f, 80f);
        final org.andengine.entity.b.d particleSystem = new org.andengine.entity.b.d(rectangleSpawnShape, getAmbientRateMin(), getAmbientRateMax(), getAmbientMaxParticles(), textureRegion, host.getVertexBufferManager());

        // Passes the GL_SRC_ALPHA / GL_ONE factor pair, the additive combination, unlike the alpha
        // pair used for cloudsFront in createLayers.
        particleSystem.a(new org.andengine.entity.b.b.e(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));

        particleSystem.a(new j(0.5f, 1.0f));
        particleSystem.a(new i(0, 360));
        particleSystem.a(new org.andengine.entity.b.c.a_2(0.1f, 0.4f, 0, 1.0f));
        particleSystem.a(new org.andengine.entity.b.c.d(0.4f, 0.7f));
        // Emitters are appended, so calling this twice on one list keeps both.
        particleList.add(particleSystem);
    }

    private void addSpeckParticle(org.andengine.opengl.texture.b.b_2 textureRegion, ArrayList<org.andengine.entity.b.d> particleList) {
        // Spawn radius scales with the screen: scale 2 gives 60.
        final org.andengine.entity.b.a.d circleSpawnShape = new org.andengine.entity.b.a.d(0, 0, ScreenMetrics.scale * 30f);
        // 10, 18 and 36 equal what getTouchRateMin, getTouchRateMax and getTouchMaxParticles return, but are
        // written as literals here.
        final org.andengine.entity.b.d particleSystem = new org.andengine.entity.b.d(circleSpawnShape, 10f, 18f, 36, textureRegion, host.getVertexBufferManager());

        particleSystem.a(new org.andengine.entity.b.b.e(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));

        particleSystem.a(new j(0.9f, 1.4f));
        particleSystem.a(new i(0, 360));
        particleSystem.a(new org.andengine.entity.b.c.d(0.8f, 1.2f));
        particleSystem.a(new org.andengine.entity.b.c.a_2(0.7f, 1.2f, 3f, 0));

        particleSystem.d(false);

        particleList.add(particleSystem);
    }

    private void loadSvgTextures() {
        // Atlas size is truncated to int after scaling: scale 1.5 gives 420 by 247, since 247.5 is
        // cut down.
        textureAtlas = host.createDefaultAtlas((int) (ScreenMetrics.scale * 280f), (int) (ScreenMetrics.scale * 165f));
        dayShipTexture = host.loadSvgTexture(textureAtlas, "svg/summer/day/ship.svg", SceneDimens.thumbWidth, SceneDimens.thumbHeight);
        nightShipTexture = host.loadSvgTexture(textureAtlas, "svg/summer/night/ship.svg", SceneDimens.thumbWidth, SceneDimens.thumbHeight);
        speck2Texture = host.loadSvgTexture(textureAtlas, "svg/summer/day/speck_2.svg", SceneDimens.thumbGap, SceneDimens.thumbMargin);
        speck3Texture = host.loadSvgTexture(textureAtlas, "svg/summer/day/speck_3.svg", SceneDimens.thumbGap, SceneDimens.thumbMargin);

        // The star image comes from the winter night folder and is packed on this same atlas.
        starTexture = host.loadSvgTexture(textureAtlas, "svg/winter/night/star.svg", SpriteDimens.tickWidth, SpriteDimens.tickHeight);
        // Runs only after all five images are placed, so every region loaded above belongs to the
        // built atlas.
        host.buildAtlas(textureAtlas);
    }

    private void createShipSprites() {
        // Ships depend on the textures from loadSvgTextures and are not added to the layer group;
        // other code reaches them through getDayShip and getNightShip.
        dayShip = new org.andengine.entity.f.h(SceneDimens.fullHeight, SceneDimens.bannerGap, dayShipTexture, host.getVertexBufferManager());
        nightShip = new org.andengine.entity.f.h(SceneDimens.topMargin, SceneDimens.bannerGapRef, nightShipTexture, host.getVertexBufferManager());
    }

    private void createLayers() {
        // The negative float differs per layer, from -0.375 for sky to -1.5 for grass; the clouds
        // value -0.55 is repeated in getDepthOffsets, so the two must change together.
        beach = host.createSprite("svg/summer/" + "day/" + "beach.svg", SceneDimens.sceneWidth, SceneDimens.headerHeight, SceneDimens.leftX, SceneDimens.rightX, -1.0f, false, false);
        sea = host.createSprite("svg/summer/" + "day/" + "sea.svg", SceneDimens.bodyWidth, SceneDimens.bodyHeight, SceneDimens.topY, SceneDimens.bottomY, -0.75f, false, false, false);
        seaDark = host.createSprite("svg/summer/" + "day/" + "sea_dark.svg", SceneDimens.footerWidth, SceneDimens.footerHeight, SceneDimens.midLeftX, SceneDimens.midBottomY, -0.75f, false, false, false);
        seaLight = host.createSprite("svg/summer/" + "day/" + "sea_light.svg", SceneDimens.sidebarWidth, SceneDimens.sidebarHeight, SceneDimens.lowLeftX, SceneDimens.lowBottomY, -0.75f, false, false, false);
        grass = host.createSprite("svg/summer/" + "day/" + "grass.svg", SceneDimens.logoHeight, SceneDimens.logoGap, SceneDimens.zeroY2, SceneDimens.bannerX, -1.5f, false, false, false);
        islands = host.createSprite("svg/summer/" + "day/" + "islands.svg", SceneDimens.menuWidth, SceneDimens.menuHeightScene, SceneDimens.zeroX2, SceneDimens.bannerY, -0.75f, false, false, false);
        sky = host.createSprite("svg/summer/" + "day/" + "sky.svg", SceneDimens.listWidth, SceneDimens.listHeight, SceneDimens.zeroY3, SceneDimens.zeroX3, -0.375f, false, true, false);
        tree = host.createSprite("svg/summer/" + "day/" + "tree.svg", SceneDimens.gridWidth, SceneDimens.gridHeight, SceneDimens.zeroX4, SceneDimens.offsetY, -1.0f, false, false, false);
        clouds = host.createSprite("svg/summer/" + "day/" + "clouds.svg", SceneDimens.gridMaxHeight, SceneDimens.gridGap, SceneDimens.zeroX5, SceneDimens.zeroY4, -0.55f, true, false);

        // cloudsFront copies the clouds layer and so must be created after it; its -0.375 depth is
        // repeated in getDepthOffsets.
        cloudsFront = createParallaxLayer(clouds, -0.375f, true);
        cloudsFront.getSprite().d(0, 0);
        cloudsFront.getSprite().h(0.4f);
        cloudsFront.getSprite().g(true);
        cloudsFront.getSprite().a_(0, clouds.getSprite().h());
        cloudsFront.getSprite().i(0.5f);

        // grassFront reads values from the finished grass sprite, so grass must be created first.
        grassFront = createParallaxLayer(grass, -1.4f, false);
        grassFront.getSprite().d(0, grass.getSprite().h());
        grassFront.getSprite().h(0.9f);
        grassFront.getSprite().a_(grass.getSprite().j() / 3, grassFront.getSprite().v());

        // Standard alpha blend factors for cloudsFront, set after its other settings.
        cloudsFront.getSprite().a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
    }

    private SceneTextures createParallaxLayer(SceneTextures layer, float depth, boolean infinite) {
        // The clone reuses the source layer's texture and the values returned by its sprite's u()
        // and v(); the returned SceneTextures shares the source layer's atlas and texture objects
        // rather than loading new ones.
        final org.andengine.entity.f.h spriteClone = new org.andengine.entity.f.h(layer.getSprite().u(), layer.getSprite().v(), layer.getTexture().i(), host.getVertexBufferManager());
        final FlagSprite layerClone = new FlagSprite(depth, spriteClone, infinite);
        return new SceneTextures(layer.getAtlas(), layer.getTexture(), spriteClone, layerClone);
    }



    @Override
    public void dispose() {
        // Releases what load() created: the eleven layers, the shared atlas and the music.
        host.unloadAtlases(beach, sea, seaDark, seaLight, grass, grassFront, islands, sky, tree, clouds, cloudsFront);
        host.unloadAtlas(textureAtlas);
        host.releaseMusic(music);
    }

    private void createLayerGroup() {
        // Layers are passed to the group sky first and grass last, each of the eleven exactly
        // once; this needs createLayers to have run, or null wallpapers would be passed.
        layers = new WaveOffsetEntity(0, 0, 0, 5.0f);

        layers.a(sky.getWallpaper());
        layers.a(cloudsFront.getWallpaper());
        layers.a(clouds.getWallpaper());
        layers.a(beach.getWallpaper());
        layers.a(sea.getWallpaper());
        layers.a(seaDark.getWallpaper());
        layers.a(seaLight.getWallpaper());
        layers.a(islands.getWallpaper());
        layers.a(tree.getWallpaper());
        layers.a(grassFront.getWallpaper());
        layers.a(grass.getWallpaper());
    }

    @Override
    public WaveOffsetEntity getScene() {
        return layers;
    }

    /**
     * Returns the list built by initShipParticles, not the speck list in foregroundSprites.
     */
    public ArrayList<org.andengine.entity.b.d> getParticles() {
        return backgroundSprites;
    }

    public SceneTextures getGrass() {
        return grass;
    }

    public SceneTextures getBeach() {
        return beach;
    }

    public SceneTextures getSea() {
        return sea;
    }

    public SceneTextures getSeaDark() {
        return seaDark;
    }

    public SceneTextures getSeaLight() {
        return seaLight;
    }

    public SceneTextures getIslands() {
        return islands;
    }

    public SceneTextures getSky() {
        return sky;
    }

    public org.andengine.entity.f.h getDayShip() {
        return dayShip;
    }

    @Override
    public void load() {
        // Order matters: textures before ships, particles and stars; layers before the group and
        // stars, since createStars reads the sky sprite.
        createLayers();
        loadSvgTextures();
        createShipSprites();
        createLayerGroup();
        initShipParticles();
        initSpeckParticles();
        createStars();
        loadMusic();
    }

    @Override
    protected void loadMusic() {
        // The base path is a static MusicFactory setting, so it also applies to any later music
        // loads in the process.
        MusicFactory.setAssetBasePath("mfx/");
        music = host.loadMusic("summer.ogg");
        music.a(true);
    }

    public SceneTextures getTree() {
        return tree;
    }

    public SceneTextures getGrassFront() {
        return grassFront;
    }

    public org.andengine.entity.f.h getNightShip() {
        return nightShip;
    }

    public SceneTextures getClouds() {
        return clouds;
    }

    public SceneTextures getCloudsFront() {
        return cloudsFront;
    }

    @Override
    protected Map<SceneTextures, Float> getDepthOffsets() {

        // Lists only the two cloud layers, keyed by the layer objects; the values must match the
        // depths given to them in createLayers.
        final Map<SceneTextures, Float> depthOffsets = new HashMap<SceneTextures, Float>(2);
        depthOffsets.put(clouds, -0.55f);
        depthOffsets.put(cloudsFront, -0.375f);
        return depthOffsets;
    }

    @Override
    public boolean isSoundEnabled(Context context) {
        // A null context or null preferences yield false, as does an unset key, so sound stays off
        // by default.
        if (context != null) {
            final SharedPreferences prefs = context.getSharedPreferences("com.quanevex.seasons.SeasonsPref", Context.MODE_PRIVATE);
            if (prefs != null) {
                return prefs.getBoolean("summer_sound", false);
            }
        }
        return false;
    }

    private void createStars() {
        final Random random = new Random();
        // random.nextInt throws IllegalArgumentException when its bound is not positive, so both
        // xMax and yMax must be at least 1 after the int cast.
        final int xMax = (int)getSky().getSprite().j();
        final int yMax = (int)(ScreenMetrics.scale * 398f);
        final float colorOffsetX = 513f * ScreenMetrics.scale;
        final float colorOffsetY = 103f * ScreenMetrics.scale;
        final float colorWidth = 121f * ScreenMetrics.scale;
        final float colorHeight = 65f * ScreenMetrics.scale;
        // Offsets and sizes are base values times ScreenMetrics.scale: at scale 2 they are 1026,
        // 206, 242 and 130.
        final org.andengine.entity.c.a_2 colorSprite = new org.andengine.entity.c.a_2(colorOffsetX, colorOffsetY, colorWidth, colorHeight, host.getVertexBufferManager());
        for (int i = 0; i < 45; i++) {
            int x = random.nextInt(xMax);
            int y = random.nextInt(yMax);
            // scale lies in [0.25, 1.25); values above 0.7 are halved, so scaleDiv ends up between
            // 0.25 and 0.7, e.g. 1.0 becomes 0.5 and 0.6 stays 0.6.
            final float scale = random.nextFloat() + 0.25f;
            final float scaleDiv = scale > 0.7f ? scale / 2.0f : scale;
            // Alpha mixes randomness with size: a draw of 0.4 and scaleDiv 0.5 give 0.2 + 0.01 +
            // 0.1 = 0.31.
            final float alpha = Math.min(1.0f, random.nextFloat() / 2.0f + 0.01f + scaleDiv / 5.0f);
            // Stars that land inside the area are moved closer to the origin
            if (colorSprite.a(x, y)) {
                // x is halved with integer division before scaling: x = 401 and scaleDiv 0.5 give
                // 200 * 0.5 = 100, and y = 300 gives 150.
                x = (int)(x / 2 * scaleDiv);
                y = (int)(y * scaleDiv);
            }
            // Rotation is a whole number of degrees from 0 to 359.
            final float rotation = random.nextInt(360);
            stars.add(new TwinklingSprite(x, y, scaleDiv, alpha, rotation, starTexture, host.getVertexBufferManager()));
        }
    }

    public org.andengine.opengl.texture.atlas.a.c getTextureAtlas() {
        return textureAtlas;
    }
}
