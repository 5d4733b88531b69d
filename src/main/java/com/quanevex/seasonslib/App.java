/*
 * Sets up the application process in a fixed order: crash reporting, then the dependency
 * component, then field injection, the crash handler, the storage and billing singletons, the
 * native loader, ads and screen metrics. The component has to exist before injectApp runs and
 * before CrashHandler's constructor runs, because both fetch it through getAppComponent. The
 * static context and component are shared with code that has no Context of its own.
 */
package com.quanevex.seasonslib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.quanevex.seasonslib.provider.ContextModule;
import com.crashlytics.android.Crashlytics;
import com.facebook.soloader.SoLoader;
import com.google.android.gms.ads.MobileAds;

import io.fabric.sdk.android.Fabric;

public class App extends Application {

    /**
     * Set in onCreate and null before that, so static callers must not run before the Application
     * has been created.
     */
    private static Context appContext;

    com.quanevex.seasonslib.location.LocationCache locationCache;
    com.quanevex.seasonslib.ads.AdManager adManager;

    /**
     * Built once per process in onCreate; getAppComponent returns null if it is called earlier.
     */
    private static com.quanevex.seasonslib.di.component.AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();

        Fabric.with(this, new Crashlytics());

        appContext = this;

        appComponent = com.quanevex.seasonslib.di.component.DaggerAppComponent.builder()
                .initialize(new ContextModule(this))
                .build();

        // Fills locationCache and adManager. adManager must be set here because loadAd is called
        // on it further down.
        App.getAppComponent().injectApp(this);

        // Wraps whatever handler was installed before, so CrashHandler can pass a crash on to it
        // when two crashes come too close together.
        Thread.setDefaultUncaughtExceptionHandler(
                new CrashHandler(Thread.getDefaultUncaughtExceptionHandler()));

        com.quanevex.seasonslib.bird.storage.BirdDatabaseHelper.getInstance(this);

        com.quanevex.seasonslib.billingnew.BillingManager.reset();
        com.quanevex.seasonslib.billingnew.BillingManager.getInstance(this);

        SoLoader.init(this, false);

        // The ads SDK is initialized before adManager.loadAd so that the first request runs on an
        // initialized SDK.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        adManager.loadAd();

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        wm.getDefaultDisplay().getRotation();
        // Screen metrics are read from the default display and passed on to ScreenMetrics.
        com.quanevex.seasonslib.wallpapers.dimens.ScreenMetrics.applyDisplayMetrics(dm);
        com.quanevex.seasonslib.wallpapers.dimens.ScreenMetrics.detectAppPackage(getApplicationContext());

        new com.quanevex.seasonslib.di.AppInitializer(2);
    }

    public static com.quanevex.seasonslib.di.component.AppComponent getAppComponent() {
        return appComponent;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Always returns null.
     */
    public static Activity getCurrentActivity() {
        return null;
    }
}
