/*
 * Builds the Easter wallpaper by extending SpringSeason and overriding its hooks. Rabbit and egg
 * textures go into the atlas passed to loadFlowerTextures. An egg layer is created before the
 * inherited layers and placed between trees and grass in the scene, and four foreground objects
 * are made from the egg textures. Touch rates and the particle limit are set to 5–7 and 46.
 * dispose releases the egg layer before the inherited cleanup, and isSoundEnabled reads a stored
 * preference.
 */
package com.quanevex.seasonslib.wallpapers.scenes;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import org.andengine.entity.b.d;
import org.andengine.entity.b.b.j;
import org.andengine.opengl.texture.b.b_2;
import org.andengine.opengl.texture.b.c;

import com.quanevex.seasonslib.wallpapers.WaveOffsetEntity;
import com.quanevex.seasonslib.wallpapers.dimens.HudDimens;
import com.quanevex.seasonslib.wallpapers.dimens.LayoutDimens;
import com.quanevex.seasonslib.wallpapers.resources.SceneTextures;

public class EasterSeason extends SpringSeason
{
	protected b_2 eggs1Texture;
	protected b_2 eggs2Texture;
	protected b_2 eggs3Texture;
	protected b_2 eggs4Texture;

	private SceneTextures eggsSprite;
	private c rabbitTexture;
	private c pinkRabbitTexture;

	@Override
	public void load()
	{
		super.load();
	}
	
	@Override
	protected void loadFlowerTextures(org.andengine.opengl.texture.atlas.a.c flowerAtlas)
	{
		// The two rabbit textures are tiled with the extra arguments 3 and 1 and are exposed only
		// through getRabbitTexture and getPinkRabbitTexture.
		rabbitTexture = host.loadSvgTiledTexture(flowerAtlas, "svg/easter/day/rabbit.svg",
				HudDimens.circleDiameter, HudDimens.circleRadius, 3, 1);
		pinkRabbitTexture = host.loadSvgTiledTexture(flowerAtlas, "svg/easter/day/rabbit_pink.svg",
				HudDimens.circleDiameter, HudDimens.circleRadius, 3, 1);
		eggs1Texture = host.loadSvgTexture(flowerAtlas, "svg/easter/day/eggs_1.svg",
				HudDimens.stepSize, HudDimens.stepInset);
		eggs2Texture = host.loadSvgTexture(flowerAtlas, "svg/easter/day/eggs_2.svg",
				HudDimens.stepSize, HudDimens.stepInset);
		eggs3Texture = host.loadSvgTexture(flowerAtlas, "svg/easter/day/eggs_3.svg",
				HudDimens.stepSize, HudDimens.stepInset);
		eggs4Texture = host.loadSvgTexture(flowerAtlas, "svg/easter/day/eggs_4.svg",
				HudDimens.stepSize, HudDimens.stepInset);
		// This override also sets purpleFlower, an inherited field, from the spring flower SVG.
		purpleFlower = host.loadSvgTexture(flowerAtlas, "svg/spring/day/flower_purple.svg",
				LayoutDimens.paddingLeft, LayoutDimens.paddingTop);
	}
	
	@Override
	protected void loadLayers()
	{
		eggsSprite = host.createSprite("svg/easter/day/eggs.svg",
				HudDimens.fullWidth, HudDimens.statusHeight,
				HudDimens.leftOffset, HudDimens.rightSpan, -1.0F, false,
				false, false);
		
		// eggsSprite is created before the inherited layers. setupScene reads eggsSprite, so it
		// must run after this method.
		super.loadLayers();
	}
	
	@Override
	protected void setupScene()
	{
		// Replaces the inherited scene layout; eggsSprite is handed over after trees and before
		// grass.
		scene = new WaveOffsetEntity(0.0f, 0.0f, 0.0f, 5.0f);
		
		scene.a(house.getWallpaper());
		scene.a(flowerBackground.getWallpaper());
		
		scene.a(cloudGlow.getWallpaper());
		scene.a(clouds.getWallpaper());
		scene.a(water.getWallpaper());
		
		scene.a(trees.getWallpaper());
		scene.a(eggsSprite.getWallpaper());
		scene.a(grass.getWallpaper());
	}
	
	@Override
	protected int getTouchRateMax()
	{
		// The Easter touch values are a rate of 5 to 7 and at most 46 particles.
		return 7;
	}

	@Override
	protected int getTouchRateMin()
	{
		return 5;
	}

	@Override
	protected int getTouchMaxParticles()
	{
		return 46;
	}
	
	@Override
	public void dispose()
	{
		// The egg layer is released here because it is not one of the inherited layers;
		// super.dispose handles the rest.
		host.unloadAtlases(eggsSprite);
		
		super.dispose();
	}

	/**
	 * Returns the egg layer from loadLayers, which is null before that has run.
	 */
	public SceneTextures getEggs()
	{
		return eggsSprite;
	}

	public c getRabbitTexture()
	{
		return rabbitTexture;
	}

	public c getPinkRabbitTexture()
	{
		return pinkRabbitTexture;
	}
	
	@Override
	protected void createForegroundSprites()
	{
		// Capacity 4 matches the four calls; each egg texture yields one entry, in this order.
		foregroundSprites = new ArrayList<d>(4);

		createForegroundSprite(eggs1Texture, foregroundSprites);
		createForegroundSprite(eggs2Texture, foregroundSprites);
		createForegroundSprite(eggs3Texture, foregroundSprites);
		createForegroundSprite(eggs4Texture, foregroundSprites);
		
		// A separate j(0.75, 1.1) is created for each entry rather than one being shared.
		for (final d sprite : foregroundSprites)
		{
			sprite.a(new j(0.75f, 1.1f));
		}
	}
	
	@Override
	public boolean isSoundEnabled(Context context)
	{
		// Returns false when context is null, when the preferences object is null, or when the
		// easter_sound key is missing; only a stored true enables sound.
		if (context != null)
		{
			final SharedPreferences prefs = context.getSharedPreferences(
					"com.quanevex.seasons.SeasonsPref", Context.MODE_PRIVATE);

			if (prefs != null)
			{
				final boolean sound = prefs.getBoolean("easter_sound", false);

				return sound;
			}
		}

		return false;
	}
}
