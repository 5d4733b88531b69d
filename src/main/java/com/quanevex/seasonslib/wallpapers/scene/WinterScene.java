/*
 * Builds and switches the winter wallpaper scene, with a Christmas variant chosen once in
 * initScene from resources.isChristmas(). initScene must run before populate, since it sets
 * resources, background and the flag. populate attaches the background, an optional Christmas
 * batch and label under the snowman, a star batch under the sky, background and foreground
 * sprites, bodies under the house and the star timer. The phase methods reload SVGs whose file
 * names depend on the flag and show or hide stars, clouds and bodies. applyPreferences reads keys
 * that also depend on the flag and refreshes the countdown label text.
 */
package com.quanevex.seasonslib.wallpapers.scene;

import android.content.SharedPreferences;
import android.opengl.GLES20;

import com.quanevex.seasonslib.preferences.ParticleDensity;
import com.quanevex.seasonslib.util.AppUtils;
import com.quanevex.seasonslib.wallpapers.resources.SceneTextures;
import com.quanevex.seasonslib.wallpapers.scenes.Season;
import com.quanevex.seasonslib.wallpapers.sprites.TwinklingSprite;
import com.quanevex.seasonslib.wallpapers.sprites.SwayingSprite;

import java.util.Random;

import org.andengine.engine.Engine;
import org.andengine.engine.a.a_2;
import org.andengine.engine.b.c.b_2;
import org.andengine.entity.b.d;
import org.andengine.entity.f.a.c;

public class WinterScene extends SeasonScene {
  /**
   * Same object as the inherited wallpaper, cast in initScene; the countdown code reads it under
   * both names.
   */
  com.quanevex.seasonslib.wallpapers.scenes.WinterSeason resources;

  /**
   * Fixed once in initScene; christmasParticles is assigned only when it is true, so every use of
   * that batch below is guarded by it.
   */
  private boolean christmas;
  private c christmasParticles;
  private c stars;
  /**
   * Shared with SnowTimerCallback through package access; the callback receives this before the
   * constructor body runs and reads resources only on a(...) calls.
   */
  Random random = new Random();
  b_2 timer = new b_2(0.6F, true, new SnowTimerCallback(this));

  public WinterScene(a_2 camera, Engine engine, Season season) {
    super(camera, engine, season);
  }

  @Override
  protected void initScene() {
    this.resources = ((com.quanevex.seasonslib.wallpapers.scenes.WinterSeason) this.wallpaper);
    this.background = this.resources.getScene();
    this.christmas = this.resources.isChristmas();
  }

  @Override
  public void populate() {
    a(this.background);

    // The Christmas batch is sized from the same sprite list that is added to it and uses the
    // engine's g() result. Unlike the star batch below, it gets no blend factors.
    if (this.christmas) {
      this.christmasParticles = new c(this.resources.getAtlas(),
              this.resources.getSprites()
                      .size(),
              this.engine.g());

      for (SwayingSprite swayingSprite : this.resources.getSprites()) {
        this.christmasParticles.b(swayingSprite);
      }

      // Label and Christmas batch both hang under the snowman sprite, and the batch starts hidden
      // until twilight or night shows it.
      this.resources.getSnowman()
              .getSprite()
              .b(this.resources.getLabel());
      this.resources.getSnowman()
              .getSprite()
              .b(this.christmasParticles);
      AppUtils.hide(this.christmasParticles);
    }

    // Capacity equals the particle count, so every star added below fits.
    this.stars = new c(this.resources.getAtlas(),
            this.resources.getStars().size(),
            this.engine.g());
    this.stars.a(GLES20.GL_SRC_ALPHA,
            GLES20.GL_ONE_MINUS_SRC_ALPHA);

    for (TwinklingSprite star : this.resources.getStars()) {
      this.stars.b(star);
    }

    this.resources.getSky()
            .getSprite()
            .b(this.stars);
    // Stars start hidden until twilight or night is applied.
    AppUtils.hide(this.stars);

    for (d background : this.resources.getBackgroundSprites()) {
      b(background);
    }

    for (d particle : this.resources.getForegroundSprites()) {
      b(particle);
    }

    // Bodies are attached under the house in one pass and set to d(false) in a second; applyDay
    // also sets d(false), while twilight and night set d(true).
    for (d body : this.resources.getBodies()) {
      this.resources.getHouse()
              .getSprite()
              .b(body);
    }

    for (d body : this.resources.getBodies()) {
      body.d(false);
    }

    a(this.timer);
  }

  @Override
  protected void applyTwilight() {
    String fenceName = "fence.svg";
    String snowManName = "snowman.svg";
    // The Christmas variant swaps only the fence and snowman file names; the folder still follows
    // the phase.
    if (this.christmas) {
      fenceName = "fence_christmas.svg";
      snowManName = "snowman_christmas.svg";
    }
    this.svgLoader.reloadSvg(this.resources.getFence(),
            "svg/winter/night/" + fenceName);
    this.svgLoader.reloadSvg(this.resources.getSnowman(),
            "svg/winter/night/" + snowManName);
    this.svgLoader.reloadSvg(this.resources.getHouse(),
            "svg/winter/night/house.svg");
    this.svgLoader.reloadSvg(this.resources.getMountains(),
            "svg/winter/night/mountains.svg");
    this.svgLoader.reloadSvg(this.resources.getSky(),
            "svg/winter/twilling/sky.svg");

    // Guarded because christmasParticles is never assigned outside the Christmas variant.
    if (this.christmas) {
      AppUtils.show(this.christmasParticles);
    }
    AppUtils.show(this.stars);

    AppUtils.hide(this.resources.getClouds()
                 .getSprite());
    AppUtils.hide(this.resources.getCloudParallax()
                 .getSprite());
    // Bodies get d(true) in twilight and night and d(false) by day.
    for (d body : this.resources.getBodies()) {
      body.d(true);
    }
  }

  @Override
  protected void applyNight() {
    String fenceName = "fence.svg";
    String snowManName = "snowman.svg";
    if (this.christmas) {
      fenceName = "fence_christmas.svg";
      snowManName = "snowman_christmas.svg";
    }
    this.svgLoader.reloadSvg(this.resources.getFence(),
            "svg/winter/night/" + fenceName);
    this.svgLoader.reloadSvg(this.resources.getSnowman(),
            "svg/winter/night/" + snowManName);
    this.svgLoader.reloadSvg(this.resources.getHouse(),
            "svg/winter/night/house.svg");
    this.svgLoader.reloadSvg(this.resources.getMountains(),
            "svg/winter/night/mountains.svg");
    this.svgLoader.reloadSvg(this.resources.getSky(),
            "svg/winter/night/sky.svg");
    if (this.christmas) {
      AppUtils.show(this.christmasParticles);
    }
    AppUtils.show(this.stars);

    AppUtils.hide(this.resources.getClouds()
                 .getSprite());
    AppUtils.hide(this.resources.getCloudParallax()
                 .getSprite());
    for (d body : this.resources.getBodies()) {
      body.d(true);
    }
  }

  @Override
  protected void applyDay() {
    AppUtils.hide(this.stars);
    String fenceName = "fence.svg";
    String snowManName = "snowman.svg";
    if (this.christmas) {
      fenceName = "fence_christmas.svg";
      snowManName = "snowman_christmas.svg";
      AppUtils.hide(this.christmasParticles);
    }
    this.svgLoader.reloadSvg(this.resources.getFence(),
            "svg/winter/day/" + fenceName);
    this.svgLoader.reloadSvg(this.resources.getSnowman(),
            "svg/winter/day/" + snowManName);
    this.svgLoader.reloadSvg(this.resources.getHouse(),
            "svg/winter/day/house.svg");
    this.svgLoader.reloadSvg(this.resources.getMountains(),
            "svg/winter/day/mountains.svg");
    this.svgLoader.reloadSvg(this.resources.getSky(),
            "svg/winter/day/sky.svg");

    AppUtils.show(this.resources.getClouds()
                 .getSprite());
    AppUtils.show(this.resources.getCloudParallax()
                 .getSprite());
    for (d body : this.resources.getBodies()) {
      body.d(false);
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    if ((this.christmas) && (this.resources.getLabel() != null)) {
      updateCountdown();
    }
  }

  @Override
  public void applyPreferences(SharedPreferences sharedPreferences, String key, boolean all) {
    String soundKey;
    String particleKey;
    if ((all) || ("xmas_countdown_key".equals(key))) {
      // Integer.parseInt throws NumberFormatException if the stored string is not a whole number;
      // the default is "1".
      int days = Integer.parseInt(sharedPreferences.getString("xmas_countdown_key",
              "1"));
      // The value is stored on the wallpaper before updateCountdown reads it back through
      // getXmasCountdown.
      this.wallpaper.setXmasCountdown(days);

      updateCountdown();
    }
    String touchKey = "winter_touch_key";
    String cloudKey = "winter_cloud_key";
    soundKey = "winter_sound";
    particleKey = "winter_particle_key";
    if (this.christmas) {
      touchKey = "christmas_touch_key";
      cloudKey = "christmas_cloud_key";
      soundKey = "christmas_sound";
      particleKey = "christmas_particle_key";
    }
    if ((all) || (touchKey.equals(key))) {
      String palette = sharedPreferences.getString(touchKey,
                                                   ParticleDensity.MIDDLE.getCode());
      this.resources.scaleForeground(ParticleDensity.fromCode(palette));
    }
    if ((all) || (cloudKey.equals(key))) {
      String setting = sharedPreferences.getString(cloudKey,
                                                   ParticleDensity.MIDDLE.getCode());
      this.resources.scaleDepthLayers(ParticleDensity.fromCode(setting));
    }
    if ((all) || (soundKey.equals(key))) {
      boolean effect = sharedPreferences.getBoolean(soundKey,
                                                    false);
      this.resources.setMusicPlaying(effect);
    }
    if ((all) || (particleKey.equals(key))) {
      String config = sharedPreferences.getString(particleKey,
                                                  ParticleDensity.MIDDLE.getCode());
      this.resources.scaleBackground(ParticleDensity.fromCode(config));
    }
  }

  /**
   * Setting 2 maps to daysUntilHoliday(4), 3 maps to daysUntilHoliday(5), and every other value,
   * including the default 1, maps to daysUntilHoliday(3). The result is padded and passed to the
   * label's a(...) only when resources and label exist.
   */
  private void updateCountdown() {
    int xmasCountdownSetting = this.wallpaper.getXmasCountdown();

    String xmasCountStr = "";

    if (xmasCountdownSetting == 2) {
      xmasCountStr = AppUtils.daysUntilHoliday(4) + xmasCountStr;
    } else if (xmasCountdownSetting == 3) {
      xmasCountStr = AppUtils.daysUntilHoliday(5) + xmasCountStr;
    } else {
      xmasCountStr = AppUtils.daysUntilHoliday(3) + xmasCountStr;
    }

    // Pad the countdown to three digits
    if (xmasCountStr.length() == 2) {
      xmasCountStr = "0" + xmasCountStr;
    } else if (xmasCountStr.length() == 1) {
      xmasCountStr = "00" + xmasCountStr;
    }

    // resources is null before initScene, and getLabel() may return null, as onResume also checks.
    if ((this.resources != null) && (this.resources.getLabel() != null)) {
      this.resources.getLabel().a(xmasCountStr);
    }
  }

  @Override
  public SceneTextures getSeasonModel() {
    return this.resources.getSnowman();
  }

  @Override
  protected void onActivate() {}

  @Override
  protected void onDeactivate() {}
}
