/*
 * Builds and switches the summer wallpaper scene. initScene casts the wallpaper to SummerSeason
 * and must run before populate. populate attaches the background, a star batch under the sky, the
 * two ships and the particle sprites under the islands, the foreground sprites and the star timer,
 * and builds the day ship's two-leg path and the sea and wave modifiers. applyDay, applyTwilight
 * and applyNight reload the phase SVGs, set three-float a(...) values, and show or hide ships,
 * clouds and stars. applyPreferences stores ship and star flags that the setters apply at once
 * only in the matching phase; otherwise the next phase method applies them.
 */
package com.quanevex.seasonslib.wallpapers.scene;

import android.content.SharedPreferences;
import android.opengl.GLES20;

import com.quanevex.seasonslib.preferences.ParticleDensity;
import com.quanevex.seasonslib.util.AppUtils;
import com.quanevex.seasonslib.wallpapers.dimens.ScreenMetrics;
import com.quanevex.seasonslib.wallpapers.resources.SceneTextures;
import com.quanevex.seasonslib.wallpapers.season.SeasonPhase;
import com.quanevex.seasonslib.wallpapers.scenes.Season;
import com.quanevex.seasonslib.wallpapers.sprites.TwinklingSprite;

import java.util.Random;

import org.andengine.engine.Engine;
import org.andengine.engine.a.a_2;
import org.andengine.engine.b.c.b_2;
import org.andengine.entity.a.j;
import org.andengine.entity.a.l;
import org.andengine.entity.a.m;
import org.andengine.entity.a.o;
import org.andengine.entity.a.p;
import org.andengine.entity.b.d;
import org.andengine.entity.f.a.c;
import org.andengine.entity.f.h;

public class SummerScene extends SeasonScene {
  /**
   * Same object as the inherited wallpaper, cast in initScene and null until then; populate, the
   * phase methods and applyPreferences all read it, and calls through wallpaper or resources reach
   * the same object.
   */
  com.quanevex.seasonslib.wallpapers.scenes.SummerSeason resources;

  /**
   * Preference flags kept apart from the sprites' own visibility, so that the phase methods can
   * decide what to show after each switch.
   */
  private boolean shipVisible;
  private boolean nightShipVisible;
  private c particles;
  /**
   * Stays false until applyPreferences runs, whose default for summer_more_stars is true.
   */
  private boolean moreStars = false;
  /**
   * Shared with ParticleTimerCallback through package access.
   */
  Random random = new Random();
  /**
   * The callback receives this before the constructor body runs; it only stores the reference, and
   * reads resources on a(...) calls, which need initScene to have set them.
   */
  b_2 timer = new b_2(0.6F, true, new ParticleTimerCallback(this));

  public SummerScene(a_2 camera, Engine engine, Season season) {
    super(camera, engine, season);
  }

  @Override
  protected void initScene() {
    this.resources = ((com.quanevex.seasonslib.wallpapers.scenes.SummerSeason) this.wallpaper);

    this.background = this.resources.getScene();
  }

  @Override
  public void populate() {
    a(this.background);

    o moveOrigin = new o(2.0F, 1.0F, 3.0F);
    moveOrigin.a(new RestartOnFinishListener(this));

    // The batch is sized from the same star list that is iterated below, so the size and the stars
    // added stay in step.
    this.particles = new c(this.resources.getTextureAtlas()
            , this.resources.getStars().size()
            , this.svgLoader.getVertexBufferManager());
    // GL_SRC_ALPHA with GL_ONE_MINUS_SRC_ALPHA is the standard alpha-blending factor pair.
    this.particles.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

    for (TwinklingSprite star : this.resources.getStars()) {
      this.particles.b(star);
    }

    // The batch hangs under the sky sprite and starts hidden; only applyNight and setMoreStars
    // show it, and both do so only in the night phase with moreStars set.
    this.resources.getSky()
            .getSprite()
            .b(this.particles);
    AppUtils.hide(this.particles);

    // These starting values mix the two listeners: f(true) as in ShipEnterListener, and b(-1) as
    // in ShipExitListener.
    this.resources.getDayShip().f(true);
    this.resources.getDayShip().d(0.0F, 0.0F);
    this.resources.getDayShip().b(-1);
    // The night ship gets b(3) once here and stays hidden until applyNight finds nightShipVisible
    // set.
    this.resources.getNightShip().b(3);

    AppUtils.hide(this.resources.getNightShip());

    this.resources.getIslands()
            .getSprite()
            .b(this.resources.getDayShip());
    this.resources.getIslands()
            .getSprite()
            .b(this.resources.getNightShip());

    // Endpoints scale with ScreenMetrics.scale: at scale 1.5 the first leg runs from 1740 to -225
    // with first argument 35, and the second leg runs back from -225 to 1740 with 80, each with
    // its own listener.
    l dayShipIncoming = new l(35.0F, 1160.0F * ScreenMetrics.scale, -150.0F * ScreenMetrics.scale, new ShipEnterListener(this));

    l dayShipOutbound = new l(80.0F, -150.0F * ScreenMetrics.scale, 1160.0F * ScreenMetrics.scale, new ShipExitListener(this));

    // The outbound leg starts at the value the incoming leg ends at, -150 times scale, so joining
    // them leaves no gap.
    p dayShipPath = new p(dayShipIncoming,
            dayShipOutbound);
    j shipMovement = new j(dayShipPath);
    this.resources.getDayShip().a(shipMovement);

    animateSea();

    for (d particle : this.resources.getParticles()) {
      particle.b(1);
      this.resources.getIslands()
              .getSprite()
              .b(particle);
    }

    for (d foreground : this.resources.getForegroundSprites()) {
      b(foreground);
    }

    // The timer goes to a(...) last, after every star it reaches through ParticleTimerCallback is
    // already in the batch.
    a(this.timer);
  }

  /**
   * The main sea gets a three-step o chain whose values go 1.0 to 1.05, back to 1.0, then 1.0 to
   * 1.0 with first argument 0.7, so the chain ends where it began; the dark and light layers get
   * the day wave set with differing first arguments.
   */
  private void animateSea() {
    h sea = this.resources.getSea().getSprite();
    // d receives half of j() and 0; for a sea whose j() is 800, that is 400 and 0.
    sea.d(sea.j() / 2.0F, 0.0F);
    sea.a(new j(new p(new o(2.1F, 1.0F, 1.05F), new o(2.1F, 1.05F, 1.0F), new o(0.7F, 1.0F, 1.0F))));

    addWave(this.resources.getSeaDark()
                    .getSprite(),
            2.6F,
            1.5F,
            1.9F);
    addWave(this.resources.getSeaLight()
                    .getSprite(),
            1.77F,
            1.17F,
            1.3F);
  }

  /**
   * Always passes isNight false, so the day offsets of 5 and 30 times scale are used and the o
   * steps are attached.
   */
  private void addWave(h wave, float v, float h, float s) {
    addWaveModifiers(wave,
            v,
            h,
            s,
            false);
  }

  /**
   * Builds three out-and-back pairs around the wave's current u() and v(), read once at call time,
   * so the offsets are relative to where the wave sits when this runs. v is the first argument of
   * both m steps, h of both l steps and s of both o steps. In the day case at scale 2, v() goes to
   * v()+10 and back, u() goes to u()+60 and back, and the o values go 1.0 to 0.9 and back.
   */
  private void addWaveModifiers(h wave, float v, float h, float s, boolean isNight) {
    // Night offsets are smaller: 3 and 10 against 5 and 30, each multiplied by
    // ScreenMetrics.scale.
    float topY = isNight ? 3.0F : 5.0F;
    m moveTop = new m(v,
            wave.v(),
            wave.v() + topY * ScreenMetrics.scale);
    m moveBottom = new m(v,
            wave.v() + topY * ScreenMetrics.scale,
            wave.v());
    o eleScaleBottom = new o(s,
            1.0F,
            0.9F);
    o eleScaleTop = new o(s,
            0.9F,
            1.0F);
    p waveScale = new p(eleScaleBottom,
            eleScaleTop);
    p waveY = new p(moveTop,
            moveBottom);

    float leftX = isNight ? 10.0F : 30.0F;
    l moveLeft = new l(h,
            wave.u(),
            wave.u() + leftX * ScreenMetrics.scale);
    l moveRight = new l(h,
            wave.u() + leftX * ScreenMetrics.scale,
            wave.u());
    p waveX = new p(moveLeft,
            moveRight);

    j yModifier = new j(waveY);
    j xModifier = new j(waveX);
    j eleScaleModifier = new j(waveScale);

    wave.a(yModifier);
    wave.a(xModifier);
    // The o pair is built in both cases but attached only for day waves, so s has no effect when
    // isNight is true; the night ship is called with s of 0.0.
    if (!isNight) {
      wave.a(eleScaleModifier);
    }
  }

  @Override
  protected void applyTwilight() {
    this.svgLoader.reloadSvg(this.resources.getSky(),
            "svg/summer/twilling/sky.svg");
    this.svgLoader.reloadSvg(this.resources.getBeach(),
            "svg/summer/day/beach.svg");
    this.svgLoader.reloadSvg(this.resources.getSeaDark(),
            "svg/summer/twilling/sea_dark.svg");
    this.svgLoader.reloadSvg(this.resources.getSea(),
            "svg/summer/twilling/sea.svg");
    this.svgLoader.reloadSvg(this.resources.getSeaLight(),
            "svg/summer/twilling/sea_light.svg");
    this.svgLoader.reloadSvg(this.resources.getTree(),
            "svg/summer/day/tree.svg");

    this.resources.getTree()
            .getSprite()
            .a(1.0F,
                    0.6F,
                    0.5F);
    this.resources.getBeach()
            .getSprite()
            .a(1.0F,
                    0.8F,
                    0.9F);
    this.resources.getGrass()
            .getSprite()
            .a(1.0F,
                    0.6F,
                    0.9F);
    this.resources.getGrassFront()
            .getSprite()
            .a(1.0F,
                    0.6F,
                    0.9F);
    this.resources.getIslands()
            .getSprite()
            .a(1.0F,
                    0.6F,
                    0.9F);
    this.resources.getIslands()
            .getSprite()
            .a(1.0F,
                    0.6F,
                    0.9F);
    this.resources.getDayShip()
            .a(1.0F,
                    0.8F,
                    0.9F);
    this.resources.getClouds()
            .getSprite()
            .a(1.0F,
                    0.3F,
                    0.4F);
    this.resources.getCloudsFront()
            .getSprite()
            .a(1.0F,
                    0.3F,
                    0.4F);

    // The day ship is shown only with shipVisible set; with the flag off, its visibility is left
    // as it was.
    AppUtils.hide(this.resources.getNightShip());
    if (isShipVisible()) {
      AppUtils.show(this.resources.getDayShip());
    }
    AppUtils.show(this.resources.getClouds()
                 .getSprite());
    AppUtils.show(this.resources.getCloudsFront()
                 .getSprite());

    // Stars are hidden in twilight regardless of moreStars.
    AppUtils.hide(this.particles);
  }

  @Override
  protected void applyNight() {
    this.svgLoader.reloadSvg(this.resources.getBeach(),
            "svg/summer/night/beach.svg");
    this.svgLoader.reloadSvg(this.resources.getSeaDark(),
            "svg/summer/night/sea_dark.svg");
    this.svgLoader.reloadSvg(this.resources.getSea(),
            "svg/summer/night/sea.svg");
    this.svgLoader.reloadSvg(this.resources.getSeaLight(),
            "svg/summer/night/sea_light.svg");
    this.svgLoader.reloadSvg(this.resources.getSky(),
            "svg/summer/night/sky.svg");
    this.svgLoader.reloadSvg(this.resources.getTree(),
            "svg/summer/night/tree.svg");

    AppUtils.hide(this.resources.getDayShip());
    // The night ship gets the smaller night offsets and no scale steps, at its first night only:
    // its loops keep running while it is hidden.
    if (this.resources.getNightShip().E() == 0) {
      addWaveModifiers(this.resources.getNightShip(),
              2.8F,
              2.2F,
              0.0F,
              true);
    }

    this.resources.getGrass()
            .getSprite()
            .a(0.1F,
                    0.1F,
                    0.55F);
    this.resources.getGrassFront()
            .getSprite()
            .a(0.1F,
                    0.1F,
                    0.55F);
    this.resources.getIslands()
            .getSprite()
            .a(0.2F,
                    0.1F,
                    1.0F);

    this.resources.getTree()
            .getSprite()
            .a(1.0F,
                    1.0F,
                    1.0F);
    this.resources.getBeach()
            .getSprite()
            .a(1.0F,
                    1.0F,
                    1.0F);

    // The night ship and stars appear only when their flags are set; with a flag off they keep
    // their previous state, which applyDay and applyTwilight leave hidden.
    if (isNightShipVisible()) {
      AppUtils.show(this.resources.getNightShip());
    }

    AppUtils.hide(this.resources.getClouds()
                 .getSprite());
    AppUtils.hide(this.resources.getCloudsFront()
                 .getSprite());
    if (isMoreStars()) {
      AppUtils.show(this.particles);
    }
  }

  @Override
  protected void applyDay() {
    this.svgLoader.reloadSvg(this.resources.getBeach(),
            "svg/summer/day/beach.svg");
    this.svgLoader.reloadSvg(this.resources.getSeaDark(),
            "svg/summer/day/sea_dark.svg");
    this.svgLoader.reloadSvg(this.resources.getSea(),
            "svg/summer/day/sea.svg");
    this.svgLoader.reloadSvg(this.resources.getSeaLight(),
            "svg/summer/day/sea_light.svg");
    this.svgLoader.reloadSvg(this.resources.getSky(),
            "svg/summer/day/sky.svg");
    this.svgLoader.reloadSvg(this.resources.getTree(),
            "svg/summer/day/tree.svg");

    this.resources.getGrass()
            .getSprite()
            .a(1.0F,
                    1.0F,
                    1.0F);
    this.resources.getGrassFront()
            .getSprite()
            .a(1.0F,
                    1.0F,
                    1.0F);
    this.resources.getIslands()
            .getSprite()
            .a(1.0F,
                    1.0F,
                    1.0F);
    this.resources.getTree()
            .getSprite()
            .a(1.0F,
                    1.0F,
                    1.0F);
    this.resources.getBeach()
            .getSprite()
            .a(1.0F,
                    1.0F,
                    1.0F);
    this.resources.getDayShip()
            .a(1.0F,
                    1.0F,
                    1.0F);
    this.resources.getClouds()
            .getSprite()
            .a(1.0F,
                    1.0F,
                    1.0F);
    this.resources.getCloudsFront()
            .getSprite()
            .a(1.0F,
                    1.0F,
                    1.0F);

    AppUtils.show(this.resources.getClouds()
                 .getSprite());
    AppUtils.show(this.resources.getCloudsFront()
                 .getSprite());
    // The night ship and star batch are hidden unconditionally; the day ship is shown only with
    // shipVisible set.
    AppUtils.hide(this.resources.getNightShip());
    if (isShipVisible()) {
      AppUtils.show(this.resources.getDayShip());
    }
    AppUtils.hide(this.particles);
  }

  private boolean isShipVisible() {
    return this.shipVisible;
  }

  /**
   * Always stores the flag, but touches the day ship only outside night: at night applyNight keeps
   * it hidden, and the stored flag is applied by the next applyTwilight or applyDay. Example:
   * switching the ship off at night stores false, and the following applyDay leaves the ship
   * hidden.
   */
  private void setShipVisible(boolean value) {
    this.shipVisible = value;
    if (this.timeOfDay != SeasonPhase.NIGHT) {
      AppUtils.setEntityVisible(this.resources.getDayShip(), value);
    }
  }

  private boolean isNightShipVisible() {
    return this.nightShipVisible;
  }

  /**
   * Mirror of setShipVisible for the night ship: the change is applied at once only during night,
   * and in other phases the flag waits for the next applyNight.
   */
  private void setNightShipVisible(boolean value) {
    this.nightShipVisible = value;
    if (this.timeOfDay == SeasonPhase.NIGHT) {
      AppUtils.setEntityVisible(this.resources.getNightShip(), value);
    }
  }

  @Override
  public void applyPreferences(SharedPreferences sharedPreferences, String key, boolean all) {
    String touchKey;
    if ((all) || ("summer_touch_key".equals(key))) {
      touchKey = sharedPreferences.getString("summer_touch_key",
                                             ParticleDensity.MIDDLE.getCode());
      this.wallpaper.scaleForeground(ParticleDensity.fromCode(touchKey));
    }
    String cloudKey;
    if ((all) || ("summer_cloud_key".equals(key))) {
      cloudKey = sharedPreferences.getString("summer_cloud_key",
                                             ParticleDensity.MIDDLE.getCode());
      this.wallpaper.scaleDepthLayers(ParticleDensity.fromCode(cloudKey));
    }
    String seaKey;
    if ((all) || ("summer_sound".equals(key))) {
      boolean soundEnabled = sharedPreferences.getBoolean("summer_sound",
                                                          false);
      this.wallpaper.setMusicPlaying(soundEnabled);
    }
    if ((all) || ("summer_sea_particle_key".equals(key))) {
      seaKey = sharedPreferences.getString("summer_sea_particle_key",
                                           ParticleDensity.MIDDLE.getCode());
      this.resources.scaleBackground(ParticleDensity.fromCode(seaKey));
    }
    if ((all) || ("summer_ship_key".equals(key))) {
      setShipVisible(sharedPreferences.getBoolean("summer_ship_key",
                                                  true));
    }
    if ((all) || ("summer_night_ship_key".equals(key))) {
      setNightShipVisible(sharedPreferences.getBoolean("summer_night_ship_key",
                                                       true));
    }
    // setMoreStars passes particles, which only populate creates, so in the night phase this block
    // relies on populate having run first.
    if ((all) || ("summer_more_stars".equals(key))) {
      setMoreStars(sharedPreferences.getBoolean("summer_more_stars",
                                                true));
    }
  }

  private boolean isMoreStars() {
    return this.moreStars;
  }

  /**
   * Same pattern as the ship setters: the batch's visibility changes at once only at night;
   * otherwise applyNight applies the stored flag later.
   */
  private void setMoreStars(boolean value) {
    this.moreStars = value;
    if (this.timeOfDay == SeasonPhase.NIGHT) {
      AppUtils.setEntityVisible(this.particles, value);
    }
  }

  @Override
  public SceneTextures getSeasonModel() {
    return this.resources.getTree();
  }

  @Override
  protected void onActivate() {}

  @Override
  protected void onDeactivate() {}
}
