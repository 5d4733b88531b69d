/*
 * Spring scene backed by a SpringSeason wallpaper, which owns the textures, sprites, music and
 * tint. initScene caches the house and water sprites and the background. populate attaches them.
 * applyDay, applyNight and applyTwilight reload each texture from the matching SVG asset folder.
 * Preference keys map onto the wallpaper's scaling and music calls, and scroll makes the spring
 * background sprites follow the camera in mode 1.
 */
package com.quanevex.seasonslib.wallpapers.scene;

import android.content.SharedPreferences;

import java.util.Iterator;

import org.andengine.engine.Engine;
import org.andengine.entity.f.h;

import com.quanevex.seasonslib.preferences.ParticleDensity;
import com.quanevex.seasonslib.wallpapers.dimens.LayoutDimens;
import com.quanevex.seasonslib.wallpapers.dimens.ScreenMetrics;
import com.quanevex.seasonslib.wallpapers.resources.SceneTextures;

import com.quanevex.seasonslib.wallpapers.scenes.SpringSeason;
import com.quanevex.seasonslib.wallpapers.season.SeasonPhase;

public class SpringScene extends SeasonScene {
   private h homeLayer;
   private SpringSeason scene;
   private h waterLayer;

   public SpringScene(org.andengine.engine.a.a_2 camera, Engine engine, com.quanevex.seasonslib.wallpapers.scenes.Season wallpaper) {
      super(camera, engine, wallpaper);
   }

   @Override
   public void applyPreferences(SharedPreferences preferences, String key, boolean all) {
      if (all || "spring_touch_key".equals(key)) {
         String value = preferences.getString("spring_touch_key", ParticleDensity.MIDDLE.getCode());
         // The touch key drives scaleForeground, the cloud key drives scaleDepthLayers, and the
         // particle key below drives scaleBackground.
         this.scene.scaleForeground(ParticleDensity.fromCode(value));
      }

      if (all || "spring_cloud_key".equals(key)) {
         String value = preferences.getString("spring_cloud_key", ParticleDensity.MIDDLE.getCode());
         this.scene.scaleDepthLayers(ParticleDensity.fromCode(value));
      }

      if (all || "spring_sound".equals(key)) {
         boolean soundOn = preferences.getBoolean("spring_sound", false);
         this.scene.setMusicPlaying(soundOn);
      }

      if (all || "spring_particle_key".equals(key)) {
         String value = preferences.getString("spring_particle_key", ParticleDensity.MIDDLE.getCode());
         this.scene.scaleBackground(ParticleDensity.fromCode(value));
      }

   }

   @Override
   protected void applyDay() {
      this.svgLoader.reloadSvg(this.scene.getHouse(), "svg/spring/day/home.svg");
      this.svgLoader.reloadSvg(this.scene.getTrees(), "svg/spring/day/trees.svg");
      this.svgLoader.reloadSvg(this.scene.getWater(), "svg/spring/day/water.svg");
      this.svgLoader.reloadSvg(this.scene.getGrass(), "svg/spring/day/grass.svg");
      this.svgLoader.reloadSvg(this.scene.getFlowerBackground(), "svg/spring/day/flowers_bg.svg");
      this.svgLoader.reloadSvg(this.scene.getClouds(), "svg/spring/day/cloud.svg");
   }

   @Override
   protected void applyNight() {
      this.svgLoader.reloadSvg(this.scene.getHouse(), "svg/spring/night/home.svg");
      this.svgLoader.reloadSvg(this.scene.getTrees(), "svg/spring/night/trees.svg");
      this.svgLoader.reloadSvg(this.scene.getWater(), "svg/spring/night/water.svg");
      this.svgLoader.reloadSvg(this.scene.getGrass(), "svg/spring/night/grass.svg");
      this.svgLoader.reloadSvg(this.scene.getFlowerBackground(), "svg/spring/night/flowers_bg.svg");
      this.svgLoader.reloadSvg(this.scene.getClouds(), "svg/spring/night/cloud.svg");
   }

   @Override
   protected void applyTwilight() {
      this.svgLoader.reloadSvg(this.scene.getHouse(), "svg/spring/twilling/home.svg");
      this.svgLoader.reloadSvg(this.scene.getTrees(), "svg/spring/night/trees.svg");
      this.svgLoader.reloadSvg(this.scene.getWater(), "svg/spring/night/water.svg");
      this.svgLoader.reloadSvg(this.scene.getGrass(), "svg/spring/night/grass.svg");
      this.svgLoader.reloadSvg(this.scene.getFlowerBackground(), "svg/spring/day/flowers_bg.svg");
      this.svgLoader.reloadSvg(this.scene.getClouds(), "svg/spring/night/cloud.svg");
   }

   @Override
   public SceneTextures getSeasonModel() {
      return this.scene.getTrees();
   }

   @Override
   protected void initScene() {
      // The cast throws ClassCastException if the wallpaper passed to the constructor is not a
      // SpringSeason.
      this.scene = (SpringSeason)this.wallpaper;
      this.homeLayer = this.scene.getHouse().getSprite();
      this.waterLayer = this.scene.getWater().getSprite();
      this.background = this.scene.getScene();
   }

   @Override
   protected void onActivate() {
      // Only homeLayer is null-checked; waterLayer is assumed set whenever homeLayer is, since
      // initScene assigns both together.
      if (this.homeLayer != null) {
         this.homeLayer.d(ScreenMetrics.maxViewHeight);
         this.waterLayer.d(ScreenMetrics.maxViewHeight);
      }

   }

   @Override
   protected void onDeactivate() {
      if (this.homeLayer != null) {
         // The house and water layers get different widths here: screenWidth and gameWidth. In
         // onActivate both get maxViewHeight.
         this.homeLayer.d(LayoutDimens.screenWidth);
         this.waterLayer.d(LayoutDimens.gameWidth);
         this.homeLayer.c().a(LayoutDimens.screenWidth);
         this.waterLayer.c().a(LayoutDimens.gameWidth);
      }

   }

   @Override
   public void populate() {
      // The background is added through a() first. The spring background sprites and then the
      // foreground sprites are added through b() in list order.
      this.a(this.background);
      Iterator iterator = this.scene.getSpringBackgroundSprites().iterator();

      org.andengine.entity.b.d sprite;
      while(iterator.hasNext()) {
         sprite = (org.andengine.entity.b.d)iterator.next();
         this.b(sprite);
      }

      iterator = this.scene.getForegroundSprites().iterator();

      while(iterator.hasNext()) {
         sprite = (org.andengine.entity.b.d)iterator.next();
         this.b(sprite);
      }

   }

   @Override
   public void scroll(float offset) {
      super.scroll(offset);
      if (this.mode == 1) {
         // The loop body is empty; the update clause passes camera.j() to each spring background
         // sprite's c() holder. It runs after super.scroll so it reads the new camera position.
         for(Iterator iterator = this.scene.getSpringBackgroundSprites().iterator(); iterator.hasNext(); ((org.andengine.entity.b.a.g)((org.andengine.entity.b.d)iterator.next()).c()).d(this.camera.j())) {
         }
      }

   }

   @Override
   public void setTimeOfDay(SeasonPhase phase) {
      // The base call reloads the SVGs for the phase first. The wallpaper's phase and tint updates
      // follow.
      super.setTimeOfDay(phase);
      this.scene.applyPhase(phase);
      this.scene.applyTint(phase);
   }
}
