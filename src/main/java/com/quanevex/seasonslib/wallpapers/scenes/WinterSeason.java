/*
 * Builds a winter wallpaper scene from day-phase layer sprites, an atlas of snow, star and light
 * textures, and a separately loaded smoke texture. load assembles the layers into a
 * WaveOffsetEntity, then adds swinging and falling snow bodies, a smoke body and 45 stars, and
 * finally loads looping music. The christmas flag is fixed at construction. It selects other fence
 * and snowman assets, adds the light textures, font, label and light sprites, and chooses which
 * sound preference is read. The built state is exposed through getters, and dispose hands the
 * atlases, font and music back to the host.
 */
package com.quanevex.seasonslib.wallpapers.scenes;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.entity.b.d;
import org.andengine.entity.b.b.i;
import org.andengine.entity.b.b.j;
import org.andengine.entity.b.b.k;

import com.quanevex.seasonslib.util.AppUtils;
import com.quanevex.seasonslib.wallpapers.FlagSprite;
import com.quanevex.seasonslib.wallpapers.WaveOffsetEntity;
import com.quanevex.seasonslib.wallpapers.dimens.SceneDimens;
import com.quanevex.seasonslib.wallpapers.dimens.ScreenMetrics;
import com.quanevex.seasonslib.wallpapers.dimens.SpriteDimens;
import com.quanevex.seasonslib.wallpapers.resources.SceneTextures;
import com.quanevex.seasonslib.wallpapers.behaviors.BoundsChecker;
import com.quanevex.seasonslib.wallpapers.behaviors.RandomPositionInitializer;
import com.quanevex.seasonslib.wallpapers.behaviors.modifiers.RandomScaleModifier;
import com.quanevex.seasonslib.wallpapers.sprites.TwinklingSprite;
import com.quanevex.seasonslib.wallpapers.sprites.SwayingSprite;
import com.quanevex.seasonslib.wallpapers.season.SeasonPhase;

/**
 * Fills the host, music, foregroundSprites and backgroundSprites members that it uses but does not
 * declare here.
 */
public class WinterSeason extends Season	{

	/**
	 * The four light textures are loaded only when christmas is true and stay null otherwise. Only
	 * createSprites reads them, and it runs only in that mode.
	 */
	private 	org.andengine.opengl.texture.b.b_2 		snowTexture1, 
								snowTexture2, 
								snowTexture3, 
								lightYellowTexture, 
								lightRedTexture, 
								lightBlueTexture, 
								lightGreenTexture;
	/**
	 * Loaded through the texture manager rather than the shared atlas, so dispose unloads it
	 * separately through smokeTexture.a().
	 */
	private 	org.andengine.opengl.texture.b.b_2 		smokeTexture;
	private 	org.andengine.opengl.texture.b.b_2 		starTexture;
		
	/**
	 * Set by loadSprites, except cloudParallax, which createParallaxLayer derives from clouds and
	 * which shares the texture and atlas of clouds.
	 */
	private		SceneTextures	house,
	  							mountains,
	  							sky,
	  							snowman,
	  							fence,
	  							clouds,
	  							cloudParallax;

	private List<TwinklingSprite> stars = new ArrayList<TwinklingSprite>(45);
	/**
	 * Holds the holiday lights; it stays empty unless christmas mode runs createSprites.
	 */
	private List<SwayingSprite> sprites = new ArrayList<SwayingSprite>();
	
	/**
	 * Shared by the snow, light and star textures. loadTextures sizes it at 335 by 120 times the
	 * screen scale.
	 */
	private	org.andengine.opengl.texture.atlas.a.c	atlas;	
	private	org.andengine.opengl.font.a_2			font;
	private	org.andengine.entity.text.b_2 			label;		

	/**
	 * Holds only the smoke body after load.
	 */
	private		ArrayList<d>	bodies	= new ArrayList<d>(1);
	
	/**
	 * Null until createLayerGroup runs inside load, so getScene returns null before then.
	 */
	private 	WaveOffsetEntity	layers;	
	
	private 		boolean 			christmas;		
	
	/**
	 * Stores the mode only; nothing is created until load is called.
	 */
	public WinterSeason(boolean christmasMode) {
		super();
		this.christmas = christmasMode;
	}
	
	/**
	 * Replaces the inherited foreground list with three falling bodies, one per snow texture. Each
	 * body takes the texture's i() value, not the texture itself.
	 */
	private void initFallingSnow() {
		foregroundSprites = new ArrayList<d>(3);
		addFallingSnowBody(snowTexture1.i(), foregroundSprites);
		addFallingSnowBody(snowTexture2.i(), foregroundSprites);
		addFallingSnowBody(snowTexture3.i(), foregroundSprites);
	}

	/**
	 * Replaces the inherited background list with three swinging bodies, one per snow texture,
	 * each passed the texture object directly.
	 */
	private void initSwingingSnow() {
		backgroundSprites = new ArrayList<d>(3);
		addSwingingSnowBody(snowTexture1, backgroundSprites);
		addSwingingSnowBody(snowTexture2, backgroundSprites);
		addSwingingSnowBody(snowTexture3, backgroundSprites);				
	}
	
	private void initSmoke() {			
		addSmokeBody(smokeTexture, bodies);				
	}	
		
	private void addSmokeBody(org.andengine.opengl.texture.b.b_2 smokeTexture, ArrayList<d> smokes) {		
		// Each coordinate is its SpriteDimens anchor minus half of the smoke texture's b() or c()
		// value.
		final float x = SpriteDimens.farY - smokeTexture.b() / 2.0f, y = SpriteDimens.tinyX - smokeTexture.c() / 2.0f;		
		
		// Passes 2.5 and 3 in the slots where the snow bodies pass their rate minimum and maximum,
		// and 24 where they pass the particle count.
		d smoke = new d(new org.andengine.entity.b.a.f(x, y), 2.5f, 3f, 24, smokeTexture, host.getVertexBufferManager());
		smoke.a(new k(SpriteDimens.nudgeLeft,
				SpriteDimens.nudgeRight,
				SpriteDimens.nudgeLeftFar, 
				SpriteDimens.nudgeLeftNear));
		// Both ranged modifiers here span 0 to 3.5, the same value passed alone on the third, so
		// their timings line up; change the three together.
		smoke.a(new org.andengine.entity.b.c.g(0, 3.5f, 0.7f, 1.1f));
		smoke.a(new org.andengine.entity.b.c.a_2(0, 3.5f, 1, 0));
		smoke.a(new org.andengine.entity.b.c.d(3.5f));
		smokes.add(smoke);
	}
	
	private void addFallingSnowBody(org.andengine.opengl.texture.b.b_2 snowTexture, ArrayList<d> bodies) {
		org.andengine.entity.b.a.d position = new org.andengine.entity.b.a.d(0, 0, ScreenMetrics.scale * 30);
		// Falling snow takes its numbers from getTouchRateMin, getTouchRateMax and getTouchMaxParticles. Swinging
		// snow takes getAmbientRateMin, getAmbientRateMax and getAmbientMaxParticles instead.
		d snow = new d(position, getTouchRateMin(), getTouchRateMax(), getTouchMaxParticles(), snowTexture, host.getVertexBufferManager());
		// Its last two values, 0.3 and 1.2, match the j(0.3f, 1.2f) range that swinging snow uses.
		snow.a(new RandomScaleModifier(0.0f, 0.55f, 0.3f, 1.2f));
		snow.a(new i(0, 360));
		// All four offsets scale with the screen; at scale 2 the ranges become -50 to 50 and 110
		// to 170.
		snow.a(new RandomPositionInitializer(1, 10, ScreenMetrics.scale * -25, ScreenMetrics.scale * 25, ScreenMetrics.scale * 55, ScreenMetrics.scale * 85));
		// Allows a quarter of maxViewHeight beyond each end; with maxViewHeight 800 the first
		// range is -200 to 1000, and the second runs from 0 to longSide.
		snow.a(new BoundsChecker(-ScreenMetrics.maxViewHeight / 4.0f, ScreenMetrics.maxViewHeight + ScreenMetrics.maxViewHeight / 4.0f, 0, ScreenMetrics.longSide));
		// Only falling snow makes this d(false) call; swinging snow keeps its default.
		snow.d(false);
		bodies.add(snow);
	}
	
	private void addSwingingSnowBody(org.andengine.opengl.texture.b.b_2 snowTexture, ArrayList<d> bodies) {	
		// With maxViewHeight 800 the emitter gets 400, -dotHeight and 600 (400 × 1.5), with 1.0 as
		// the last value.
		org.andengine.entity.b.a.g swing = new org.andengine.entity.b.a.g(ScreenMetrics.maxViewHeight / 2.0f, -SpriteDimens.dotHeight, ScreenMetrics.maxViewHeight / 2.0f * 1.5f, 1.0f);
		d snow = new d(swing, getAmbientRateMin(), getAmbientRateMax(), getAmbientMaxParticles(), snowTexture, host.getVertexBufferManager());
		snow.a(new k(ScreenMetrics.scale * -20, ScreenMetrics.scale * 20, ScreenMetrics.scale * 40, ScreenMetrics.scale * 65));
		snow.a(new j(0.3f, 1.2f));
		snow.a(new i(0, 360));
		snow.a(new org.andengine.entity.b.b.g());
		// Differs from the falling-snow bounds only in its third value, -dotHeight instead of 0,
		// which matches the emitter's -dotHeight above.
		snow.a(new BoundsChecker(-ScreenMetrics.maxViewHeight / 4.0f, ScreenMetrics.maxViewHeight + ScreenMetrics.maxViewHeight / 4.0f, -SpriteDimens.dotHeight, ScreenMetrics.longSide));		
		bodies.add(snow);
	}
		
	/**
	 * Atlas size is truncated to int after scaling; at scale 1.5 it is 502 by 180.
	 */
	private void loadTextures() {			
		atlas = host.createDefaultAtlas((int) (ScreenMetrics.scale * 335), (int) (ScreenMetrics.scale * 120));
		
		snowTexture1 = host.loadSvgTexture(atlas, "svg/winter/day/snow1.svg", SpriteDimens.dotWidth, SpriteDimens.dotHeight);
		snowTexture2 = host.loadSvgTexture(atlas, "svg/winter/day/snow2.svg", SpriteDimens.dotWidth, SpriteDimens.dotHeight);
		snowTexture3 = host.loadSvgTexture(atlas, "svg/winter/day/snow3.svg", SpriteDimens.dotWidth, SpriteDimens.dotHeight);
		
		// Light textures enter the atlas only in christmas mode, so the same atlas holds fewer
		// textures otherwise.
		if (christmas) {			
			lightYellowTexture = host.loadSvgTexture(atlas, "svg/winter/night/light_yellow.svg", SpriteDimens.ringWidth, SpriteDimens.ringHeight);
			lightRedTexture = host.loadSvgTexture(atlas, "svg/winter/night/light_red.svg", SpriteDimens.ringWidth, SpriteDimens.ringHeight);
			lightGreenTexture = host.loadSvgTexture(atlas, "svg/winter/night/light_green.svg", SpriteDimens.ringWidth, SpriteDimens.ringHeight);
			lightBlueTexture = host.loadSvgTexture(atlas, "svg/winter/night/light_blue.svg", SpriteDimens.ringWidth, SpriteDimens.ringHeight);			
		}
		
		starTexture = host.loadSvgTexture(atlas, "svg/winter/night/star.svg", SpriteDimens.tickWidth, SpriteDimens.tickHeight);
		// Called once every atlas texture has been loaded; smoke is loaded after it and outside
		// this atlas.
		host.buildAtlas(atlas); 		
			
		smokeTexture = host.loadSvgTextureWithOptions(host.getTextureManager(), "svg/winter/night/smoke1.svg",
				SpriteDimens.smallWidth, SpriteDimens.smallHeight, org.andengine.opengl.texture.f.b);		
	}

	private void loadSprites(SeasonPhase phase) {
		// These locals share names with the fields, so the assignments below need this. to reach
		// the fields. With christmas on, the fence path becomes
		// svg/winter/day/fence_christmas.svg.
		String fence = "fence.svg", snowman = "snowman.svg", phasePrefix;
		
		if (christmas) {
			fence  = "fence_christmas.svg";
			snowman = "snowman_christmas.svg";			
		}
		
		phasePrefix = "day/";
		
		this.fence 		= host.createSprite("svg/winter/" + phasePrefix + fence, 
		    SpriteDimens.iconWidthSprite, SpriteDimens.iconHeightSprite, SpriteDimens.originX, SpriteDimens.bottomYSprite, -1.5f, false, false);
				
		this.snowman 	= host.createSprite("svg/winter/" + phasePrefix + snowman, 
		    SpriteDimens.cardWidth, SpriteDimens.cardHeight, SpriteDimens.zeroXSprite, SpriteDimens.midY, -1, false, false, false);
				
		this.house 		= host.createSprite("svg/winter/" + phasePrefix + "house.svg",		
		    SpriteDimens.headerWidth, SpriteDimens.headerHeightSprite, SpriteDimens.zeroYSprite, SpriteDimens.rightEdge, -0.75f, false, false, false);
			
		this.mountains 	= host.createSprite("svg/winter/" + phasePrefix + "mountains.svg", 		
		    SpriteDimens.fullWidthSprite, SpriteDimens.panelHeightSprite, SpriteDimens.zeroX2Sprite, SpriteDimens.topRow, -0.5f, false, false);
		
		this.sky 		= host.createSprite("svg/winter/" + phasePrefix + "sky.svg",
		    SpriteDimens.pillWidth, SpriteDimens.pillHeight, SpriteDimens.zeroY2Sprite, SpriteDimens.zeroX3Sprite, -0.25f, false, true, false);
		
		// Clouds come from the summer folder and are sized from SceneDimens. The -0.49 is repeated
		// in getDepthOffsets, so keep both equal.
		this.clouds		= host.createSprite("svg/summer/" + phasePrefix + "clouds.svg", SceneDimens.gridMaxHeight, SceneDimens.gridGap, SceneDimens.zeroX5, SceneDimens.zeroY4, (-0.49f), true,	false);
		// The -0.35 offset is repeated in getDepthOffsets and must match it.
		this.cloudParallax = createParallaxLayer(this.clouds, -0.35f, true);		
	
		cloudParallax.getSprite().d(0, 0);		
    	cloudParallax.getSprite().h(0.4f);
		cloudParallax.getSprite().g(true);
		// Places the parallax copy at x 0 and at a y taken from the main clouds sprite's h().
		cloudParallax.getSprite().a_(0, clouds.getSprite().h());
		cloudParallax.getSprite().i(0.5f);
		// Standard alpha blending, so the parallax copy's translucent pixels mix with the layers
		// behind it.
		cloudParallax.getSprite().a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}
	
	/**
	 * Builds a new sprite at the source sprite's u() and v() from the source texture's i(), then
	 * wraps it in a FlagSprite with the given offset and stretch flag. The result reuses the
	 * source's atlas and texture.
	 */
	private SceneTextures createParallaxLayer(SceneTextures textures, float offset, boolean stretch) {
		org.andengine.entity.f.h parallax = new org.andengine.entity.f.h(textures.getSprite().u(), textures.getSprite().v(), textures.getTexture().i(), host.getVertexBufferManager());
		final FlagSprite layer = new FlagSprite(offset, parallax, stretch);	
		return new SceneTextures(textures.getAtlas(), textures.getTexture(), parallax, layer);
	}
			
	@Override
	public void dispose() {		
		// font is non-null only when christmas mode ran createFont, hence the check.
		sprites.clear();
		stars.clear();	
		if (font != null)
			font.e();
		// Passes every layer created by loadSprites, plus the parallax copy, to the host for
		// unloading.
		host.unloadAtlases(new SceneTextures[] {sky, cloudParallax, clouds, mountains, house, snowman, snowman, fence});	
		host.unloadAtlas((org.andengine.opengl.texture.atlas.a_2) smokeTexture.a());			
		// The shared atlas is cast to the atlas type the host accepts.
		host.unloadAtlas((org.andengine.opengl.texture.atlas.a_2) atlas);
		host.releaseMusic(music);
	}
		
	private void createLayerGroup() {
		// Each a() call adds one layer's getWallpaper(). The seven calls run from the sky to the
		// fence, in the grouping the notes mark.
		layers = new WaveOffsetEntity(0, 0, 0, 5.0f);
		
		// background
		layers.a(sky.getWallpaper());
		// middle 
		layers.a(cloudParallax.getWallpaper());  // parallax clouds
		layers.a(clouds.getWallpaper()); // main clouds
		layers.a(mountains.getWallpaper()); // mountains	
		
		// foreground
		layers.a(house.getWallpaper()); 	// house		
		layers.a(snowman.getWallpaper()); // snowman
		layers.a(fence.getWallpaper()); // fence
	
	}

	@Override
	public WaveOffsetEntity getScene() {
		return layers;
	}

	/**
	 * These steps depend on each other in this order. loadSprites creates the layers that
	 * createLayerGroup adds and that createSprites reads. loadTextures must come before the snow,
	 * smoke and particle setup, which all take its textures.
	 */
	@Override
	public void load() {
		loadSprites(SeasonPhase.DAY);
		loadTextures();
		createLayerGroup();
		initSwingingSnow();
		initFallingSnow();
		initSmoke();		
		// createFont must come before createLabel, which takes the font. createSprites reads the
		// snowman sprite, so it relies on loadSprites having run first.
		if (christmas) {		
			createFont();
			createLabel();
			createSprites();						
		}		
		// Stars are built in both modes.
		createStars();
		
		loadMusic();			
	}	
	
	private void createFont() {
		// Both sides are scaled and then passed through AppUtils.nextPowerOfTwo; at scale 1.5 the
		// inputs are 165 and 225.
		int width = AppUtils.nextPowerOfTwo((int)(ScreenMetrics.scale * 110));
		int height = AppUtils.nextPowerOfTwo((int) (ScreenMetrics.scale * 150));
		// Serif bold italic at 42 times the scale, for example 63 at scale 1.5. The other float
		// argument is 2 times the scale.
		font = host.createFont(width, height, Typeface.create(Typeface.SERIF, Typeface.BOLD_ITALIC), (int) (ScreenMetrics.scale * 42), org.andengine.util.c.a_2.D, 2 * ScreenMetrics.scale, org.andengine.util.c.a_2.B);
	}

	private void createLabel() {
		// Placed at 263 by 179 scaled units. The starting text "999" has three characters,
		// matching the 3 passed next.
		label = new org.andengine.entity.text.b_2(263 * ScreenMetrics.scale, 179 * ScreenMetrics.scale, font, "999", 3, new org.andengine.entity.text.c(org.andengine.util.b_2.LEFT), host.getVertexBufferManager());
		label.b(0, 0);
        label.g(12);			
	}

	/**
	 * Creates 45 star particles, matching the initial capacity of stars. It must run after
	 * loadTextures, since every particle takes the star texture.
	 */
	private void createStars() {
		// Unseeded, so the star layout differs on each load.
		Random randomizer = new Random();
		// Default spread is 960 by 530 scaled units; the branches below replace it for most
		// indices.
		int w = (int) (ScreenMetrics.scale * 960), h = (int) (ScreenMetrics.scale * 530);
		// A 65-by-65 region at 353, 112, all scaled, that is tested against each star's point
		// below.
		org.andengine.entity.c.a_2 treeArea = new org.andengine.entity.c.a_2(353 * ScreenMetrics.scale, 112 * ScreenMetrics.scale, ScreenMetrics.scale * 65, ScreenMetrics.scale * 65, host.getVertexBufferManager());
		
		for (int i = 0; i < 45; i++) 
		{
	        int x = randomizer.nextInt(w), y = randomizer.nextInt(h);
	        
	        // Of the 45 indices, the 23 even ones use the upper-left band. The 7 odd multiples of
	        // three (3, 9 … 39) use x from 165 to 540 and y from 292 to 452, scaled. The remaining
	        // 15 keep the full default spread.
	        if (i % 2 == 0) {
	          x =  randomizer.nextInt((int) (ScreenMetrics.scale * 700));
	          y =  randomizer.nextInt((int) (ScreenMetrics.scale * 292));
	             
	        } else if (i % 3 == 0) {
	          x =  (int) (ScreenMetrics.scale * 165) + randomizer.nextInt((int) (ScreenMetrics.scale * 375));
	          y =  (int) (ScreenMetrics.scale * 292) + randomizer.nextInt((int) (ScreenMetrics.scale * 160));
	        }	        
	        
	        // Starts in 0.2 to 1.2; any excess over 1 is halved, so 1.16 becomes 1.08 and the
	        // result stays below 1.1.
	        float scale = randomizer.nextFloat() + 0.2f;
	        
	        if (scale > 1)
	         	scale = (scale - 1) / 2 + 1;
	          
	        // Adds a fifth of the scale to a random 0.01 to 0.51; for example, scale 1.0 with a
	        // draw of 0.9 gives 0.2 + 0.46 = 0.66.
	        float alpha = scale / 5.0f + (randomizer.nextFloat() / 2.0f + 0.01f);
	        
	        if (alpha > 1)
	          	alpha = 1;
	          
          // When treeArea.a(x, y) is true, the star is redrawn with x below treeArea.u() and y
          // below 300, which is not multiplied by the scale.
          if (treeArea.a(x, y)) { 
        	  x = randomizer.nextInt((int) treeArea.u());
        	  y = randomizer.nextInt(300);
          }
          
          // Whole degrees from 0 to 359.
          float angle = randomizer.nextInt(360);
          TwinklingSprite sprite = new TwinklingSprite(x, y, scale, alpha, angle, 
        		  getStarTexture(), host.getVertexBufferManager());
          stars.add(sprite);
        }		
	}
	
	/**
	 * Adds 28 lights at unscaled design coordinates times the scale. Each has its own size factor
	 * from 0.45 to 1 and one of the four light textures, so it must run only in christmas mode,
	 * after loadTextures.
	 */
	private void createSprites() {

		sprites.add(new SwayingSprite(36 * ScreenMetrics.scale, 342 * ScreenMetrics.scale, 1, lightRedTexture, host.getVertexBufferManager()));
		sprites.add(new SwayingSprite(-5 * ScreenMetrics.scale, 462 * ScreenMetrics.scale, 0.85f, lightBlueTexture, host.getVertexBufferManager()));
		sprites.add(new SwayingSprite(63 * ScreenMetrics.scale, 444 * ScreenMetrics.scale, 1, lightYellowTexture, host.getVertexBufferManager()));

		sprites.add(new SwayingSprite(214 * ScreenMetrics.scale, 301 * ScreenMetrics.scale, 0.5f, lightYellowTexture, host.getVertexBufferManager()));
		sprites.add(new SwayingSprite(226 * ScreenMetrics.scale, 320 * ScreenMetrics.scale, 0.5f, lightRedTexture, host.getVertexBufferManager()));
		sprites.add(new SwayingSprite(273 * ScreenMetrics.scale, 305 * ScreenMetrics.scale, 0.55f, lightBlueTexture, host.getVertexBufferManager()));
		sprites.add(new SwayingSprite(303 * ScreenMetrics.scale, 321 * ScreenMetrics.scale, 0.5f, lightRedTexture, host.getVertexBufferManager()));
		sprites.add(new SwayingSprite(351 * ScreenMetrics.scale, 350 * ScreenMetrics.scale, 0.6f, lightBlueTexture, host.getVertexBufferManager()));
		sprites.add(new SwayingSprite(373 * ScreenMetrics.scale, 381 * ScreenMetrics.scale, 0.55f, lightYellowTexture, host.getVertexBufferManager()));
		sprites.add(new SwayingSprite(393 * ScreenMetrics.scale, 361 * ScreenMetrics.scale, 0.55f, lightGreenTexture, host.getVertexBufferManager()));
		sprites.add(new SwayingSprite(389 * ScreenMetrics.scale, 405 * ScreenMetrics.scale, 0.45f, lightRedTexture, host.getVertexBufferManager()));       

		sprites.add(new SwayingSprite(151 * ScreenMetrics.scale, 528 * ScreenMetrics.scale, 0.5f, lightRedTexture, host.getVertexBufferManager()));   	
		sprites.add(new SwayingSprite(165 * ScreenMetrics.scale, 548 * ScreenMetrics.scale, 0.6f, lightBlueTexture, host.getVertexBufferManager()));
		sprites.add(new SwayingSprite(210 * ScreenMetrics.scale, 545 * ScreenMetrics.scale, 0.55f, lightGreenTexture, host.getVertexBufferManager()));
		sprites.add(new SwayingSprite(247 * ScreenMetrics.scale, 517 * ScreenMetrics.scale, 0.6f, lightYellowTexture, host.getVertexBufferManager()));
		sprites.add(new SwayingSprite(252 * ScreenMetrics.scale, 461 * ScreenMetrics.scale, 0.5f, lightGreenTexture, host.getVertexBufferManager()));

		sprites.add(new SwayingSprite(125 * ScreenMetrics.scale, 622 * ScreenMetrics.scale, 0.6f, lightBlueTexture, host.getVertexBufferManager()));
		sprites.add(new SwayingSprite(165 * ScreenMetrics.scale, 634 * ScreenMetrics.scale, 0.5f, lightGreenTexture, host.getVertexBufferManager()));
		sprites.add(new SwayingSprite(198 * ScreenMetrics.scale, 628 * ScreenMetrics.scale, 0.5f, lightRedTexture, host.getVertexBufferManager()));
		sprites.add(new SwayingSprite(229 * ScreenMetrics.scale, 605 * ScreenMetrics.scale, 0.5f, lightYellowTexture, host.getVertexBufferManager()));
		sprites.add(new SwayingSprite(278 * ScreenMetrics.scale, 556 * ScreenMetrics.scale, 0.6f, lightRedTexture, host.getVertexBufferManager()));
		sprites.add(new SwayingSprite(281 * ScreenMetrics.scale, 507 * ScreenMetrics.scale, 0.55f, lightBlueTexture, host.getVertexBufferManager()));
		
		sprites.add(new SwayingSprite(749 * ScreenMetrics.scale, 416 * ScreenMetrics.scale, 0.9f, lightRedTexture, host.getVertexBufferManager()));
		sprites.add(new SwayingSprite(809 * ScreenMetrics.scale, 391 * ScreenMetrics.scale, 0.9f, lightBlueTexture, host.getVertexBufferManager()));
		sprites.add(new SwayingSprite(868 * ScreenMetrics.scale, 363 * ScreenMetrics.scale, 1, lightYellowTexture, host.getVertexBufferManager()));

		sprites.add(new SwayingSprite(737 * ScreenMetrics.scale, 536 * ScreenMetrics.scale, 0.9f, lightYellowTexture, host.getVertexBufferManager()));
		sprites.add(new SwayingSprite(815 * ScreenMetrics.scale, 496 * ScreenMetrics.scale, 1, lightGreenTexture, host.getVertexBufferManager()));
		sprites.add(new SwayingSprite(891 * ScreenMetrics.scale, 471 * ScreenMetrics.scale, 1, lightRedTexture, host.getVertexBufferManager()));		
		
		// shift the lights by the snowman layer's vertical position
		for (SwayingSprite sw: sprites)
			sw.a_(sw.u(), sw.v() - snowman.getSprite().v());
	}

	public SceneTextures getClouds() {
		return clouds;
	}

	public SceneTextures getCloudParallax() {
		return cloudParallax;
	}

	public SceneTextures getSnowman() {
		return snowman;
	}

	public SceneTextures getHouse() {
		return house;
	}

	public SceneTextures getFence() {
		return fence;
	}

	public SceneTextures getSky() {
		return sky;
	}

	public SceneTextures getMountains() {
		return mountains;
	}

	/**
	 * Holds only the smoke body; the snow bodies live in the inherited foreground and background
	 * lists.
	 */
	public ArrayList<d> getBodies() {
		return bodies;
	}

	public List<SwayingSprite> getSprites() {
		return sprites;
	}

	public org.andengine.opengl.texture.atlas.a.c getAtlas() {
		return atlas;
	}

	/**
	 * Null unless christmas mode created it.
	 */
	public org.andengine.entity.text.b_2 getLabel() {
		return label;
	}

	private org.andengine.opengl.texture.b.b_2 getStarTexture() {
		return starTexture;
	}

	public List<TwinklingSprite> getStars() {
		return stars;
	}

	@Override
	protected Map<SceneTextures, Float> getDepthOffsets()	{
		// Holds two entries, keyed by the clouds layers, whose values repeat the offsets passed
		// when those layers were created.
		Map<SceneTextures, Float> offsets = new HashMap<SceneTextures, Float>(3);
		offsets.put(clouds, -0.49f);
		offsets.put(cloudParallax, -0.35f);
		return offsets;
	}

	@Override
	protected void loadMusic() {
		org.andengine.audio.music.b_2.a("mfx/");
		// Runs after the a("mfx/") call above, and is called last in load.
		music = host.loadMusic("winter2.ogg");
		music.a(true);		
	}

	@Override
	public boolean isSoundEnabled(Context cx)	{
		// A null context, a null preferences object or a missing key all yield false. The key read
		// depends on the christmas flag.
		if (cx == null)
			return false;
		SharedPreferences prefs = cx.getSharedPreferences("com.quanevex.seasons.SeasonsPref", Context.MODE_PRIVATE);
		return prefs == null ? false : prefs.getBoolean(christmas ? "christmas_sound" : "winter_sound", false);
	}

	public boolean isChristmas() {
		return christmas;
	}	

	@Override
	protected float getAmbientRateMin()	{
		// The three ambient values feed addSwingingSnowBody; with three swinging bodies, the
		// particle counts passed total 27.
		return 0.45f;
	}

	@Override
	protected float getAmbientRateMax()	{
		return 0.8f;
	}

	@Override
	protected int getAmbientMaxParticles()	{
		return 9;
	}

	@Override
	protected int getTouchRateMin() {
		// The three touch values feed addFallingSnowBody; with three falling bodies, the counts
		// passed total 72 (3 × 24).
		return 3;
	}

	@Override
	protected int getTouchRateMax() {
		return 5;
	}

	@Override
	protected int getTouchMaxParticles() {
		return 24;
	}
	
}
