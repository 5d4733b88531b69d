package com.quanevex.seasonslib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.quanevex.seasonslib.ads.AdPlacement;
import com.quanevex.seasonslib.bird.storage.BirdDatabaseHelper;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    static final String WALLPAPER_SERVICE = "com.quanevex.seasonslib.wallpapers.LiveWallpaperService";

    private App app;

    @Before
    public void setUp() {
        app = (App) RuntimeEnvironment.getApplication();
        // App.onCreate installed CrashHandler, which ends the process; the tests run behind it.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @After
    public void tearDown() throws Exception {
        forgetStore();
    }

    /** BirdDatabaseHelper keeps its instance in a static, which outlives the test's App: let the next App make its own. */
    static void forgetStore() throws Exception {
        Field instance = BirdDatabaseHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private StartActivity start() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    static void assertChooser(Intent intent) {
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        ComponentName component = intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(WALLPAPER_SERVICE, component.getClassName());
    }

    /** The user picks our live wallpaper in the chooser. */
    static void setOurWallpaper(App app) throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.SET_WALLPAPER_COMPONENT);
        WallpaperManager.getInstance(app).setWallpaperComponent(new ComponentName(app, WALLPAPER_SERVICE));
    }

    @Test
    public void startScreenShowsTextButtonsAndBanner() {
        StartActivity activity = start();
        assertTrue(((TextView) activity.findViewById(R.id.aboutStartPage)).getText().length() > 0);
        for (int id : new int[] {R.id.btn_choose_wallp, R.id.btn_pref, R.id.btn_selection}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        CardView card = activity.findViewById(R.id.cardAdStart);
        assertEquals(1, card.getChildCount());
        assertTrue(card.getChildAt(0) instanceof AdView);
        // the banner loaded, so the developer-page button gives way to it
        assertEquals(View.GONE, activity.findViewById(R.id.btn_action).getVisibility());
    }

    @Test
    public void withoutBannerTheDeveloperPageButtonShows() {
        // the banner fails to load
        MobileAds.setLoadError(3);
        StartActivity activity = start();
        assertEquals(1, ((CardView) activity.findViewById(R.id.cardAdStart)).getChildCount());
        assertTrue(activity.findViewById(R.id.btn_action).isShown());

        // no-ads flag: no banner is requested
        MobileAds.setLoadError(null);
        BirdDatabaseHelper.getInstance(app).setNoAds(true);
        activity = start();
        assertEquals(0, ((CardView) activity.findViewById(R.id.cardAdStart)).getChildCount());
        assertTrue(activity.findViewById(R.id.btn_action).isShown());
    }

    @Test
    public void firstStartOpensChooserOnceThenNever() {
        IntentForResult chooser = shadowOf(start()).getNextStartedActivityForResult();
        assertEquals(302, chooser.requestCode);
        assertChooser(chooser.intent);
        assertNull(shadowOf(start()).getNextStartedActivityForResult());
    }

    @Test
    public void chooseWallpaperButtonOpensChooserOrAlertsWhenNone() {
        StartActivity activity = start();
        shadowOf(activity).getNextStartedActivityForResult();
        activity.findViewById(R.id.btn_choose_wallp).performClick();
        IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(302, chooser.requestCode);
        assertChooser(chooser.intent);

        shadowOf(app).checkActivities(true);
        activity.findViewById(R.id.btn_choose_wallp).performClick();
        assertEquals(app.getString(R.string.live_wpaper_notfound),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void chooserResultShowsInterstitialThenToastStaysOnFirstInstallElseFinishes() throws Exception {
        StartActivity activity = start();
        IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        BirdDatabaseHelper store = BirdDatabaseHelper.getInstance(app);
        ShadowSystemClock.advanceBy(Duration.ofMinutes(3));

        // our wallpaper not chosen: only the interstitial (SETTINGS, one screen, 2 minutes)
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        assertTrue(store.getPrevAdsTime(AdPlacement.SETTINGS) > 0);
        assertEquals(0, store.getScreenCount(AdPlacement.SETTINGS));
        assertNull(ShadowToast.getLatestToast());

        setOurWallpaper(app);
        SeasonsPreferences prefs = new SeasonsPreferences(app);
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        assertEquals(app.getString(R.string.live_wallpaper_set), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.isFirstInstall());
        assertFalse(activity.isFinishing());

        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buttonsStartPreferencesBirdAndDeveloperPage() {
        StartActivity activity = start();
        shadowOf(activity).getNextStartedActivityForResult();
        activity.findViewById(R.id.btn_pref).performClick();
        assertEquals("com.quanevex.seasonslib.preferences_new.activity.PrefMainActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_selection).performClick();
        assertEquals("com.quanevex.seasonslib.bird.activity.MainActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_action).performClick();
        assertEquals("market://search?q=pub:sampledev",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // no market app: the web page opens instead
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=sampledev"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        activity.findViewById(R.id.btn_action).performClick();
        assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void crashRelaunchShowsToastAndLogsTheReport() {
        Intent crash = StartActivity.createCrashIntent(new IllegalStateException("boom"));
        Robolectric.buildActivity(StartActivity.class, crash).setup();
        assertEquals("App restarted after crash", ShadowToast.getTextOfLatestToast());
        ShadowLog.LogItem item = ShadowLog.getLogsForTag(StartActivity.class.getName()).get(0);
        assertEquals("boom", item.msg);
        assertTrue(item.throwable instanceof IllegalStateException);
    }
}
