/*
 * Runs a seasonal live wallpaper: it builds a season renderer and scene from the stored season,
 * feeds scroll offsets and touch gestures into the scene, and keeps the scene's time of day,
 * season and pet bird current. Two repeating tasks on `handler` do this work: a season and
 * sun-phase check every three minutes and a bird-needs tick every 15 seconds. Both run only
 * between the resume override `a()` and the pause override `c()`. `onCreate` must inject
 * `seasonManager`, `locationCache` and `birdNeeds` before the resource and scene callbacks read
 * them. A preference listener turns season, bird and notification key changes into season reloads,
 * bird visibility changes and notifications.
 */
package com.quanevex.seasonslib.wallpapers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.quanevex.seasonslib.App;
import com.quanevex.seasonslib.R;
import com.quanevex.seasonslib.SeasonsPreferences;
import com.quanevex.seasonslib.bird.BirdNeeds;
import com.quanevex.seasonslib.bird.WallpaperBirdTextures;
import com.quanevex.seasonslib.bird.Mood;
import com.quanevex.seasonslib.bird.NeedType;
import com.quanevex.seasonslib.bird.BirdScene;
import com.quanevex.seasonslib.bird.activity.MainActivity;
import com.quanevex.seasonslib.bird.activity.ToastHelper;
import com.quanevex.seasonslib.location.LocationCache;
import com.quanevex.seasonslib.preferences_new.activity.PrefMainActivity;
import com.quanevex.seasonslib.util.AppUtils;
import com.quanevex.seasonslib.util.SunCalculator;
import com.quanevex.seasonslib.wallpapers.scene.SeasonScene;
import com.quanevex.seasonslib.wallpapers.scenes.AssetLoader;
import com.quanevex.seasonslib.wallpapers.season.Season;
import com.quanevex.seasonslib.wallpapers.season.SeasonPhase;
import com.quanevex.seasonslib.wallpapers.dimens.ScreenMetrics;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.ui.c;

public class LiveWallpaperService extends BaseLiveWallpaperService implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Returned when the signing certificate cannot be read; the same value is also passed as the
     * process exit status on a mismatch.
     */
    private static final int SIGNATURE_UNAVAILABLE = 2;
    /**
     * Minimum gap between urgent pet reminders: 240 minutes is 14,400,000 ms of elapsed realtime.
     */
    private static final int REMINDER_INTERVAL_MINUTES = 240;
    private static final int SIGNATURE_MISMATCH = 0;
    private static final String PET_CHANNEL_ID = "pet_channel";
    private static final String SEASONS_CHANNEL_ID = "seasons_channel";
    private static final String EXTRA_CHANGE_SEASON_STARTED = "_key_change_season_started";
    private static final String ACTION_CHANGE_SEASON_UI = "action_change_season_ui";
    /**
     * 180,000 ms is three minutes between runs of `seasonCheckTask`.
     */
    private static final int SEASON_CHECK_INTERVAL_MS = 180000;
    private static final String TAG = "S_LiveWallpaperService";
    private static final int PET_NOTIFICATION_ID = 1;
    /**
     * 15,000 ms between ticks of `birdTask`, which decays the bird's needs on each run.
     */
    private static final int BIRD_TASK_INTERVAL_MS = 15000;
    private static final int ENGINE_TASK_DELAY_MS = 37;
    /**
     * The pet notification uses ID 1 and this season notification uses ID 3; the urgent pet
     * reminder uses the literal ID 2.
     */
    private static final int SEASON_NOTIFICATION_ID = 3;

    Handler handler = new Handler();
    SharedPreferences prefs;

    LocationCache locationCache;
    SeasonsPreferences seasonManager;
    BirdNeeds birdNeeds;

    BirdScene bird;

    SeasonScene wallpaperScene;
    /**
     * Starts one full interval in the past so the first reminder is never throttled: with `now` =
     * 1,000 ms, 1,000 − (−14,400,000) = 14,401,000, which is not below 14,400,000.
     */
    private long lastReminderTime = -TimeUnit.MINUTES.toMillis(REMINDER_INTERVAL_MINUTES);
    org.andengine.engine.a.a_2 camera;
    /**
     * Handed to `BirdScene`; the repeating loops are posted to `handler` instead.
     */
    private Handler birdHandler = new Handler();

    private SunCalculator sunCalculator = new SunCalculator();

    private SeasonPhase currentPhase;

    private com.quanevex.seasonslib.wallpapers.scenes.Season seasonRenderer;
    private AssetLoader assetLoader;
    private WallpaperLoadTask seasonLoader;
    private Season currentSeasonInfo;
    /**
     * Set to true when engine options are built and cleared in `e()`. While true,
     * `checkSeasonUpdate` does nothing, and a season preference change only sends a broadcast
     * instead of loading the season.
     */
    private boolean paused;

    /**
     * Assigned in `onCreateEngine`; `birdTask` reads `isPreview()` from it, so it must exist
     * before the bird loop first runs.
     */
    org.andengine.extension.ui.livewallpaper.a_2 wallpaperEngine;

    GestureDetector gestureDetector;

    @Override
    public synchronized void a() {
        super.a();
        if (wallpaperScene != null) {
            wallpaperScene.onResume();
        }
        if (seasonRenderer != null && seasonRenderer.isSoundEnabled(this)) {
            seasonRenderer.setMusicPlaying(true);
        }
        if (bird != null) {
            bird.onResume();
        }
        startLoops();
    }

    @Override
    public org.andengine.engine.c.b_2 b() {
        paused = true;
        camera = new org.andengine.engine.a.a_2(0f, 0f, ScreenMetrics.shortSide, ScreenMetrics.longSide) {
            @Override
            public void a(float pSecondsElapsed) {
                if (wallpaperScene != null) {
                    wallpaperScene.updateBackground(camera.j() - camera.f() / 2f);
                }
            }
        };

        final org.andengine.engine.c.b_2 engineOptions = new org.andengine.engine.c.b_2(true, org.andengine.engine.c.e.PORTRAIT_FIXED,
                new org.andengine.engine.c.a.d(ScreenMetrics.shortSide, ScreenMetrics.longSide), camera);
        engineOptions.d().b().a(true);
        return engineOptions;
    }

    @Override
    public void a(org.andengine.ui.b_2 pOnCreateResourcesCallback) {
        updateLocation();
        currentPhase = sunCalculator.getCurrentDayTime();

        assetLoader = new AssetLoader(k());
        currentSeasonInfo = seasonManager.getCurrentSeason();
        if (currentSeasonInfo == null) {
            currentSeasonInfo = Season.current();
            seasonManager.setCurrentSeason(currentSeasonInfo);
        }
        seasonRenderer = com.quanevex.seasonslib.wallpapers.scenes.Season.create(currentSeasonInfo, assetLoader);
        pOnCreateResourcesCallback.a();
    }

    @Override
    public void a(c pOnCreateSceneCallback) {

        wallpaperScene = SeasonScene.create(currentSeasonInfo, camera, k(), seasonRenderer);
        createPetChannel();
        createSeasonsChannel();
        if (prefs.getBoolean("show_notification_key", false)) {
            showPetNotification();
        }
        wallpaperScene.populate();
        wallpaperScene.loadPreferences(prefs);

        // Only non-DAY phases are pushed here; currentPhase keeps the value from resource
        // creation otherwise.
        SeasonPhase phase = sunCalculator.getCurrentDayTime();
        if (phase != SeasonPhase.DAY) {
            currentPhase = phase;
            wallpaperScene.setTimeOfDay(currentPhase);
        }
        prefs.registerOnSharedPreferenceChangeListener(this);
        pOnCreateSceneCallback.a(wallpaperScene);
    }

    /**
     * Returns true only when the calendar season has moved past the last recorded automatic season
     * and differs from the current season. Example: saved SUMMER, calendar AUTUMN, current SUMMER:
     * both are set to AUTUMN, a notification is posted and the method returns true. If the current
     * season were already AUTUMN, only the saved value changes and it returns false. With no saved
     * value, it just records one.
     */
    private boolean switchSeasonIfChanged() {
        Season savedAutoSeason = seasonManager.getSavedAutoSeason();
        Season season = Season.current();

        if (savedAutoSeason == null) {
            seasonManager.setSavedAutoSeason(season);
            return false;
        }

        if (savedAutoSeason != season) {
            // override the saved auto season.
            seasonManager.setSavedAutoSeason(season);

            if (seasonManager.getCurrentSeason() != season) {
                seasonManager.setCurrentSeason(season);
                showSeasonNotification(season);
                return true;
            }
        }

        return false;
    }


    /**
     * Cancels any loader still running before starting a new one, so a newer request is not
     * overtaken by an older one.
     */
    private void loadSeason(Season s) {
        if (seasonLoader != null)
            seasonLoader.cancel(true);

        seasonLoader = new WallpaperLoadTask(this);
        seasonLoader.execute(new Season[]{s});
    }

    @Override
    protected void a(final float pOffsetX, float pOffsetY, float pOffsetXStep, float pOffsetYStep, int pOffsetXPixels, int pOffsetYPixels) {
        if (wallpaperScene != null) {
            wallpaperScene.scroll(pOffsetX);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            onLandscape();
        }

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            onPortrait();
        }
    }

    private void onLandscape() {
        if (wallpaperScene != null) wallpaperScene.activate();
    }

    private void onPortrait() {
        if (wallpaperScene != null) wallpaperScene.deactivate();
    }

    /**
     * Rebuilds the scene for `season`. The old scene is reset and the old renderer disposed before
     * the new ones are created. An existing bird is re-themed with the new foreground sprites and
     * attached to the new scene. The sun phase is then pushed the same way as on first scene
     * creation.
     */
    public void changeSeason(Season season) {
        if (wallpaperScene != null) wallpaperScene.reset();
        if (seasonRenderer != null) seasonRenderer.dispose();
        seasonRenderer = com.quanevex.seasonslib.wallpapers.scenes.Season.create(season, assetLoader);
        wallpaperScene = SeasonScene.create(season, camera, k(), seasonRenderer);
        wallpaperScene.populate();
        wallpaperScene.loadPreferences(prefs);
        if (bird != null) {
            bird.setTheme(season, seasonRenderer.getForegroundSprites());
            wallpaperScene.setBird(bird);
        }
        e_3.a(wallpaperScene);
        
        SeasonPhase phase = sunCalculator.getCurrentDayTime();
        if (phase != SeasonPhase.DAY) {
            currentPhase = phase;
            wallpaperScene.setTimeOfDay(currentPhase);
        }
    }


    private void initGestureDetector() {
        // Horizontal scroll distance drags the scene. Double tap acts only when the bird is
        // enabled (default false) and double tap is on (default true); it makes the bird fly and
        // opens `MainActivity`. Every callback returns false.
        gestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                wallpaperScene.drag(distanceX);
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });

        gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!prefs.getBoolean("enable_bird_key", false))
                    return false;

                if (!prefs.getBoolean("double_tap_key", true))
                    return false;

                if (bird != null) {
                    bird.fly();
                }

                Intent intent = MainActivity.createIntent(LiveWallpaperService.this, true, true);
                startActivity(intent);

                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must come before any use of seasonManager, locationCache, or birdNeeds.
        App.getAppComponent().inject(this);
        // The handler is reassigned here; `onDestroy` later nulls it, which stops every repost
        // that checks for null.
        handler = new Handler();
        prefs = getSharedPreferences("com.quanevex.seasons.SeasonsPref", Context.MODE_PRIVATE);
        initGestureDetector();
    }

    @Override
    protected void c() {
        if (wallpaperScene != null)
            wallpaperScene.onPause();
        if (seasonRenderer != null) {
            seasonRenderer.setMusicPlaying(false);
        }
        super.c();
        if (bird != null)
            bird.onPause();

        scheduleDelayedTask();
        stopLoops();
    }

    private void scheduleDelayedTask() {
        // Skipped once `onDestroy` has cleared `handler`.
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    k().j().c();
                }
            }, ENGINE_TASK_DELAY_MS);
        }
    }

    @Override
    protected void d() {
        super.d();
    }

    private void createPetChannel() {
        // Notification channels exist only on API 26 and later; older versions post without a
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel petChannel = new NotificationChannel(PET_CHANNEL_ID, "Virtual pet notification channel", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(petChannel);
        }
    }

    private void createSeasonsChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel seasonsChannel = new NotificationChannel(SEASONS_CHANNEL_ID, "Seasons notification channel", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(seasonsChannel);
        }
    }

    /**
     * Ongoing, so it stays until the `show_notification_key` preference turns false and ID 1 is
     * cancelled.
     */
    private void showPetNotification() {
        PendingIntent intent = MainActivity.createPendingIntent(this, true, true);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, PET_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_pet)
                .setContentTitle(getResources().getString(R.string.second_screen_label))
                .setContentText("Open virtual pet screen")
                .setOngoing(true)
                .setContentIntent(intent);
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(),
                R.mipmap.ic_launcher_round);
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(PET_NOTIFICATION_ID, builder.build());
    }

    /**
     * Throttled by elapsed realtime. A reminder posted at t = 0 blocks any other until t reaches
     * 14,400,000 ms. `spawnBird` cancels ID 2 as soon as no need is low.
     */
    final void notifyPetUrgent() {
        long now = SystemClock.elapsedRealtime();

        // show at most one reminder per REMINDER_INTERVAL_MINUTES
        if (now - lastReminderTime < TimeUnit.MINUTES.toMillis(REMINDER_INTERVAL_MINUTES))
            return;

        lastReminderTime = now;
        PendingIntent intent = MainActivity.createPendingIntent(this, true, true);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, PET_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_pet)
                .setContentTitle(getResources().getString(R.string.second_screen_label))
                .setContentText("Your pet urgently needs your participation")
                .setContentIntent(intent)
                .setAutoCancel(true);

        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(),
                R.mipmap.ic_launcher_round);
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(2, builder.build());
    }


    /**
     * Tapping the notification opens the preference screen through its season-changed intent and
     * dismisses the notification.
     */
    private void showSeasonNotification(Season season) {
        PendingIntent intent = PrefMainActivity.createSeasonChangedIntent(this, true);
        String seasonName = Season.getName(this, season);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, SEASONS_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_navigation_cancel_white_24dp)
                .setContentTitle(getResources().getString(R.string.second_screen_label))
                .setContentText(seasonName + " " + getResources().getString(R.string.season_notification_label))
                .setContentIntent(intent)
                .setAutoCancel(true);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(SEASON_NOTIFICATION_ID, builder.build());
    }

    @Override
    public WallpaperService.Engine onCreateEngine() {
        // On the first `ACTION_UP` the engine checks the signing certificates. It SHA-hashes each
        // certificate, Base64-encodes the digest and keeps the last one. It then tests whether
        // that hash starts with a fixed prefix. A mismatch ends the process with status 2. An
        // unreadable hash leaves the check pending for the next `ACTION_UP`. A match sets
        // `signatureChecked`, so no further checks run. Touch handling does nothing until the
        // scene and gesture detector exist. The detector sees each event first; down and move are
        // dispatched to the scene with true, and up and other actions with false.
        wallpaperEngine = new org.andengine.extension.ui.livewallpaper.a_2(this, this) {
            // 1 when the signing certificate hash matches, 0 when it does not, 2 when it is unavailable
            private int getSignatureState(Context context) {
                String hash = getSignatureHash(context);
                if (hash == null)
                    return SIGNATURE_UNAVAILABLE;
                else if (hash.startsWith("3V9B4"))
                    return 1;
                else
                    return SIGNATURE_MISMATCH;
            }

            private String getSignatureHash(Context ctx) {
                String res = null;
                try {
                    PackageInfo info = ctx.getPackageManager().getPackageInfo(
                            ctx.getPackageName(), PackageManager.GET_SIGNATURES);
                    Signature[] signature = info.signatures;
                    for (Signature aSignatureArray : signature) {
                        MessageDigest md;
                        md = MessageDigest.getInstance("SHA");
                        md.update(aSignatureArray.toByteArray());
                        res = Base64.encodeToString(md.digest(), 0);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e(TAG, e.toString());
                } catch (NoSuchAlgorithmException e) {
                    Log.e(TAG, e.toString());
                }
                return res;
            }

            public boolean signatureChecked;

            @Override
            public void onTouchEvent(MotionEvent pMotionEvent) {
                if (wallpaperScene != null) {
                    if (gestureDetector == null) {
                        return;
                    }

                    LiveWallpaperService.this.gestureDetector.onTouchEvent(pMotionEvent);
                    switch (pMotionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            wallpaperScene.dispatchTouch(pMotionEvent, true);
                            break;
                        case MotionEvent.ACTION_UP:
                            if (!signatureChecked) {
                                int state = getSignatureState(LiveWallpaperService.this);
                                if (state == SIGNATURE_UNAVAILABLE) {
                                    signatureChecked = false;
                                } else if (state == SIGNATURE_MISMATCH) {
                                    signatureChecked = false;
                                    System.exit(SIGNATURE_UNAVAILABLE);
                                } else if (state == 1) {
                                    // verification succeeded
                                    signatureChecked = true;
                                }
                            }
                            wallpaperScene.dispatchTouch(pMotionEvent, false);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            wallpaperScene.dispatchTouch(pMotionEvent, true);
                            break;
                        default:
                            wallpaperScene.dispatchTouch(pMotionEvent, false);
                            break;
                    }
                }
            }
        };

        wallpaperEngine.setTouchEventsEnabled(true);

        return wallpaperEngine;
    }


    @Override
    public synchronized void e() {
        super.e();
        paused = false;

        Season season = seasonManager.getCurrentSeason();
        if (currentSeasonInfo != season) {
            loadSeason(season);
        } else {
            broadcastSeasonChange(false);
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                prepareBird();
            }
        }).start();
    }


    @Override
    public void a(org.andengine.entity.d.e pScene, org.andengine.ui.d pOnPopulateSceneCallback) {
        Calendar calendar = Calendar.getInstance();
        Log.d(TAG, "time: " + "onPopulateScene" + calendar.getTimeInMillis());
        pOnPopulateSceneCallback.a();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        if (displayMetrics.widthPixels > displayMetrics.heightPixels) {
            onLandscape();
        }

        if (wallpaperScene != null) {
            wallpaperScene.updateBackground(camera.j() - camera.f() / 2f);
        }
    }

    final void prepareBird() {
        WallpaperBirdTextures textures = new WallpaperBirdTextures(assetLoader);
        textures.load();

        attachBird(textures);
    }

    @Override
    public synchronized void f() {
        super.f();
    }

    /**
     * A null `handler` means `onDestroy` already ran, so the freshly loaded textures are released
     * instead of being attached. Otherwise the bird is themed for the stored season, shown or
     * hidden per preference, and its loop is started.
     */
    private void attachBird(WallpaperBirdTextures textures) {

        if (handler == null) {
            textures.release();
            return;
        }

        bird = new BirdScene(textures, getApplicationContext(), k(), birdHandler, assetLoader.getVertexBufferManager());
        bird.setTheme(seasonManager.getCurrentSeason(), seasonRenderer.getForegroundSprites());
        wallpaperScene.setBird(bird);
        syncBirdPreference();
        startBirdLoop();
    }

    @Override
    public void onDestroy() {
        // Unregistering is wrapped so that an `IllegalArgumentException` is only logged and the
        // rest of the teardown still runs.
        try {
            prefs.unregisterOnSharedPreferenceChangeListener(this);
            if (gestureDetector != null) {
                gestureDetector.setOnDoubleTapListener(null);
                gestureDetector = null;
            }
        } catch (IllegalArgumentException e) {
            Log.e(TAG, e.toString());
        }

        // Removing all callbacks and nulling the handler ends both loops and any pending delayed
        // task.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (bird != null) {
            bird.onDestroy();
        }

        if (seasonLoader != null) {
            seasonLoader.cancel(true);
        }

        broadcastSeasonChange(false);

        super.onDestroy();
    }

    @Override
    public void g() {
        super.g();
    }

    @Override
    public void h() throws Exception {
        super.h();
    }

    private void updateLocation() {
        Location location = locationCache.getLocation();
        sunCalculator.update(location, this);
    }

    /**
     * Does nothing while paused or while a season load is in progress. When a season switch
     * happened this tick, the phase update waits for a later tick. Otherwise the location is
     * refreshed and the scene is told only when the sun phase actually changed.
     */
    final void checkSeasonUpdate() {
        if (paused) return;

        // skip while a season is being loaded
        if (seasonLoader != null) {
            if (seasonLoader.getLoading()) {
                return;
            }
        }

        if (switchSeasonIfChanged()) {
            return;
        }

        updateLocation();

        SeasonPhase phase = sunCalculator.getCurrentDayTime();
        if (this.currentPhase != phase) {
            this.currentPhase = phase;
            wallpaperScene.setTimeOfDay(currentPhase);
        }
    }

    private void cancelNotification(int id) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(id);
    }

    /**
     * Returns without reposting when the bird is disabled, which ends the loop. Turning the bird
     * back on only changes its visibility; the next `startBirdLoop` call restarts the loop. The
     * help toast is shown once, only outside preview and only while double tap is enabled;
     * otherwise it is tried again on later ticks.
     */
    private Runnable birdTask = new Runnable() {
        int lastLevel;
        boolean firstRun = true;

        @Override
        public void run() {
            if (!prefs.getBoolean("enable_bird_key", false))
                return;

            if (firstRun) {
                if (!wallpaperEngine.isPreview() && prefs.getBoolean("double_tap_key", true)) {
                    firstRun = false;
                    new ToastHelper(LiveWallpaperService.this).showMessages();
                }
            }

            birdNeeds.decayNeeds();
            spawnBird();

            if (handler != null) {
                handler.postDelayed(this, BIRD_TASK_INTERVAL_MS);
            }
        }

        private void spawnBird() {
            // Any need under 10.0 counts as urgent; one is picked at random to show, with a sorrow
            // mood and a throttled reminder. When none is low, the shown need is cleared, the mood
            // comes from `birdNeeds` and reminder ID 2 is cancelled.
            List<NeedType> needs = birdNeeds.getNeedsBelow(10.0f);
            if (needs.size() > 0) {
                Random rand = new Random();
                int n = rand.nextInt(needs.size());

                if (bird != null) {
                    bird.showNeed(needs.get(n));
                    bird.setMood(Mood.SORROW);
                }

                notifyPetUrgent();
            } else {
                if (bird != null) {
                    bird.showNeed(null);
                    bird.setMood(birdNeeds.getMood());
                }

                cancelNotification(2);
            }

            // lastLevel starts at 0, so the first tick with a nonzero level also counts as a
            // change.
            int level = birdNeeds.getLevel();
            if (lastLevel != level) {
                bird.pause();
                lastLevel = level;
            }
        }
    };
    /**
     * Each run reschedules itself 180,000 ms later until `handler` is nulled or the loop is
     * stopped.
     */
    private Runnable seasonCheckTask = new Runnable() {
        @Override
        public void run() {
            checkSeasonUpdate();
            if (handler != null) {
                handler.postDelayed(this, SEASON_CHECK_INTERVAL_MS);
            }
        }
    };

    private void startBirdLoop() {
        if (bird != null
                && handler != null) {
            // Removing before posting keeps a single chain even when both `a()` and `attachBird`
            // start the loop.
            handler.removeCallbacks(birdTask);
            handler.post(birdTask);
        }
    }

    private void stopBirdLoop() {
        if (handler != null) {
            handler.removeCallbacks(birdTask);
        }
    }

    private void startSeasonLoop() {
        if (wallpaperScene != null
                && handler != null) {
            handler.removeCallbacks(seasonCheckTask);
            handler.post(seasonCheckTask);
        }
    }

    private void stopSeasonLoop() {
        if (handler != null) {
            handler.removeCallbacks(seasonCheckTask);
        }
    }

    private void startLoops() {
        startBirdLoop();
        startSeasonLoop();
    }

    private void stopLoops() {
        stopBirdLoop();
        stopSeasonLoop();
    }

    /**
     * Sent through `LocalBroadcastManager`, so only receivers inside this app get the
     * season-change state.
     */
    void broadcastSeasonChange(boolean started) {
        Intent intent = new Intent(ACTION_CHANGE_SEASON_UI);
        intent.putExtra(EXTRA_CHANGE_SEASON_STARTED, started);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        switch (key) {
            case "current_selected_season_id_key":
                if (paused) {
                    broadcastSeasonChange(true);
                } else {
                    loadSeason(seasonManager.getCurrentSeason());
                }
                break;
            case "enable_bird_key":
                syncBirdPreference();
                break;
            case "show_notification_key":
                if (sharedPreferences.getBoolean("show_notification_key", false)) {
                    showPetNotification();
                } else {
                    cancelNotification(PET_NOTIFICATION_ID);
                }
                break;
            default:
                if (wallpaperScene != null) {
                    wallpaperScene.applyPreferences(sharedPreferences, key, false);
                }
                break;
        }
    }

    /**
     * Does nothing until `attachBird` has created the bird; `attachBird` calls this itself once it
     * has.
     */
    private void syncBirdPreference() {
        if (bird == null)
            return;

        if (prefs.getBoolean("enable_bird_key", false)) {
            AppUtils.show(bird.getRoot());
        } else {
            AppUtils.hide(bird.getRoot());
        }
    }
}
