/*
 * Builds the Halloween night wallpaper scene on top of Season, getting every texture, sprite and
 * atlas from the host AssetLoader. load runs its steps in a fixed order: background sprites are
 * created before they are attached, and the shared SVG atlas is filled and built before the
 * flower, rain and pumpkin emitters read its regions. Flower emitters go into backgroundSprites,
 * pumpkin emitters (sized by the touch rate overrides) into foregroundSprites, and the rain
 * emitter is exposed on its own. The three cloud layers share one cloud texture, switch blend
 * settings through applyCloudBlend and report depth offsets through getDepthOffsets; dispose
 * releases the per-sprite atlases and the shared SVG atlas.
 */
package com.quanevex.seasonslib.wallpapers.scenes;

import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.andengine.entity.b.b.i;
import org.andengine.entity.b.b.j;
import org.andengine.entity.b.b.k;

import com.quanevex.seasonslib.wallpapers.FlagSprite;
import com.quanevex.seasonslib.wallpapers.WaveOffsetEntity;
import com.quanevex.seasonslib.wallpapers.dimens.ButtonDimens;
import com.quanevex.seasonslib.wallpapers.dimens.LayoutDimens;
import com.quanevex.seasonslib.wallpapers.dimens.PanelDimens;
import com.quanevex.seasonslib.wallpapers.dimens.ScreenMetrics;
import com.quanevex.seasonslib.wallpapers.behaviors.BoundsChecker;
import com.quanevex.seasonslib.wallpapers.behaviors.RandomPositionInitializer;
import com.quanevex.seasonslib.wallpapers.behaviors.modifiers.RotationModifier;
import com.quanevex.seasonslib.wallpapers.behaviors.modifiers.TintInitializer;
import com.quanevex.seasonslib.wallpapers.resources.SceneTextures;
import com.quanevex.seasonslib.wallpapers.season.SeasonPhase;

public class HalloweenSeason extends Season {

	// ===========================================================
	// Fields
	// ===========================================================

	private SceneTextures trees;
	private SceneTextures water;
	private SceneTextures home;
	private SceneTextures grass;
	private SceneTextures fog;
	private SceneTextures nearCloud;
	private SceneTextures midCloud;
	private SceneTextures farCloud;
	private org.andengine.opengl.texture.atlas.a.c svgAtlas;

	private org.andengine.opengl.texture.b.b_2 flowers;
	private org.andengine.opengl.texture.b.b_2 pumpkin;
	private org.andengine.opengl.texture.b.b_2 pumpkinAlt;
	private org.andengine.opengl.texture.b.b_2 rain;
	private org.andengine.entity.b.d rainEmitter;
	private org.andengine.opengl.texture.b.b_2 thunder;
	/**
	 * One instance is shared by every flower emitter, so a change to it reaches all of them.
	 */
	private TintInitializer<org.andengine.entity.f.h> tint = new TintInitializer<org.andengine.entity.f.h>(0.1f, 0.1f, 1);

	@Override
	public void load() {
		// Order matters: attachSprites reads the sprite fields set here, and addFlowers and
		// addPumpkins read regions that loadTextures fills in.
		loadBackgroundSprites();
		attachSprites();
		loadTextures();
		addFlowers();
		addPumpkins();
		// Runs after addFlowers has added this same instance to the flower emitter, so the new
		// values reach that emitter.
		getTint().a(0.17f, 0.02f, 1.2f);

		// Fog's wallpaper is passed to the scene again here, with the value 5, after attachSprites
		// has already added it.
		getScene().a(getFog().getWallpaper(), 5);
	}

	private void addPumpkins() {
		// Capacity 2 matches the two pumpkin emitters; pumpkinAlt is added first.
		foregroundSprites = new ArrayList<org.andengine.entity.b.d>(2);
		addPumpkinEmitter(pumpkinAlt, foregroundSprites);
		addPumpkinEmitter(pumpkin, foregroundSprites);
	}

	private void addFlowers() {
		backgroundSprites = new ArrayList<org.andengine.entity.b.d>(1);
		addFlowerEmitter(flowers.i(), backgroundSprites);
		addRainEmitter();
	}

	private void addRainEmitter() {
		// Same shape arguments as the flower emitter; with maxViewHeight 800 they are 400, 0, 600
		// and 1.
		org.andengine.entity.b.a.g shape = new org.andengine.entity.b.a.g(ScreenMetrics.maxViewHeight / 2f, 0f, ScreenMetrics.maxViewHeight / 2f * 1.5f, 1);
		// Literal values fill the slots where the flower emitter passes getAmbientRateMin, getAmbientRateMax and
		// getAmbientMaxParticles.
		rainEmitter = new org.andengine.entity.b.d(shape, 37, 40, 130, rain, host.getVertexBufferManager());
		// Horizontal velocity range is zeroed, so the rain falls straight down
		rainEmitter.a(new k(-20 * 0f * ScreenMetrics.scale, 20 * 0f * ScreenMetrics.scale, 750 * ScreenMetrics.scale, 800 * ScreenMetrics.scale));
		// The vertical range of 750 to 800 times scale is roughly ten times the flowers' 50 to 80,
		// so rain moves far faster than the flowers.
		rainEmitter.a(new j(0.7f, 1.1f));
		// Bounds reach a quarter of the view height beyond each edge; with maxViewHeight 800 that
		// gives -200 and 1000, and 0 to longSide on the other axis.
		rainEmitter.a(new BoundsChecker(-ScreenMetrics.maxViewHeight / 4f, ScreenMetrics.maxViewHeight + ScreenMetrics.maxViewHeight / 4f, 0, ScreenMetrics.longSide));
	}

	private void addFlowerEmitter(org.andengine.opengl.texture.b.b_2 flowerTex, ArrayList<org.andengine.entity.b.d> emitters) {

		org.andengine.entity.b.a.g shape = new org.andengine.entity.b.a.g(ScreenMetrics.maxViewHeight / 2f, 0f, ScreenMetrics.maxViewHeight / 2f * 1.5f, 1);
		// Rates and the particle cap come from the overrides below: 1.5 to 2, at most 10
		// particles.
		org.andengine.entity.b.d emitter = new org.andengine.entity.b.d(shape, getAmbientRateMin(), getAmbientRateMax(), getAmbientMaxParticles(), flowerTex, host.getVertexBufferManager());
		emitter.a(new k(-20 * ScreenMetrics.scale, 20 * ScreenMetrics.scale, 50 * ScreenMetrics.scale, 80 * ScreenMetrics.scale));
		emitter.a(new j(0.7f, 1.2f));
		emitter.a(new i(0, 360));
		// Added before the shared tint and the bounds check; the bounds use the same quarter-view
		// margins as the rain.
		emitter.a(new RotationModifier(0, 12, 0, 1200));
		emitter.a(tint);
		emitter.a(new BoundsChecker(-ScreenMetrics.maxViewHeight / 4f, ScreenMetrics.maxViewHeight + ScreenMetrics.maxViewHeight / 4f, 0, ScreenMetrics.longSide));
		emitters.add(emitter);
	}

	private void addPumpkinEmitter(org.andengine.opengl.texture.b.b_2 pumpkinTexture, ArrayList<org.andengine.entity.b.d> emitters) {

		// Rates and the cap come from the touch overrides, 3 to 5 and at most 30 particles, unlike
		// the ambient values the flowers use.
		org.andengine.entity.b.d emitter = new org.andengine.entity.b.d(new org.andengine.entity.b.a.d(0, 0, 30 * ScreenMetrics.scale), getTouchRateMin(), getTouchRateMax(), getTouchMaxParticles(), pumpkinTexture, host.getVertexBufferManager());
		emitter.a(new i(0, 360));
		emitter.a(new j(0.75f, 1.1f));
		emitter.a(new RandomPositionInitializer(1f, 10f, -20 * ScreenMetrics.scale, 20 * ScreenMetrics.scale, 65 * ScreenMetrics.scale, 95 * ScreenMetrics.scale));
		emitter.a(new BoundsChecker(-ScreenMetrics.maxViewHeight / 4f, ScreenMetrics.maxViewHeight + ScreenMetrics.maxViewHeight / 4f, 0, ScreenMetrics.longSide));
		// d(false) is applied to each pumpkin emitter and to no other emitter in this class.
		emitter.d(false);
		emitters.add(emitter);
	}

	private void loadTextures() {
		// Every non-sprite region goes into this one atlas; at scale 2 it is 470 by 570.
		svgAtlas = host.createDefaultAtlas((int) (235 * ScreenMetrics.scale), (int) (285 * ScreenMetrics.scale));
		thunder = host.loadSvgTexture(svgAtlas, "svg/halloween/night/thunder.svg", ButtonDimens.buttonWidth, ButtonDimens.menuHeight);

		pumpkin = host.loadSvgTexture(svgAtlas, "svg/halloween/night/pumpkin.svg", ButtonDimens.iconWidth, ButtonDimens.iconHeight);
		pumpkinAlt = host.loadSvgTexture(svgAtlas, "svg/halloween/night/pumpkin2.svg", ButtonDimens.iconWidth, ButtonDimens.iconHeight);

		flowers = host.loadSvgTexture(svgAtlas, "svg/autumn/day/flower_yelow.svg", PanelDimens.rowHeight, PanelDimens.closeButtonSize);
		rain = host.loadSvgTexture(svgAtlas, "svg/autumn/day/rain.svg", PanelDimens.gapSmall, PanelDimens.iconSize);

		// Must follow all five loads into the shared atlas; regions loaded after this call would
		// not be part of the build.
		host.buildAtlas(svgAtlas);
	}

	private void loadBackgroundSprites() {
		// trees is the only sprite built with log set to true; both trees and home start with
		// visible false.
		trees = host.createSprite("svg/halloween/" + "night/" + "trees.svg", LayoutDimens.boardWidth, LayoutDimens.boardHeight, LayoutDimens.columnSpacing, LayoutDimens.labelWidth, -1.0f, false, true, false);
		home = host.createSprite("svg/halloween/" + "night/" + "home.svg", LayoutDimens.screenWidth, LayoutDimens.screenHeight, LayoutDimens.paddingRight, LayoutDimens.paddingBottom, -0.375f, false, false, false);
		fog = host.createSprite("svg/autumn/" + "day/" + "fog.svg", PanelDimens.panelHeight, PanelDimens.listWidth, 0, PanelDimens.panelWidth, 0f, true);

		water = host.createSprite("svg/spring/" + "night/" + "water.svg", LayoutDimens.gameWidth, LayoutDimens.gameHeight, LayoutDimens.rowSpacing, LayoutDimens.columnWidth, -0.75f, false);
		grass = host.createSprite("svg/spring/" + "night/" + "grass.svg", LayoutDimens.cellSize, LayoutDimens.cellGap, LayoutDimens.labelHeight, ScreenMetrics.longSide - LayoutDimens.cellGap, -1.5f, false);
		nearCloud = host.createSprite("svg/spring/" + "night/" + "cloud.svg", LayoutDimens.tileWidth, LayoutDimens.tileHeight, LayoutDimens.iconInset, LayoutDimens.textMargin, -1.25f, true);
		// Mid and far clouds are built directly from nearCloud's texture rather than through
		// createSprite, so no new atlas is made and all three layers draw the same cloud image.
		org.andengine.entity.f.h nearSprite = new org.andengine.entity.f.h(LayoutDimens.textSize, LayoutDimens.textPadding, nearCloud.getTexture(), host.getVertexBufferManager());
		// The -0.8 here and the -0.6 for the far flag match the values getDepthOffsets reports for
		// these layers.
		FlagSprite nearFlag = new FlagSprite(-0.8f, nearSprite, true);
		// midCloud and farCloud reuse nearCloud's atlas and region in their SceneTextures.
		midCloud = new SceneTextures(nearCloud.getAtlas(), nearCloud.getTexture(), nearSprite, nearFlag);

		org.andengine.entity.f.h farSprite = new org.andengine.entity.f.h(0, PanelDimens.titleHeight, nearCloud.getTexture(), host.getVertexBufferManager());
		FlagSprite farFlag = new FlagSprite(-0.6f, farSprite, true);
		farCloud = new SceneTextures(nearCloud.getAtlas(), nearCloud.getTexture(), farSprite, farFlag);
		grass.getSprite().a(1, 0.6f, 0);

		nearCloud.getSprite().h(1.25f);
		midCloud.getSprite().g(true);
		midCloud.getSprite().h(0.62f);
		farCloud.getSprite().h(0.4f);

		// Clouds start with the day blend settings; callers switch them later through
		// applyCloudBlend.
		applyCloudBlend(SeasonPhase.DAY);
	}

	public void applyCloudBlend(SeasonPhase phase) {
		// Only NIGHT selects the night settings; every other phase, including any added later,
		// falls to the day branch.
		if (phase == SeasonPhase.NIGHT) {
			setCloudBlend(true, nearCloud.getSprite());
			setCloudBlend(true, midCloud.getSprite());
			setCloudBlend(true, farCloud.getSprite());
		} else {
			setCloudBlend(false, nearCloud.getSprite());
			setCloudBlend(false, midCloud.getSprite());
			setCloudBlend(false, farCloud.getSprite());
		}
	}

	private void setCloudBlend(boolean night, org.andengine.entity.f.h sprite) {
		if (night) {
			// Night uses the GL factor pair source alpha and one minus source alpha, with i(0.9).
			sprite.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
			sprite.i(0.9f);
		} else {
			// Day uses GL_ONE as the source factor, which treats colors as already multiplied by
			// alpha, with i(1).
			sprite.a(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
			sprite.i(1f);
		}
	}

	@Override
	protected void loadMusic() {

	}

	private void attachSprites() {
		// The calls below attach home and fog first, then the clouds far to near, then water,
		// trees and grass, in that order.
		scene = new WaveOffsetEntity(0, 0, 0, 5);

		scene.a(home.getWallpaper());
		scene.a(fog.getWallpaper());

		scene.a(farCloud.getWallpaper());
		scene.a(midCloud.getWallpaper());
		scene.a(nearCloud.getWallpaper());

		scene.a(water.getWallpaper());
		scene.a(trees.getWallpaper());
		scene.a(grass.getWallpaper());
	}

	@Override
	protected float getAmbientRateMin() {
		return 1.5f;
	}

	@Override
	protected float getAmbientRateMax() {
		return 2;
	}

	@Override
	protected int getAmbientMaxParticles() {
		// Max particle count for each ambient flower emitter; the rain emitter passes its own
		// literals instead.
		return 10;
	}

	@Override
	protected int getTouchRateMin() {
		return 3;
	}

	@Override
	protected int getTouchRateMax() {
		return 5;
	}

	@Override
	protected int getTouchMaxParticles() {
		// Cap for each pumpkin emitter, used together with the touch rates 3 to 5.
		return 30;
	}

	public SceneTextures getTrees() {
		return trees;
	}

	public SceneTextures getWater() {
		return water;
	}

	public SceneTextures getHome() {
		return home;
	}

	public ArrayList<org.andengine.entity.b.d> getFlowerEmitters() {
		// Returns the backgroundSprites list itself, which holds only the flower emitter; the rain
		// emitter is reached through getRainEmitter.
		return backgroundSprites;
	}

	private TintInitializer<org.andengine.entity.f.h> getTint() {
		return tint;
	}

	@Override
	public void dispose() {
		host.unloadAtlases(trees, water, home, grass, nearCloud, midCloud, farCloud, fog);
		// The cast is needed because unloadAtlas takes the a_2 type while svgAtlas is declared as
		// c.
		host.unloadAtlas((org.andengine.opengl.texture.atlas.a_2) svgAtlas);
	}

	public org.andengine.entity.b.d getRainEmitter() {
		return rainEmitter;
	}

	private SceneTextures getFog() {
		return fog;
	}

	public org.andengine.opengl.texture.b.b_2 getThunder() {
		return thunder;
	}

	@Override
	protected Map<SceneTextures, Float> getDepthOffsets() {
		// Builds a new map on every call; the values repeat the blend offsets the three clouds
		// were created with: -1.25 near, -0.8 mid, -0.6 far.
		Map<SceneTextures, Float> offsets = new HashMap<SceneTextures, Float>(3);
		offsets.put(nearCloud, -1.25f);
		offsets.put(midCloud, -0.8f);
		offsets.put(farCloud, -0.6f);
		return offsets;
	}

}
