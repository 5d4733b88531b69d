/*
 * Runs the live wallpaper service through WallpaperHarness and checks what each season,
 * preference, touch, clock change and lifecycle event does to the scene, the bird, notifications
 * and broadcasts. Tests write preferences to steer the running service, call settle or advance to
 * let queued work and timed checks run, and read private fields by name through
 * WallpaperHarness.field. Before each test the default time zone is replaced so the device clock
 * reads noon; some tests move it to night or twilight, and the original zone is restored
 * afterwards.
 */
package com.quanevex.seasonslib.wallpapers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.MotionEvent;

import com.quanevex.seasonslib.SeasonsPreferences;
import com.quanevex.seasonslib.bird.NeedType;
import com.quanevex.seasonslib.bird.activity.MainActivity;
import com.quanevex.seasonslib.bird.storage.BirdDatabaseHelper;
import com.quanevex.seasonslib.util.AppUtils;
import com.quanevex.seasonslib.wallpapers.dimens.ScreenMetrics;
import com.quanevex.seasonslib.wallpapers.scene.*;
import com.quanevex.seasonslib.wallpapers.season.Season;

import org.andengine.entity.b.d;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {
    private static final String SEASON_KEY = "current_selected_season_id_key";
    /**
     * Captured when the test instance is built, before noon() replaces the default, so restoreZone
     * can put the real zone back.
     */
    private final TimeZone deviceZone = TimeZone.getDefault();
    private final Application app = RuntimeEnvironment.getApplication();

    /** Sets the device clock's zone so that its wall-clock time is the given minute of the day. */
    private static void wallClock(int minuteOfDay) {
        // Current UTC minute of the day; the offset below is the wanted minute minus this, wrapped
        // into −720..719 so it stays within twelve hours.
        long utcMinute = System.currentTimeMillis() / 60000 % 1440;
        // Example: wanting 02:00 (120) while UTC reads 23:00 (1380) gives (120 − 1380) % 1440 =
        // −1260, then +1440 + 720 = 900, % 1440 = 900, − 720 = 180, so the zone is UTC+3 and the
        // clock reads 02:00.
        long offset = ((minuteOfDay - utcMinute) % 1440 + 1440 + 720) % 1440 - 720;
        TimeZone.setDefault(new SimpleTimeZone((int) (offset * 60000), "test"));
    }

    @Before
    public void noon() {
        wallClock(12 * 60);
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(deviceZone);
    }

    private WallpaperHarness start(Season season) {
        // The season code is stored before the harness exists so the service starts on it; settle
        // lets the first load finish.
        WallpaperHarness.prefs().edit().putInt(SEASON_KEY, season.getCode()).commit();
        WallpaperHarness h = new WallpaperHarness();
        h.settle();
        return h;
    }

    private static <T> T model(WallpaperHarness h) {
        // The caller's variable type fixes T, so a field of another type fails only at that
        // assignment.
        return WallpaperHarness.field(h.service.wallpaperScene, "resources");
    }

    private static List<String> sources(com.quanevex.seasonslib.wallpapers.resources.SceneTextures textures) {
        List<String> paths = new ArrayList<>();
        // Collects each atlas source's path, showing which SVG file a scene element currently
        // uses.
        for (org.andengine.opengl.texture.atlas.a.a.b_2 source : textures.getAtlas().n()) paths.add(source.path);
        return paths;
    }

    @Test
    public void eachStoredSeasonLoadsAndTheDateRuleChoosesWhenNoneIsStored() {
        // Each row pairs a season with its expected scene class and an asset path that must appear
        // in the scene description; Christmas reuses WinterScene with its own snowman.
        Object[][] cases = {
                {Season.SPRING, SpringScene.class, "svg/spring/day/trees.svg"},
                {Season.SUMMER, SummerScene.class, "svg/summer/day/ship.svg"},
                {Season.AUTUMN, AutumnScene.class, "svg/autumn/day/trees.svg"},
                {Season.HALLOWEEN, HalloweenScene.class, "svg/halloween/night/thunder.svg"},
                {Season.WINTER, WinterScene.class, "svg/winter/day/snowman.svg"},
                {Season.EASTER, EasterScene.class, "svg/easter/day/rabbit.svg"},
                {Season.CHRISTMAS, WinterScene.class, "svg/winter/day/snowman_christmas.svg"},
        };
        for (Object[] c : cases) {
            WallpaperHarness h = start((Season) c[0]);
            assertEquals(c[1], h.service.wallpaperScene.getClass());
            // The service's scene field and the scene reported through k() must be the same
            // object.
            assertSame(h.service.wallpaperScene, h.service.k().getScene());
            assertTrue(c[0] + " shows " + c[2], h.service.k().describeScene().contains((String) c[2]));
            // The scene's timers, modifiers and particles run (ship, thunder, twinkling stars).
            h.service.k().tick(5);
            // Each case's service is destroyed before the next season starts.
            h.controller.destroy();
        }

        // With the store cleared, the service must store and show Season.current(); cases is
        // indexed by the season's ordinal, so this check relies on the rows following Season's
        // order.
        WallpaperHarness.prefs().edit().clear().commit();
        WallpaperHarness h = new WallpaperHarness();
        h.settle();
        Season byDate = Season.current();
        assertEquals(byDate, new SeasonsPreferences(app).getCurrentSeason());
        assertEquals(byDate == Season.CHRISTMAS ? WinterScene.class : cases[byDate.ordinal()][1], h.service.wallpaperScene.getClass());
    }

    @Test
    public void aSeasonChosenInTheSettingsReloadsTheSceneBetweenStartedAndFinishedBroadcasts() {
        // Winter sound is enabled first so the test can watch the old scene's music before and
        // after the switch.
        WallpaperHarness.prefs().edit().putBoolean("winter_sound", true).commit();
        WallpaperHarness h = start(Season.WINTER);
        org.andengine.audio.music.a_2 music = WallpaperHarness.field(WallpaperHarness.field(h.service, "seasonRenderer"), "music");
        assertTrue(music.j());
        // Collects the started extra of each change broadcast; the switch must send true and then
        // false, in that order.
        final List<Boolean> started = new ArrayList<>();
        android.support.v4.content.LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                started.add(intent.getBooleanExtra("_key_change_season_started", false));
            }
        }, new IntentFilter("action_change_season_ui"));

        // A new season code written while the service runs must reload the scene once settle runs.
        WallpaperHarness.prefs().edit().putInt(SEASON_KEY, Season.EASTER.getCode()).commit();
        h.settle();

        assertEquals(EasterScene.class, h.service.wallpaperScene.getClass());
        assertSame(h.service.wallpaperScene, h.service.k().getScene());
        assertEquals(List.of(true, false), started);
        assertFalse(music.j());
    }

    @Test
    public void theThreeMinuteCheckSwitchesToTheCalendarSeasonAndSaysSo() {
        Season byDate = Season.current();
        Season other = byDate == Season.SUMMER ? Season.WINTER : Season.SUMMER;
        // At start, the last-seen calendar season matches today's, so no switch happens then.
        WallpaperHarness.prefs().edit().putInt("saved_auto_season_id_key", byDate.getCode()).commit();
        WallpaperHarness h = start(byDate);
        // The calendar season was last seen as another one, which is also the chosen season.
        WallpaperHarness.prefs().edit().putInt("saved_auto_season_id_key", other.getCode()).putInt(SEASON_KEY, other.getCode()).commit();
        h.settle();
        Class<?> otherScene = h.service.wallpaperScene.getClass();

        // advance(170) stays short of the three-minute check, so the chosen scene remains; the
        // next 15 pass it, and the check switches to the calendar season.
        h.advance(170);
        assertSame(otherScene, h.service.wallpaperScene.getClass());
        h.advance(15);

        assertEquals(byDate, new SeasonsPreferences(app).getCurrentSeason());
        assertNotSame(otherScene, h.service.wallpaperScene.getClass());
        // The switch is announced as notification 3 on seasons_channel, naming the season.
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(3);
        assertEquals("seasons_channel", n.getChannelId());
        assertEquals(Season.getName(app, byDate) + " season is now on your wallpaper", n.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void theSceneFollowsTheDayPhasesOfTheSunCalculator() {
        // Starting at 02:00 device time, the summer scene must load its night tree and night ship.
        wallClock(2 * 60);
        WallpaperHarness h = start(Season.SUMMER);
        com.quanevex.seasonslib.wallpapers.scenes.SummerSeason summer = model(h);
        org.andengine.entity.f.a.c stars = WallpaperHarness.field(h.service.wallpaperScene, "particles");
        assertTrue(sources(summer.getTree()).contains("svg/summer/night/tree.svg"));
        assertTrue(summer.getNightShip().q());
        assertFalse(summer.getDayShip().q());
        assertTrue(stars.q());
        // The stars follow summer_more_stars as soon as it is written, without settle.
        WallpaperHarness.prefs().edit().putBoolean("summer_more_stars", false).commit();
        assertFalse(stars.q());

        // Ten minutes after sunset at the fallback place (New York) is evening twilight.
        TimeZone newYork = TimeZone.getTimeZone("America/New_York");
        // These coordinates are the fallback place, because the service is given no location here.
        Calendar sunset = com.b.sun.SunTimes.getSunset(40.729047, -74.006767, newYork, Calendar.getInstance(newYork), -0.8333);
        wallClock(sunset.get(Calendar.HOUR_OF_DAY) * 60 + sunset.get(Calendar.MINUTE) + 10);
        // Each clock move is followed by advance(180), so the service re-evaluates the phase
        // before the checks.
        h.advance(180);
        assertTrue(sources(summer.getSky()).contains("svg/summer/twilling/sky.svg"));
        assertFalse(summer.getNightShip().q());

        wallClock(12 * 60);
        h.advance(180);
        assertTrue(summer.getDayShip().q());
        assertTrue(summer.getClouds().getSprite().q());
        assertFalse(summer.getNightShip().q());

        // The next night the night ship sways as before: one up-down and one side-to-side loop.
        wallClock(2 * 60);
        h.advance(180);
        assertTrue(summer.getNightShip().q());
        assertEquals(2, summer.getNightShip().E());
    }

    @Test
    public void perSeasonPreferencesReachTheScene() {
        WallpaperHarness h = start(Season.SUMMER);
        com.quanevex.seasonslib.wallpapers.scenes.SummerSeason summer = model(h);
        // The preferences are written after the scene is built, so the scene must pick them up
        // while running.
        WallpaperHarness.prefs().edit().putString("summer_touch_key", "3").putString("summer_sea_particle_key", "1")
                .putString("summer_cloud_key", "4").putBoolean("summer_ship_key", false).putBoolean("summer_sound", true).commit();

        d touch = summer.getForegroundSprites().get(0);
        // Expected rates and maximum for touch value 3 and sea value 1; cloud value 4 must give a
        // factor of 0.
        assertArrayEquals(new float[] {18f, 32.4f}, touch.getRates(), 0.01f);
        assertEquals(65, touch.getParticlesMaximum());
        d sea = summer.getParticles().get(0);
        assertArrayEquals(new float[] {3f, 5f}, sea.getRates(), 0.01f);
        assertEquals(10, sea.getParticlesMaximum());
        assertEquals(0f, (float) WallpaperHarness.field(summer.getClouds().getWallpaper(), "factor"), 0f);
        assertFalse(summer.getDayShip().q());
        org.andengine.audio.music.a_2 music = WallpaperHarness.field(summer, "music");
        assertTrue(music.j());
        h.controller.destroy();

        WallpaperHarness.prefs().edit().putString("xmas_countdown_key", "2").commit();
        h = start(Season.CHRISTMAS);
        com.quanevex.seasonslib.wallpapers.scenes.WinterSeason christmas = model(h);
        // The countdown label pads the day count to three digits; countdown value 2 pairs with
        // AppUtils.daysUntilHoliday(4), and value 3 with daysUntilHoliday(5).
        assertEquals(String.format("%03d", AppUtils.daysUntilHoliday(4)), christmas.getLabel().getText());
        WallpaperHarness.prefs().edit().putString("xmas_countdown_key", "3").commit();
        assertEquals(String.format("%03d", AppUtils.daysUntilHoliday(5)), christmas.getLabel().getText());
    }

    @Test
    public void aTouchStartsTheTouchParticlesAndADoubleTapOpensTheGame() {
        WallpaperHarness.prefs().edit().putBoolean("enable_bird_key", true).commit();
        WallpaperHarness h = start(Season.SPRING);
        d flowers = ((com.quanevex.seasonslib.wallpapers.scenes.Season) WallpaperHarness.field(h.service, "seasonRenderer"))
                .getForegroundSprites().get(0);
        org.andengine.engine.a.a_2 camera = h.service.k().getCamera();

        // The last argument steps from 0 to 1200 as the event time; a down at 0 and up at 50 is a
        // single tap that starts and stops the particles without opening the game.
        h.touch(MotionEvent.ACTION_DOWN, 50, 60, 0);
        assertTrue(flowers.isParticlesSpawnEnabled());
        assertEquals(camera.j() - camera.f() / 2 + 50, flowers.c().getCenterX(), 0.01f);
        assertEquals(60, flowers.c().getCenterY(), 0.01f);
        h.touch(MotionEvent.ACTION_UP, 50, 60, 50);
        assertFalse(flowers.isParticlesSpawnEnabled());
        assertNull(shadowOf(app).getNextStartedActivity());

        // A second tap 100 after the first release is a double tap and starts MainActivity; with
        // double_tap_key off, the same pattern starts nothing.
        h.touch(MotionEvent.ACTION_DOWN, 50, 60, 150);
        h.touch(MotionEvent.ACTION_UP, 50, 60, 200);
        Intent game = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), game.getComponent().getClassName());

        WallpaperHarness.prefs().edit().putBoolean("double_tap_key", false).commit();
        h.touch(MotionEvent.ACTION_DOWN, 50, 60, 1000);
        h.touch(MotionEvent.ACTION_UP, 50, 60, 1050);
        h.touch(MotionEvent.ACTION_DOWN, 50, 60, 1150);
        h.touch(MotionEvent.ACTION_UP, 50, 60, 1200);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void homeScreenOffsetsScrollTheScene() {
        WallpaperHarness h = start(Season.SUMMER);
        org.andengine.engine.a.a_2 camera = h.service.k().getCamera();
        // An x offset of 1 scrolls the camera to the far end and an offset of 0 brings it back;
        // the parallax value in the scene description follows after a tick.
        h.engine.onOffsetsChanged(1f, 0f, 0.25f, 0f, 0, 0);
        assertEquals(ScreenMetrics.maxViewHeight - camera.f() / 2, camera.j(), 0.01f);
        h.service.k().tick(0.1f);
        assertTrue(h.service.k().describeScene().contains("parallax " + (ScreenMetrics.maxViewHeight - camera.f())));

        h.engine.onOffsetsChanged(0f, 0f, 0.25f, 0f, 0, 0);
        h.service.k().tick(0.1f);
        assertEquals(camera.f() / 2, camera.j(), 0.01f);
        assertTrue(h.service.k().describeScene().contains("parallax 0.0"));
    }

    @Test
    public void theBirdFollowsItsSwitchAndATapOnItOpensTheGame() {
        WallpaperHarness h = start(Season.SUMMER);
        h.service.k().tick(0.1f);
        org.andengine.entity.e.c root = h.service.bird.getRoot();
        assertSame(h.service.wallpaperScene.getSeasonModel().getSprite(), root.l());
        // The bird stays hidden until enable_bird_key is written true, and hides again when it is
        // written false.
        assertFalse(root.q());

        WallpaperHarness.prefs().edit().putBoolean("enable_bird_key", true).commit();
        assertTrue(root.q());
        org.andengine.entity.f.h cloud = null;
        // The touch area that is not the bird's root is taken as the cloud.
        for (org.andengine.entity.d.d area : h.service.wallpaperScene.getTouchAreas()) {
            if (area != root) cloud = (org.andengine.entity.f.h) area;
        }
        float[] at = cloud.toSceneCoordinates();
        org.andengine.engine.a.a_2 camera = h.service.k().getCamera();
        // The tap lands one pixel inside the cloud, with its scene x converted to screen x by
        // subtracting the camera's left edge.
        h.engine.onCommand("android.wallpaper.tap", (int) (at[0] - camera.getXMin() + 1), (int) (at[1] + 1), 0, null, false);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        WallpaperHarness.prefs().edit().putBoolean("enable_bird_key", false).commit();
        assertFalse(root.q());
    }

    @Test
    public void theBirdKeepsItsCloudSizeWhenItStartsAgain() {
        // Level 5 is stored before start, so the bird loads at that stage.
        BirdDatabaseHelper.getInstance(app).setLevel(0, 5);
        WallpaperHarness.prefs().edit().putBoolean("enable_bird_key", true).commit();
        WallpaperHarness h = start(Season.SUMMER);
        // the bird loop saw the new level and paused the bird; its next tick starts it again
        h.advance(1);
        h.service.k().tick(0.1f);
        List<org.andengine.entity.d.d> areas = h.service.wallpaperScene.getTouchAreas();
        // the cloud, a touch area after the bird's root: its scale stays 1 + (1.1 - .96) of this stage
        assertEquals(1 + 1.1f - .96f, ((org.andengine.entity.f.h) areas.get(areas.size() - 1)).x(), 0.001f);
    }

    @Test
    public void petNotificationFollowsItsSwitchAndAnUrgentNeedIsNotified() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // With every need at zero the pet needs urgent care; moving the system clock 241 minutes
        // clears the 240-minute spacing, so reminder 2 fires at start.
        for (NeedType need : NeedType.values()) BirdDatabaseHelper.getInstance(app).setNeedValue(need.getId(), 0);
        WallpaperHarness.prefs().edit().putBoolean("enable_bird_key", true).commit();
        // At most one reminder per 240 minutes of uptime.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMinutes(241));
        WallpaperHarness h = start(Season.SUMMER);
        assertEquals("Your pet urgently needs your participation",
                shadowOf(manager).getNotification(2).extras.getString(Notification.EXTRA_TEXT));

        assertNull(shadowOf(manager).getNotification(1));
        // The pet notification, id 1 on pet_channel, appears and disappears with
        // show_notification_key.
        WallpaperHarness.prefs().edit().putBoolean("show_notification_key", true).commit();
        assertEquals("pet_channel", shadowOf(manager).getNotification(1).getChannelId());
        WallpaperHarness.prefs().edit().putBoolean("show_notification_key", false).commit();
        assertNull(shadowOf(manager).getNotification(1));
    }

    @Test
    public void pauseResumeAndDestroyReleaseAndRestore() {
        WallpaperHarness.prefs().edit().putBoolean("summer_sound", true).commit();
        WallpaperHarness h = start(Season.SUMMER);
        org.andengine.audio.music.a_2 music = WallpaperHarness.field(WallpaperHarness.field(h.service, "seasonRenderer"), "music");
        Handler handler = h.service.handler;
        Runnable seasonCheck = WallpaperHarness.field(h.service, "seasonCheckTask");
        assertTrue(music.j());
        assertTrue(handler.hasCallbacks(seasonCheck));

        // Hiding the wallpaper must stop the music, the engine and the scheduled season check, and
        // showing it must restore all three.
        h.engine.onVisibilityChanged(false);
        assertFalse(music.j());
        assertFalse(h.service.k().isRunning());
        assertFalse(handler.hasCallbacks(seasonCheck));

        h.engine.onVisibilityChanged(true);
        assertTrue(music.j());
        assertTrue(h.service.k().isRunning());
        assertTrue(handler.hasCallbacks(seasonCheck));

        final List<Boolean> started = new ArrayList<>();
        android.support.v4.content.LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                started.add(intent.getBooleanExtra("_key_change_season_started", true));
            }
        }, new IntentFilter("action_change_season_ui"));
        // Destroy must send one change broadcast with started false, clear the handler and gesture
        // detector, and leave the engine stopped.
        h.controller.destroy();
        h.settle();
        assertNull(h.service.handler);
        assertNull(h.service.gestureDetector);
        assertFalse(handler.hasCallbacks(seasonCheck));
        assertFalse(h.service.k().isRunning());
        assertEquals(List.of(false), started);
        // The preference listener is gone: a season choice no longer reaches the service.
        WallpaperHarness.prefs().edit().putInt(SEASON_KEY, Season.WINTER.getCode()).commit();
        assertEquals(SummerScene.class, h.service.wallpaperScene.getClass());
        // A bird that finishes loading after the destroy gives back every texture it loaded.
        List<?> loaded = WallpaperHarness.field(((com.quanevex.seasonslib.wallpapers.scenes.AssetLoader)
                WallpaperHarness.field(h.service, "assetLoader")).getTextureManager(), "loaded");
        int textures = loaded.size();
        // Calling prepareBird after destroy must leave the loaded texture count unchanged.
        h.service.prepareBird();
        assertEquals(textures, loaded.size());
    }
}
