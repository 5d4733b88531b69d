/*
 * Base class for one seasonal live-wallpaper scene. A static factory picks the subclass for each
 * Season. The class moves the camera on scroll and drag, forwards touches to the foreground
 * sprites, and switches the camera and scale between mode 1 and mode 2. The constructor calls
 * initScene before anything else. Day-phase changes go through setTimeOfDay to the subclass's
 * applyDay, applyTwilight or applyNight hooks. Settings go through applyPreferences. Calls share
 * the mode value, the touchScrolling flag that stops drag from moving the camera, and the bird
 * attached by setBird.
 */
package com.quanevex.seasonslib.wallpapers.scene;

import android.content.SharedPreferences;
import android.view.MotionEvent;

import java.util.Calendar;
import java.util.Iterator;

import org.andengine.engine.Engine;

import com.quanevex.seasonslib.bird.BirdScene;
import com.quanevex.seasonslib.wallpapers.WaveOffsetEntity;
import com.quanevex.seasonslib.wallpapers.dimens.ScreenMetrics;
import com.quanevex.seasonslib.wallpapers.resources.SceneTextures;
import com.quanevex.seasonslib.wallpapers.scenes.AssetLoader;

import com.quanevex.seasonslib.wallpapers.season.Season;
import com.quanevex.seasonslib.wallpapers.season.SeasonPhase;

public abstract class SeasonScene extends org.andengine.entity.d.e {
   private long scrollStartTime;
   /**
    * Set only inside scroll and never cleared here. Once true, drag still clamps its target but no
    * longer moves the camera.
    */
   private boolean touchScrolling;
   protected WaveOffsetEntity background;
   protected Engine engine;
   protected org.andengine.engine.a.a_2 camera;
   private boolean paused = false;
   /**
    * Mode 1 is the scrolling layout used by scroll, drag and applyTouch. activate acts only from 1
    * and sets 2. deactivate acts only from 2 and sets 1.
    */
   protected int mode = 1;
   protected BirdScene bird;
   protected SeasonPhase timeOfDay = SeasonPhase.DAY;
   protected AssetLoader svgLoader;
   protected com.quanevex.seasonslib.wallpapers.scenes.Season wallpaper;

   public SeasonScene(org.andengine.engine.a.a_2 camera, Engine engine, com.quanevex.seasonslib.wallpapers.scenes.Season wallpaper) {
      this.camera = camera;
      this.engine = engine;
      this.wallpaper = wallpaper;
      this.svgLoader = wallpaper.getHost();
      // initScene runs inside the superclass constructor, before subclass field initializers. Any
      // subclass field given an initializer would overwrite what initScene assigned.
      this.initScene();
   }

   /**
    * Maps each Season value to its scene class. Any value not listed reaches default and throws
    * IllegalArgumentException.
    */
   public static SeasonScene create(Season season, org.andengine.engine.a.a_2 camera, Engine engine,
         com.quanevex.seasonslib.wallpapers.scenes.Season wallpaper) {
      switch (season) {
         case SPRING:
            return new SpringScene(camera, engine, wallpaper);
         case SUMMER:
            return new SummerScene(camera, engine, wallpaper);
         case AUTUMN:
            return new AutumnScene(camera, engine, wallpaper);
         case HALLOWEEN:
            return new HalloweenScene(camera, engine, wallpaper);
         case WINTER:
            return new WinterScene(camera, engine, wallpaper);
         // CHRISTMAS reuses WinterScene, so both values get the same scene class.
         case CHRISTMAS:
            return new WinterScene(camera, engine, wallpaper);
         case EASTER:
            return new EasterScene(camera, engine, wallpaper);
         default:
            throw new IllegalArgumentException("unknown seasons");
      }
   }

   public void scroll(float offset) {
      // Any offset other than 0, 0.5 or 1 turns off manual dragging.
      if (offset != 0.0F && offset != 1.0F && (double)offset != 0.5D) {
         this.touchScrolling = true;
      }

      if (this.mode == 1) {
         // Maps offset 0..1 to the same range that drag clamps to. Offset 0 gives f()/2, offset
         // 0.5 gives maxViewHeight/2, and offset 1 gives maxViewHeight - f()/2.
         this.camera.a(ScreenMetrics.maxViewHeight * offset - this.camera.f() / 2.0F * (offset * 2.0F - 1.0F), this.camera.k());
      }

   }

   protected abstract void applyDay();

   protected abstract void applyNight();

   public abstract void applyPreferences(SharedPreferences preferences, String key, boolean all);

   protected abstract void applyTwilight();

   /**
    * In mode 1 the event x is shifted by the camera's left edge, j() - f()/2. In the other mode x
    * is also scaled by maxViewHeight/longSide and y by longSide/shortSide.
    */
   private void applyTouch(org.andengine.entity.b.d sprite, MotionEvent event) {
      if (this.mode == 1) {
         ((org.andengine.entity.b.a.d)sprite.c()).a(this.camera.j() - this.camera.f() / 2.0F + event.getX(), event.getY());
      } else {
         ((org.andengine.entity.b.a.d)sprite.c()).a(this.camera.j() - this.camera.f() / 2.0F + event.getX() * ScreenMetrics.maxViewHeight / ScreenMetrics.longSide, event.getY() * ScreenMetrics.longSide / ScreenMetrics.shortSide);
      }

   }

   public void activate() {
      if (this.mode == 1) {
         this.mode = 2;
         this.onActivate();
         // onActivate runs first so the subclass can resize its layers. updateScale then reads
         // camera.f() and g() before the camera calls below.
         this.updateScale();
         if (this.camera != null) {
            this.camera.a(ScreenMetrics.maxViewHeight / 2.0F, this.camera.k());
            this.camera.a(0.0F, 0.0F, ScreenMetrics.maxViewHeight, ScreenMetrics.longSide);
         }

      }
   }

   public void deactivate() {
      if (this.mode == 2) {
         this.mode = 1;
         this.onDeactivate();
         this.updateScale();
         if (this.camera != null) {
            this.camera.a(0.0F, 0.0F, ScreenMetrics.shortSide, ScreenMetrics.longSide);
         }

      }
   }

   public void dispatchTouch(MotionEvent event, boolean touching) {
      Iterator iterator = this.wallpaper.getForegroundSprites().iterator();

      while(iterator.hasNext()) {
         // Every foreground sprite gets the touching flag. Only touching events move the sprite to
         // the event position.
         org.andengine.entity.b.d sprite = (org.andengine.entity.b.d)iterator.next();
         sprite.d(touching);
         if (touching) {
            this.applyTouch(sprite, event);
         }
      }

   }

   public void drag(float dx) {
      if (this.mode == 1) {
         // The dx parameter is reused to hold the clamped target. For example, a target below
         // f()/2 is raised to f()/2, and a target above maxViewHeight - f()/2 is lowered to that
         // bound.
         float x = this.camera.j() + dx;
         if (x < this.camera.f() / 2.0F) {
            dx = this.camera.f() / 2.0F;
         } else {
            dx = x;
            if (x > ScreenMetrics.maxViewHeight - this.camera.f() / 2.0F) {
               dx = ScreenMetrics.maxViewHeight - this.camera.f() / 2.0F;
            }
         }

         // Records only the first drag, while the field is still zero.
         if (this.scrollStartTime == 0L) {
            this.scrollStartTime = this.currentTimeMillis();
         }

         if (!this.touchScrolling) {
            this.camera.a(dx, this.camera.k());
         }

      }
   }

   public abstract SceneTextures getSeasonModel();

   protected abstract void initScene();

   public abstract void populate();

   protected abstract void onActivate();

   protected abstract void onDeactivate();

   public void onPause() {
   }

   public void onResume() {
   }

   /**
    * The two scene-graph calls go to the engine inside a Runnable. The bird field and the stop,
    * touch-area and reset calls run directly in this method.
    */
   public void setBird(final BirdScene birdScene) {
      this.engine.a(new Runnable() {
         @Override
         public void run() {
            birdScene.getRoot().B();
            // The bird root goes under the sprite of getSeasonModel(), so each subclass picks
            // which texture layer holds the bird.
            SeasonScene.this.getSeasonModel().getSprite().b(birdScene.getRoot());
         }
      });
      this.bird = birdScene;
      birdScene.stop();
      birdScene.attachTouchAreas(this);
      birdScene.resetPosition();
   }

   public void setTimeOfDay(SeasonPhase phase) {
      this.timeOfDay = phase;
      // Both twilight phases share applyTwilight. A phase not listed is only stored in timeOfDay.
      if (phase == SeasonPhase.DAY) {
         this.applyDay();
      } else if (phase == SeasonPhase.TWINIGHT_EVENING) {
         this.applyTwilight();
      } else if (phase == SeasonPhase.NIGHT) {
         this.applyNight();
      } else if (phase == SeasonPhase.TWINIGHT_MORNING) {
         this.applyTwilight();
      }

   }

   public void updateBackground(float offset) {
      this.background.setParallaxValue(offset);
   }

   private void updateScale() {
      ScreenMetrics.scaleX = this.camera.f() / ScreenMetrics.shortSide;
      ScreenMetrics.scaleY = this.camera.g() / ScreenMetrics.longSide;
   }

   public void reset() {
      // bird stays null until setBird has run.
      if (this.bird != null) {
         this.bird.getRoot().B();
      }

      this.R();
      this.C();
      this.T();
      this.h_();
      this.D();
      this.F();
   }

   public void loadPreferences(SharedPreferences preferences) {
      // all=true with an empty key makes every key branch in applyPreferences run.
      this.applyPreferences(preferences, "", true);
   }

   private long currentTimeMillis() {
      return Calendar.getInstance().getTimeInMillis();
   }
}
