/*
 * Builds the autumn wallpaper scene on top of Season. load creates layered sprites from SVG files
 * and assembles them into scene, packs the flower and rain textures into one shared atlas, and
 * then creates the fog, rain and flower objects from those textures. One TintInitializer shared by
 * the fog and flower objects lets applyTint recolour them for day or night, and applyCloudBlend
 * switches the blend state of the three cloud layers together. The middle and back cloud layers
 * reuse the front cloud's texture and atlas, and getDepthOffsets reports the same depth factors
 * used when the clouds were made.
 */
package com.quanevex.seasonslib.wallpapers.scenes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.entity.b.d;
import org.andengine.entity.b.a.g;
import org.andengine.entity.b.b.i;
import org.andengine.entity.b.b.j;
import org.andengine.entity.b.b.k;
import org.andengine.entity.f.h;
import org.andengine.opengl.texture.atlas.a.c;
import org.andengine.opengl.texture.b.b_2;

import com.quanevex.seasonslib.wallpapers.FlagSprite;
import com.quanevex.seasonslib.wallpapers.WaveOffsetEntity;
import com.quanevex.seasonslib.wallpapers.dimens.LayoutDimens;
import com.quanevex.seasonslib.wallpapers.dimens.PanelDimens;
import com.quanevex.seasonslib.wallpapers.dimens.ScreenMetrics;
import com.quanevex.seasonslib.wallpapers.behaviors.BoundsChecker;
import com.quanevex.seasonslib.wallpapers.behaviors.RandomPositionInitializer;
import com.quanevex.seasonslib.wallpapers.behaviors.modifiers.RotationModifier;
import com.quanevex.seasonslib.wallpapers.behaviors.modifiers.TintInitializer;
import com.quanevex.seasonslib.wallpapers.resources.SceneTextures;
import com.quanevex.seasonslib.wallpapers.season.SeasonPhase;

public class AutumnSeason extends Season
{
	/**
	 * Layer objects created in loadSprites; they stay null until load has run, so the getters
	 * below return null before then.
	 */
	private com.quanevex.seasonslib.wallpapers.resources.SceneTextures autumnTrees;
	private com.quanevex.seasonslib.wallpapers.resources.SceneTextures water;
	private com.quanevex.seasonslib.wallpapers.resources.SceneTextures home;
	private com.quanevex.seasonslib.wallpapers.resources.SceneTextures grass;
	private com.quanevex.seasonslib.wallpapers.resources.SceneTextures fog;
	private com.quanevex.seasonslib.wallpapers.resources.SceneTextures cloudFront;
	private com.quanevex.seasonslib.wallpapers.resources.SceneTextures cloudMiddle;
	private com.quanevex.seasonslib.wallpapers.resources.SceneTextures cloudBack;

	/**
	 * Single atlas sized in loadFlowerTextures that holds all four textures below; it belongs to
	 * no layer, so dispose unloads it with its own call.
	 */
	private c flowerAtlas;
	private b_2 yellowFlowerTexture;
	private b_2 orangeFlowerTexture;
	private b_2 redFlowerTexture;
	private b_2 rainTexture;
	
	/**
	 * Built in createRainParticles and reachable only through getRainParticles; it is added to
	 * neither backgroundSprites nor foregroundSprites.
	 */
	private d rainParticles;
	
	/**
	 * A single instance is attached to the fog emitter and all three flower emitters, so one
	 * setTint call in applyTint recolours all of them together.
	 */
	private TintInitializer<h> tintModifier = new TintInitializer<h>(0.1f, 0.1f, 1.0f);

	@Override
	public void load()
	{
		// Order matters: createEntities reads the layers made by loadSprites, and
		// createFogParticles and createFlowerParticles need the textures from loadFlowerTextures.
		// applyTint(DAY) then sets the shared tint to its day values.
		loadSprites();
		createEntities();
		loadFlowerTextures();
		createFogParticles();
		createFlowerParticles();
		applyTint(SeasonPhase.DAY);
	}
	
	private void createFlowerParticles()
	{
		// Capacity 3 matches the three addFlowerEmitter calls; each call appends one entry, so the
		// list ends in the order orange, yellow, red.
		foregroundSprites = new ArrayList<d>(3);

		addFlowerEmitter(orangeFlowerTexture, foregroundSprites);
		addFlowerEmitter(yellowFlowerTexture, foregroundSprites);
		addFlowerEmitter(redFlowerTexture, foregroundSprites);
	}

	private void createFogParticles()
	{
		backgroundSprites = new ArrayList<d>(1);
		
		// Rain is created from here, so it also depends on rainTexture having been loaded by
		// loadFlowerTextures first.
		addFogEmitter(yellowFlowerTexture.i(), backgroundSprites);
		
		createRainParticles();
	}
	
	private void createRainParticles()
	{
		// The arguments are maxViewHeight/2, 0, maxViewHeight/2*1.5 and 1; with maxViewHeight 800
		// that is 400, 0, 600 and 1.
		g rainMaxFlowerEmitterRectShape = new g(
				ScreenMetrics.maxViewHeight / 2.0f, 0.0f,
				ScreenMetrics.maxViewHeight / 2.0f * 1.5f, 1.0f);

		// Fixed rates 37 and 40 and a limit of 130 are used here instead of the getAmbient or
		// getTouch values.
		rainParticles = new d(
				rainMaxFlowerEmitterRectShape,
				37.0f, 40.0f, 130, rainTexture, host.getVertexBufferManager());
		// Horizontal velocity is scaled to zero, so rain falls straight down
		rainParticles.a(new k(
				ScreenMetrics.scale * -20.0f * 0.0f, ScreenMetrics.scale * 20.0f * 0.0f,
				ScreenMetrics.scale * 750.0f, ScreenMetrics.scale * 800.0f));
		rainParticles.a(new j(0.7f, 1.1f));
		// Limits reach a quarter of maxViewHeight past each edge: with maxViewHeight 800 the first
		// two arguments are -200 and 1000, and the range across is 0 to longSide.
		rainParticles.a(new BoundsChecker(
		-ScreenMetrics.maxViewHeight / 4.0f,
		ScreenMetrics.maxViewHeight + ScreenMetrics.maxViewHeight / 4.0f,
		0, ScreenMetrics.longSide));
	}

	/**
	 * Takes its rates and particle limit from getAmbientRateMin, getAmbientRateMax and getAmbientMaxParticles, unlike
	 * the flower emitters.
	 */
	private void addFogEmitter(b_2 texture, ArrayList<d> list)
	{
		// These are the same shape numbers as the rain in createRainParticles; change both
		// together to keep fog and rain aligned.
		final g rectShape = new g(
				ScreenMetrics.maxViewHeight / 2.0f, 0.0f,
				ScreenMetrics.maxViewHeight / 2.0f * 1.5f, 1.0f);

		final d particles = new d(rectShape, getAmbientRateMin(), getAmbientRateMax(), getAmbientMaxParticles(), texture,
				host.getVertexBufferManager());
		// Unlike the rain, the first pair is not zeroed. Both pairs scale with
		// ScreenMetrics.scale, so at scale 2 they become -40 to 40 and 100 to 160.
		particles.a(new k(ScreenMetrics.scale * -20.0f, ScreenMetrics.scale * 20.0f,
				ScreenMetrics.scale * 50.0f, ScreenMetrics.scale * 80.0f));
		particles.a(new j(0.7f, 1.2f));
		particles.a(new i(0, 360));

		// The last argument is 12 * 100, that is 1200.
		particles.a(new RotationModifier(0, 12, 0, 12 * 100));
		particles.a(tintModifier);
		particles.a(new BoundsChecker(
		-ScreenMetrics.maxViewHeight / 4.0f,
		ScreenMetrics.maxViewHeight + ScreenMetrics.maxViewHeight / 4.0f,
		0, ScreenMetrics.longSide));

		list.add(particles);
	}

	/**
	 * All three flower emitters share the same getTouchRateMin, getTouchRateMax and getTouchMaxParticles values
	 * and the shared tintModifier.
	 */
	private void addFlowerEmitter(b_2 texture, ArrayList<d> list)
	{
		// The shape arguments are 0, 0 and scale*30; at scale 1.5 the third one is 45.
		final d particles = new d(
		new org.andengine.entity.b.a.d(0.0f, 0.0f, ScreenMetrics.scale * 30.0f),
		getTouchRateMin(), getTouchRateMax(), getTouchMaxParticles(), texture, host.getVertexBufferManager());
		particles.a(new i(0, 360));
		particles.a(tintModifier);
		// The last four arguments are two ranges scaled by ScreenMetrics.scale: -20 to 20 and 65
		// to 95 at scale 1.
		particles.a(new RandomPositionInitializer(
				1.0f, 10.0f, 
				ScreenMetrics.scale * -20.0f, ScreenMetrics.scale * 20.0f,
				ScreenMetrics.scale * 65.0f, ScreenMetrics.scale * 95.0f));
		particles.a(new BoundsChecker(
				-ScreenMetrics.maxViewHeight / 4.0f,
				ScreenMetrics.maxViewHeight + ScreenMetrics.maxViewHeight / 4.0f,
				0, ScreenMetrics.longSide));
		particles.d(false);

		list.add(particles);
	}

	private void loadFlowerTextures()
	{
		// The cast to int truncates, so at scale 1.5 the atlas is 165 by 165. All four textures
		// loaded below must fit in this square.
		flowerAtlas = host.createDefaultAtlas((int) (ScreenMetrics.scale * 110.0f),
				(int) (ScreenMetrics.scale * 110.0f));
		yellowFlowerTexture = host.loadSvgTexture(flowerAtlas, "svg/autumn/day/flower_yelow.svg",
				PanelDimens.rowHeight, PanelDimens.closeButtonSize);
		orangeFlowerTexture = host.loadSvgTexture(flowerAtlas, "svg/autumn/day/flower_orange.svg",
				PanelDimens.rowHeight, PanelDimens.closeButtonSize);
		redFlowerTexture = host.loadSvgTexture(flowerAtlas, "svg/autumn/day/flower_red.svg",
				PanelDimens.rowHeight, PanelDimens.closeButtonSize);
		// Rain uses a different size pair, gapSmall and iconSize, from the three flowers.
		rainTexture = host.loadSvgTexture(flowerAtlas, "svg/autumn/day/rain.svg",
				PanelDimens.gapSmall, PanelDimens.iconSize);
		// Called once, after every texture has been placed in flowerAtlas.
		host.buildAtlas(flowerAtlas);
	}

	private void loadSprites()
	{
		// trees uses the longer createSprite overload with three trailing flags; the other layers
		// pass only one.
		autumnTrees = host.createSprite("svg/autumn/" + "day/" + "trees.svg", LayoutDimens.boardWidth, LayoutDimens.boardHeight,
				LayoutDimens.columnSpacing, LayoutDimens.labelWidth, -1.0f, false,
				true, false);
		home = host.createSprite("svg/autumn/" + "day/" + "home.svg", LayoutDimens.screenWidth, LayoutDimens.screenHeight,
				LayoutDimens.paddingRight, LayoutDimens.paddingBottom, -0.375f, false);
		fog = host.createSprite("svg/autumn/" + "day/" + "fog.svg", PanelDimens.panelHeight, PanelDimens.listWidth, 0.0f, PanelDimens.panelWidth, 0.0f, true);

		// water, grass and the clouds reuse spring SVG files; only trees, home and fog come from
		// the autumn folder.
		water = host.createSprite("svg/spring/" + "day/" + "water.svg", LayoutDimens.gameWidth, LayoutDimens.gameHeight,
				LayoutDimens.rowSpacing, LayoutDimens.columnWidth, -0.75f, false);
		// The fourth argument is ScreenMetrics.longSide minus cellGap, the second argument; for
		// example, longSide 1280 and cellGap 200 give 1080.
		grass = host.createSprite("svg/spring/" + "day/" + "grass.svg", LayoutDimens.cellSize, LayoutDimens.cellGap, LayoutDimens.labelHeight, ScreenMetrics.longSide
				- LayoutDimens.cellGap, -1.5f, false);
		cloudFront = host.createSprite("svg/spring/" + "day/" + "cloud.svg", LayoutDimens.tileWidth, LayoutDimens.tileHeight,
				LayoutDimens.iconInset, LayoutDimens.textMargin, -1.25f, true);

		// cloudMiddle and cloudBack are built from cloudFront's texture, so cloudFront must be
		// created before this point.
		final h cloudMiddleSprite = new h(LayoutDimens.textSize, 
				LayoutDimens.textPadding, cloudFront.getTexture(), host.getVertexBufferManager());
		// The factor -0.8 here and -0.6 below must match the values in getDepthOffsets, as must
		// -1.25 for cloudFront.
		final FlagSprite flagCloudMiddle = new FlagSprite(-0.8f, cloudMiddleSprite, true);

		// Shares cloudFront's atlas and texture instead of loading new ones.
		cloudMiddle = new com.quanevex.seasonslib.wallpapers.resources.SceneTextures(cloudFront.getAtlas(), cloudFront.getTexture(),
				cloudMiddleSprite,
				flagCloudMiddle);

		final h cloudBackSprite = new h(0, PanelDimens.titleHeight,
				cloudFront.getTexture(), host.getVertexBufferManager());
		final FlagSprite flagCloudBack = new FlagSprite(-0.6f, cloudBackSprite,
				true);

		cloudBack = new com.quanevex.seasonslib.wallpapers.resources.SceneTextures(cloudFront.getAtlas(), cloudFront.getTexture(),
				cloudBackSprite, flagCloudBack);

		grass.getSprite().a(1.0f, 0.6f, 0.0f);

		cloudFront.getSprite().h(1.25f);

		cloudMiddle.getSprite().g(true);
		cloudMiddle.getSprite().h(0.62f);

		cloudBack.getSprite().h(0.4f);
		
		// This must run after cloudMiddle and cloudBack exist, because applyCloudBlend touches all
		// three cloud sprites.
		applyCloudBlend(SeasonPhase.DAY);
	}
	
	/**
	 * Any phase other than NIGHT, including null, takes the day branch, and the three cloud layers
	 * always switch together.
	 */
	public void applyCloudBlend(SeasonPhase phase)
	{
		if (phase == SeasonPhase.NIGHT)
		{
			applyBlend(true, cloudFront.getSprite());
			applyBlend(true, cloudMiddle.getSprite());
			applyBlend(true, cloudBack.getSprite());
		}
		else
		{
			applyBlend(false, cloudFront.getSprite());
			applyBlend(false, cloudMiddle.getSprite());
			applyBlend(false, cloudBack.getSprite());
		}
	}
	
	// Night uses straight alpha blending, day uses premultiplied alpha
	private void applyBlend(boolean night, h sprite)
	{
		if (night)
		{
			sprite.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			sprite.i(0.9f);
		}
		else
		{
			sprite.a(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
			sprite.i(1.0f);
		}
	}

	@Override
	protected void loadMusic()
	{
	}

	private void createEntities()
	{
		// Layers are handed to scene in this fixed order, with the clouds added back, middle,
		// front; keep that sequence when adding layers.
		scene = new WaveOffsetEntity(0.0f, 0.0f, 0.0f, 5.0f);

		scene.a(home.getWallpaper());
		scene.a(fog.getWallpaper());

		scene.a(cloudBack.getWallpaper());
		scene.a(cloudMiddle.getWallpaper());
		scene.a(cloudFront.getWallpaper());

		scene.a(water.getWallpaper());
		scene.a(autumnTrees.getWallpaper());
		scene.a(grass.getWallpaper());
	}

	public com.quanevex.seasonslib.wallpapers.resources.SceneTextures getTrees()
	{
		return autumnTrees;
	}

	public com.quanevex.seasonslib.wallpapers.resources.SceneTextures getWater()
	{
		return water;
	}

	public com.quanevex.seasonslib.wallpapers.resources.SceneTextures getHome()
	{
		return home;
	}

	public com.quanevex.seasonslib.wallpapers.resources.SceneTextures getGrass()
	{
		return grass;
	}

	public com.quanevex.seasonslib.wallpapers.resources.SceneTextures getCloud()
	{
		return cloudFront;
	}

	/**
	 * Used only by addFogEmitter, like getAmbientRateMin and getAmbientRateMax below. The getTouch values feed
	 * addFlowerEmitter.
	 */
	@Override
	protected int getAmbientMaxParticles()
	{
		return 10;
	}

	@Override
	protected int getTouchMaxParticles()
	{
		return 30;
	}

	@Override
	protected int getTouchRateMax()
	{
		return 5;
	}

	@Override
	protected int getTouchRateMin()
	{
		return 3;
	}

	@Override
	protected float getAmbientRateMax()
	{
		return 2.0f;
	}

	@Override
	protected float getAmbientRateMin()
	{
		return 1.5f;
	}

	/**
	 * Returns backgroundSprites, the list that createFogParticles fills with its one entry.
	 */
	public ArrayList<d> getFlowerParticles()
	{
		return backgroundSprites;
	}

	public void applyTint(SeasonPhase phase)
	{
		// Any phase other than NIGHT gets the near-white 0.99999 values. The night triple is 0.17,
		// 0.02 and 1.2, whose third value is above 1.
		if (phase == SeasonPhase.NIGHT)
		{
			tintModifier.a(0.17f, 0.02f, 1.2f);
		}
		else
		{
			tintModifier.a(0.99999f, 0.99999f, 0.99999f);
		}
	}

	@Override
	public void dispose()
	{
		host.unloadAtlases(autumnTrees, water, home, grass, cloudFront, cloudMiddle, cloudBack, fog);
		// The cast converts flowerAtlas to the type that unloadAtlas takes.
		host.unloadAtlas((org.andengine.opengl.texture.atlas.a_2) flowerAtlas);
	}

	public d getRainParticles()
	{
		// Null until load has run createRainParticles.
		return rainParticles;
	}

	public com.quanevex.seasonslib.wallpapers.resources.SceneTextures getFog()
	{
		return fog;
	}

	@Override
	protected Map<SceneTextures, Float> getDepthOffsets()
	{
		// A new map is built on each call. Its three values repeat the depth factors given to
		// cloudFront and to the FlagSprite of cloudMiddle and of cloudBack in loadSprites.
		final Map<SceneTextures, Float> dict = new HashMap<SceneTextures, Float>(3);
		dict.put(cloudFront, -1.25f);
		dict.put(cloudMiddle, -0.8f);
		dict.put(cloudBack, -0.6f);
		return dict;
	}
}
